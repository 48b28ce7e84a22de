/*
 * Stores and reads scan history rows in SQLite through Room, and loads one history together with
 * its pages. Each write method wraps its statement in a begin, mark-successful, end sequence
 * inside CoroutinesRoom.execute, so an exception before the mark rolls the change back. The
 * single-field writes reuse pooled SharedSQLiteStatements, which executeUpdate runs and then
 * releases. Plain reads acquire a RoomSQLiteQuery, bind at most one argument and hand it to
 * queryList or queryFirst, which map rows through readHistories and release the query afterwards.
 * bindHistory and readHistories must agree on the ten columns whose positions COLUMNS and
 * SET_COLUMNS fix.
 */
package com.dp.smartscanner.room.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dp.smartscanner.activity.EditType;
import com.dp.smartscanner.model.CameraModel;
import com.dp.smartscanner.model.DetectCategoryEnum;
import com.dp.smartscanner.room.Converters;
import com.dp.smartscanner.room.entitys.PageEntity;
import com.dp.smartscanner.room.entitys.ScanHistoryEntity;
import com.dp.smartscanner.room.entitys.ScanWithPages;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for scan_history. Writes run through CoroutinesRoom.execute with inTransaction true, and
 * reads with false plus a cancellation signal. Delete and update identify a row by id. type and
 * editeType hold the enums' index through Converters; detectCategory holds the enum's name, so a
 * null category stays NULL.
 */
public final class ScanHistoryDao_Impl implements ScanHistoryDao {
    /**
     * Both INSERT statements share this list, so their placeholder positions always match
     * bindHistory; moving a column here means moving its bind there as well.
     */
    private static final String COLUMNS = "(`type`,`editeType`,`resourceId`,`time`,`handledResourceId`,`name`,`isNew`,`resourceFromNetwork`,`detectCategory`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    /**
     * Position 10 rewrites id with the entity's own value and position 11, in the WHERE clause,
     * picks the row, so every update binder binds the id twice and the row keeps its id.
     */
    private static final String SET_COLUMNS = "SET `type` = ?,`editeType` = ?,`resourceId` = ?,`time` = ?,`handledResourceId` = ?,`name` = ?,`isNew` = ?,`resourceFromNetwork` = ?,`detectCategory` = ?,`id` = ? WHERE `id` = ?";

    /**
     * Used on the write path in bindHistory and on both read paths, readHistories and the page
     * fetch.
     */
    private final Converters __converters = new Converters();
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<ScanHistoryEntity> __insertionAdapterOfScanHistoryEntity;
    private final EntityDeletionOrUpdateAdapter<ScanHistoryEntity> __deletionAdapterOfScanHistoryEntity;
    private final EntityDeletionOrUpdateAdapter<ScanHistoryEntity> __updateAdapterOfScanHistoryEntity;
    private final EntityUpsertionAdapter<ScanHistoryEntity> __upsertionAdapterOfScanHistoryEntity;
    /**
     * Each shared statement is compiled once and pooled; every use must acquire it, bind it, run
     * it and release it.
     */
    private final SharedSQLiteStatement __preparedStmtOfRenameScanHistory;
    private final SharedSQLiteStatement __preparedStmtOfUpdateResourceFromNetwork;
    private final SharedSQLiteStatement __preparedStmtOfUpdateIsNew;
    private final SharedSQLiteStatement __preparedStmtOfClearAll;

    public ScanHistoryDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfScanHistoryEntity = new EntityInsertionAdapter<ScanHistoryEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // OR REPLACE removes any row already holding the same id and inserts this one in
                // its place.
                return "INSERT OR REPLACE INTO `scan_history` " + COLUMNS;
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ScanHistoryEntity entity) {
                bindHistory(statement, entity);
            }
        };
        this.__deletionAdapterOfScanHistoryEntity = new EntityDeletionOrUpdateAdapter<ScanHistoryEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "DELETE FROM `scan_history` WHERE `id` = ?";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ScanHistoryEntity entity) {
                // With a null id the clause becomes id = NULL, which matches no row, so nothing is
                // deleted.
                bindNullableLong(statement, 1, entity.getId());
            }
        };
        this.__updateAdapterOfScanHistoryEntity = new EntityDeletionOrUpdateAdapter<ScanHistoryEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // OR ABORT makes a constraint conflict throw out of handle; the caller's
                // transaction then ends without being marked successful, which undoes the
                // statement.
                return "UPDATE OR ABORT `scan_history` " + SET_COLUMNS;
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ScanHistoryEntity entity) {
                bindHistory(statement, entity);
                // Binds the id a second time as the WHERE argument, after bindHistory has filled
                // positions 1 to 10.
                bindNullableLong(statement, 11, entity.getId());
            }
        };
        // Upsert tries a plain INSERT first; when the id is taken it updates that row instead and
        // reports -1.
        this.__upsertionAdapterOfScanHistoryEntity = new EntityUpsertionAdapter<ScanHistoryEntity>(new EntityInsertionAdapter<ScanHistoryEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "INSERT INTO `scan_history` " + COLUMNS;
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ScanHistoryEntity entity) {
                bindHistory(statement, entity);
            }
        }, new EntityDeletionOrUpdateAdapter<ScanHistoryEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // Only reached when the plain INSERT above fails on a taken id.
                return "UPDATE `scan_history` " + SET_COLUMNS;
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ScanHistoryEntity entity) {
                bindHistory(statement, entity);
                bindNullableLong(statement, 11, entity.getId());
            }
        });
        // Each single-field statement below takes the new value at position 1 and the id at
        // position 2.
        this.__preparedStmtOfRenameScanHistory = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "UPDATE scan_history SET name= ? WHERE id = ?";
            }
        };
        this.__preparedStmtOfUpdateResourceFromNetwork = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "UPDATE scan_history SET resourceFromNetwork = ? WHERE id = ?";
            }
        };
        this.__preparedStmtOfUpdateIsNew = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "UPDATE scan_history SET isNew= ? WHERE id = ?";
            }
        };
        this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // No WHERE clause, so every history row is removed.
                return "DELETE FROM scan_history";
            }
        };
    }

    /**
     * Binds positions 1..10 in the column order of COLUMNS and SET_COLUMNS.
     */
    private void bindHistory(@NonNull final SupportSQLiteStatement statement, @NonNull final ScanHistoryEntity entity) {
        // Unlike the nullable Long and String fields, type has no null branch: the converter's
        // result is always bound as a number.
        statement.bindLong(1, __converters.CameraModelToInt(entity.getType()));
        // A null editeType is stored as OCR's index by the converter.
        statement.bindLong(2, __converters.EditeTypeToInt(entity.getEditeType()));
        bindNullableLong(statement, 3, entity.getResourceId());
        statement.bindLong(4, entity.getTime());
        bindNullableLong(statement, 5, entity.getHandledResourceId());
        if (entity.getName() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.getName());
        }
        // Stored as 1 or 0; readHistories reads any nonzero value back as true.
        statement.bindLong(7, entity.isNew() ? 1L : 0L);
        bindNullableLong(statement, 8, entity.getResourceFromNetwork());
        if (entity.getDetectCategory() == null) {
            statement.bindNull(9);
        } else {
            // The constant's name is stored, and readHistories turns it back with valueOf, so a
            // stored name with no matching constant makes that read throw.
            statement.bindString(9, entity.getDetectCategory().name());
        }
        // A null id lets SQLite assign the next one.
        bindNullableLong(statement, 10, entity.getId());
    }

    /**
     * Binds NULL for a null value, otherwise the number; used for every nullable Long column and
     * for the id.
     */
    private static void bindNullableLong(@NonNull final SupportSQLiteStatement statement, final int index, @Nullable final Long value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value);
        }
    }

    @Override
    public Object insert(final ScanHistoryEntity history, final Continuation<? super Long> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            @NonNull
            public Long call() throws Exception {
                __db.beginTransaction();
                try {
                    // Example: an entity with a null id is inserted and gets its rowid back, say
                    // 8; saving it again with id 8 collides, updates row 8 and returns -1, so the
                    // id is only learned from the first call.
                    final long _result = __upsertionAdapterOfScanHistoryEntity.upsertAndReturnId(history);
                    // Marking success before endTransaction lets the change commit; if the upsert
                    // throws, this line is skipped and endTransaction rolls back.
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insertAll(final List<ScanHistoryEntity> histories, final Continuation<? super List<Long>> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
            @Override
            @NonNull
            public List<Long> call() throws Exception {
                __db.beginTransaction();
                try {
                    // The list holds one result per input entity in input order, and since all
                    // share one transaction, either every entity is written or none is.
                    final List<Long> _result = __upsertionAdapterOfScanHistoryEntity.upsertAndReturnIdsList(histories);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object update(final ScanHistoryEntity history, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // handle returns the number of changed rows, which is dropped here; an id that
                    // is not in the table changes nothing and raises no error.
                    __updateAdapterOfScanHistoryEntity.handle(history);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object delete(final ScanHistoryEntity history, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // The pages of the history go with it through their foreign key.
                    __deletionAdapterOfScanHistoryEntity.handle(history);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object renameScanHistory(final long id, final String name, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // The statement is bound here, before executeUpdate, because executeUpdate only
                // runs and releases it.
                final SupportSQLiteStatement _stmt = __preparedStmtOfRenameScanHistory.acquire();
                _stmt.bindString(1, name);
                _stmt.bindLong(2, id);
                // Renaming an id that does not exist updates zero rows and still completes with
                // Unit.
                return executeUpdate(__preparedStmtOfRenameScanHistory, _stmt);
            }
        }, $completion);
    }

    @Override
    public Object updateResourceFromNetwork(final long id, final Long value, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateResourceFromNetwork.acquire();
                // Null clears the column.
                bindNullableLong(_stmt, 1, value);
                _stmt.bindLong(2, id);
                return executeUpdate(__preparedStmtOfUpdateResourceFromNetwork, _stmt);
            }
        }, $completion);
    }

    @Override
    public Object updateIsNew(final long id, final boolean isNew, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsNew.acquire();
                // Same 1 or 0 encoding that bindHistory uses for isNew.
                _stmt.bindLong(1, isNew ? 1L : 0L);
                _stmt.bindLong(2, id);
                return executeUpdate(__preparedStmtOfUpdateIsNew, _stmt);
            }
        }, $completion);
    }

    @Override
    public Object clearAll(final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
                return executeUpdate(__preparedStmtOfClearAll, _stmt);
            }
        }, $completion);
    }

    /**
     * Runs a bound shared statement in its own transaction and always hands it back to the pool.
     */
    @NonNull
    private Unit executeUpdate(@NonNull final SharedSQLiteStatement shared, @NonNull final SupportSQLiteStatement _stmt) {
        // The outer finally releases the statement even when beginTransaction or the update
        // throws, so the pooled statement is always handed back; the transaction ends before the
        // release.
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                __db.endTransaction();
            }
        } finally {
            shared.release(_stmt);
        }
    }

    @Override
    public Object getAll(final Continuation<? super List<ScanHistoryEntity>> $completion) {
        // Newest first: rows with times 300, 100 and 200 come back as 300, 200, 100.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM scan_history ORDER BY time DESC", 0);
        return queryList(_statement, $completion);
    }

    @Override
    public Object getById(final long id, final Continuation<? super ScanHistoryEntity> $completion) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM scan_history WHERE id = ?", 1);
        _statement.bindLong(1, id);
        return queryFirst(_statement, $completion);
    }

    @Override
    public Object getByType(final long type, final Continuation<? super ScanHistoryEntity> $completion) {
        // Several rows can share a type; queryFirst keeps whichever the cursor yields first, and
        // this query sets no order.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM scan_history WHERE type = ?", 1);
        _statement.bindLong(1, type);
        return queryFirst(_statement, $completion);
    }

    @Override
    public Object searchByName(final String query, final Continuation<? super List<ScanHistoryEntity>> $completion) {
        // Joins each full-text match back to its history row through rowid equal to id and sorts
        // the hits newest first.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("\n"
                + "        SELECT sh.* FROM scan_history AS sh\n"
                + "        JOIN scan_history_fts AS fts ON sh.id = fts.rowid\n"
                + "        WHERE scan_history_fts MATCH ?\n"
                + "        ORDER BY sh.time DESC\n"
                + "    ", 1);
        // The text is used as the MATCH expression itself, so full-text syntax in it takes effect;
        // for example "inv*" is a prefix search.
        _statement.bindString(1, query);
        return queryList(_statement, $completion);
    }

    @Override
    public Object searchByNameSimple(final String query, final Continuation<? super List<ScanHistoryEntity>> $completion) {
        // Substring match: "inv" finds "Invoice 2", since SQLite's LIKE ignores ASCII case by
        // default; a % or _ typed by the user acts as a wildcard.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM scan_history WHERE name LIKE '%' || ? || '%'", 1);
        _statement.bindString(1, query);
        return queryList(_statement, $completion);
    }

    @Override
    public Object getHistoryWithPages(final long id, final Continuation<? super ScanWithPages> $completion) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM scan_history WHERE id = ?", 1);
        _statement.bindLong(1, id);
        // Runs with inTransaction true because it opens its own transaction and reads two tables.
        return CoroutinesRoom.execute(__db, true, DBUtil.createCancellationSignal(), new Callable<ScanWithPages>() {
            @Override
            @Nullable
            public ScanWithPages call() throws Exception {
                // The history and its pages are read in one transaction.
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                    try {
                        final List<ScanHistoryEntity> _histories = readHistories(_cursor);
                        final ScanWithPages _result;
                        if (_histories.isEmpty()) {
                            // No row with this id gives null.
                            _result = null;
                        } else {
                            final ScanHistoryEntity _history = _histories.get(0);
                            final HashMap<Long, ArrayList<PageEntity>> _collectionHistoryStack = new HashMap<>();
                            // The map, keyed by history id, collects the pages; a null id is never
                            // added, which leaves the map empty so the fetch returns at once.
                            if (_history.getId() != null) {
                                _collectionHistoryStack.put(_history.getId(), new ArrayList<PageEntity>());
                            }
                            __fetchRelationshippageTableAscomDpSmartscannerRoomEntitysPageEntity(_collectionHistoryStack);
                            // Falls back to an empty list, so a found history always comes with a
                            // non-null page list.
                            ArrayList<PageEntity> _tmpHistoryStack = _history.getId() == null ? null : _collectionHistoryStack.get(_history.getId());
                            if (_tmpHistoryStack == null) {
                                _tmpHistoryStack = new ArrayList<>();
                            }
                            _result = new ScanWithPages(_history, _tmpHistoryStack);
                        }
                        // The transaction only reads, but marking it successful lets
                        // endTransaction close it normally.
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                        // Releasing hands the query back to Room's pool, so it must not be touched
                        // after this.
                        _statement.release();
                    }
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Runs outside a transaction; the result is an empty list when nothing matches, never null.
     */
    private Object queryList(@NonNull final RoomSQLiteQuery _statement, final Continuation<? super List<ScanHistoryEntity>> $completion) {
        return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<List<ScanHistoryEntity>>() {
            @Override
            @NonNull
            public List<ScanHistoryEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    return readHistories(_cursor);
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * The first row, or null when the query finds none.
     */
    private Object queryFirst(@NonNull final RoomSQLiteQuery _statement, final Continuation<? super ScanHistoryEntity> $completion) {
        return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<ScanHistoryEntity>() {
            @Override
            @Nullable
            public ScanHistoryEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<ScanHistoryEntity> _list = readHistories(_cursor);
                    // readHistories maps every row first, and only the first is returned; the rest
                    // are dropped.
                    return _list.isEmpty() ? null : _list.get(0);
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Reads every row of a scan_history cursor. getColumnIndexOrThrow makes a schema mismatch fail
     * loudly instead of reading the wrong column.
     */
    @NonNull
    private List<ScanHistoryEntity> readHistories(@NonNull final Cursor _cursor) {
        // Column positions are looked up by name once, before the loop, so the order of SELECT *
        // does not matter.
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfEditeType = CursorUtil.getColumnIndexOrThrow(_cursor, "editeType");
        final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
        final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
        final int _cursorIndexOfHandledResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "handledResourceId");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
        final int _cursorIndexOfResourceFromNetwork = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceFromNetwork");
        final int _cursorIndexOfDetectCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "detectCategory");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        // getCount sizes the list to the number of rows up front.
        final List<ScanHistoryEntity> _result = new ArrayList<>(_cursor.getCount());
        while (_cursor.moveToNext()) {
            final CameraModel _tmpType = __converters.IntToCameraModel(_cursor.getInt(_cursorIndexOfType));
            // A NULL editeType stays null here instead of passing through the converter.
            final EditType _tmpEditeType = _cursor.isNull(_cursorIndexOfEditeType) ? null : __converters.IntToEditeType(_cursor.getInt(_cursorIndexOfEditeType));
            final Long _tmpResourceId = _cursor.isNull(_cursorIndexOfResourceId) ? null : _cursor.getLong(_cursorIndexOfResourceId);
            final long _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final Long _tmpHandledResourceId = _cursor.isNull(_cursorIndexOfHandledResourceId) ? null : _cursor.getLong(_cursorIndexOfHandledResourceId);
            final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
            final boolean _tmpIsNew = _cursor.getInt(_cursorIndexOfIsNew) != 0;
            final Long _tmpResourceFromNetwork = _cursor.isNull(_cursorIndexOfResourceFromNetwork) ? null : _cursor.getLong(_cursorIndexOfResourceFromNetwork);
            // valueOf throws IllegalArgumentException for a name with no matching constant, which
            // fails the whole read, not just this row.
            final DetectCategoryEnum _tmpDetectCategory = _cursor.isNull(_cursorIndexOfDetectCategory) ? null : DetectCategoryEnum.valueOf(_cursor.getString(_cursorIndexOfDetectCategory));
            final Long _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
            _result.add(new ScanHistoryEntity(_tmpType, _tmpEditeType, _tmpResourceId, _tmpTime, _tmpHandledResourceId, _tmpName, _tmpIsNew, _tmpResourceFromNetwork, _tmpDetectCategory, _tmpId));
        }
        return _result;
    }

    /**
     * Fills the list stored under each key of _map with the page_table rows whose scanHistoryId
     * equals that key.
     */
    private void __fetchRelationshippageTableAscomDpSmartscannerRoomEntitysPageEntity(
            @NonNull final HashMap<Long, ArrayList<PageEntity>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Past Room's bind-parameter limit, recursiveFetchHashMap splits the map into chunks, each
        // fetched through this same method; getHistoryWithPages passes at most one key, so it
        // always takes the direct path below.
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            RelationUtil.recursiveFetchHashMap(_map, true, (map) -> {
                __fetchRelationshippageTableAscomDpSmartscannerRoomEntitysPageEntity(map);
                return Unit.INSTANCE;
            });
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The getters below read by fixed positions 0 to 4 in this column order, so reordering the
        // list means changing them too.
        _stringBuilder.append("SELECT `originalResourceId`,`editType`,`index`,`scanHistoryId`,`id` FROM `page_table` WHERE `scanHistoryId` IN (");
        final int _inputSize = _map.size();
        // With three keys this gives "IN (?,?,?)", one placeholder per key.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize);
        int _argIndex = 1;
        // Keys are bound from position 1 in keySet order; the order does not matter to IN.
        for (Long _item : _map.keySet()) {
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            while (_cursor.moveToNext()) {
                // Position 3 is scanHistoryId, which picks the list the page belongs to.
                final long _tmpScanHistoryId = _cursor.getLong(3);
                final ArrayList<PageEntity> _tmpRelation = _map.get(_tmpScanHistoryId);
                // Rows whose history id has no list in the map are skipped.
                if (_tmpRelation == null) {
                    continue;
                }
                final long _tmpOriginalResourceId = _cursor.getLong(0);
                final EditType _tmpType = __converters.IntToEditeType(_cursor.getInt(1));
                final int _tmpIndex = _cursor.getInt(2);
                final Long _tmpId = _cursor.isNull(4) ? null : _cursor.getLong(4);
                // Pages are appended in cursor order; the query has no ORDER BY, and index is read
                // but not used to sort them.
                _tmpRelation.add(new PageEntity(_tmpOriginalResourceId, _tmpType, _tmpIndex, _tmpScanHistoryId, _tmpId));
            }
        } finally {
            _cursor.close();
            _stmt.release();
        }
    }
}
