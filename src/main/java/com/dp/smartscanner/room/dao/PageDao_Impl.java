/*
 * Stores scanned pages in page_table and reads them back, alone or together with each page's
 * edit_history rows. Every public method wraps its work in a Callable run by
 * CoroutinesRoom.execute. Inserts go through the upsertion adapter, single deletes and updates
 * through adapters keyed on id, and the bulk delete through one shared prepared statement. Reads
 * turn cursor rows into PageEntity objects in readPages. readPagesWithHistories then builds a map
 * from page id to an empty list and fills those lists with a batched IN query, so the history rows
 * come back in the same lists it later pairs with the pages.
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
import com.dp.smartscanner.model.OperationType;
import com.dp.smartscanner.room.Converters;
import com.dp.smartscanner.room.entitys.EditHistoryItemEntity;
import com.dp.smartscanner.room.entitys.PageEntity;
import com.dp.smartscanner.room.entitys.PageWithHistories;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for page_table. Writes run through CoroutinesRoom.execute with inTransaction true, and
 * reads with false plus a cancellation signal. Delete and update identify a row by id. The
 * editType column holds EditType.index through Converters.
 */
public final class PageDao_Impl implements PageDao {
    /**
     * The one converter instance used both when binding a page's edit type and when reading edit
     * types and history operations back, so writes and reads use the same mapping.
     */
    private final Converters __converters = new Converters();
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<PageEntity> __insertionAdapterOfPageEntity;
    private final EntityDeletionOrUpdateAdapter<PageEntity> __deletionAdapterOfPageEntity;
    /**
     * Used by updatePage; OR ABORT makes a constraint failure throw and undo this statement
     * instead of replacing or skipping rows.
     */
    private final EntityDeletionOrUpdateAdapter<PageEntity> __updateAdapterOfPageEntity;
    /**
     * Backs both insertPage and insertPages, so single and bulk inserts share the same
     * insert-then-update behaviour.
     */
    private final EntityUpsertionAdapter<PageEntity> __upsertionAdapterOfPageEntity;
    /**
     * Created once and reused across calls; each use must acquire it, bind the scan history id and
     * release it afterwards.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeletePagesByScanHistory;

    /**
     * Builds every statement adapter once per DAO instance; each adapter gives its SQL in
     * createQuery and fills the placeholders from an entity in bind.
     */
    public PageDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPageEntity = new EntityInsertionAdapter<PageEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // On a conflicting id, OR REPLACE deletes the old row (cascading to its
                // edit_history rows) and inserts this one.
                return "INSERT OR REPLACE INTO `page_table` (`originalResourceId`,`editType`,`index`,`scanHistoryId`,`id`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PageEntity entity) {
                bindPage(statement, entity);
            }
        };
        // Binds only the id at position 1. A page whose id is null binds NULL, and `id` = NULL
        // matches no row in SQL, so such a delete removes nothing and does not fail.
        this.__deletionAdapterOfPageEntity = new EntityDeletionOrUpdateAdapter<PageEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "DELETE FROM `page_table` WHERE `id` = ?";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PageEntity entity) {
                bindNullableLong(statement, 1, entity.getId());
            }
        };
        this.__updateAdapterOfPageEntity = new EntityDeletionOrUpdateAdapter<PageEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // Six placeholders: five SET values in bindPage's order, then the id again for the
                // WHERE clause.
                return "UPDATE OR ABORT `page_table` SET `originalResourceId` = ?,`editType` = ?,`index` = ?,`scanHistoryId` = ?,`id` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PageEntity entity) {
                bindPage(statement, entity);
                // Position 6 is the WHERE id. Because position 5 carries the same value, the row
                // keeps its key; for example a page with id 12 runs SET ... `id` = 12 WHERE `id` =
                // 12.
                bindNullableLong(statement, 6, entity.getId());
            }
        };
        // Upsert tries a plain INSERT first; when the id is taken it updates that row instead and
        // reports -1.
        this.__upsertionAdapterOfPageEntity = new EntityUpsertionAdapter<PageEntity>(new EntityInsertionAdapter<PageEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "INSERT INTO `page_table` (`originalResourceId`,`editType`,`index`,`scanHistoryId`,`id`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PageEntity entity) {
                bindPage(statement, entity);
            }
        }, new EntityDeletionOrUpdateAdapter<PageEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // The update half of the upsert, bound the same way as the plain update adapter
                // but without OR ABORT.
                return "UPDATE `page_table` SET `originalResourceId` = ?,`editType` = ?,`index` = ?,`scanHistoryId` = ?,`id` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PageEntity entity) {
                bindPage(statement, entity);
                bindNullableLong(statement, 6, entity.getId());
            }
        });
        // Takes one parameter, the scan history id, bound per call in deletePagesByScanHistory.
        this.__preparedStmtOfDeletePagesByScanHistory = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "DELETE FROM page_table WHERE scanHistoryId = ?";
            }
        };
    }

    /**
     * Binds positions 1..5 in the column order of the insert and update statements.
     */
    private void bindPage(@NonNull final SupportSQLiteStatement statement, @NonNull final PageEntity entity) {
        statement.bindLong(1, entity.getOriginalResourceId());
        // The edit type is written as an integer through the converter; readPages turns it back
        // with IntToEditeType, so both converter methods must stay inverse to each other.
        statement.bindLong(2, __converters.EditeTypeToInt(entity.getType()));
        statement.bindLong(3, entity.getIndex());
        statement.bindLong(4, entity.getScanHistoryId());
        // A null id lets SQLite assign the next one.
        bindNullableLong(statement, 5, entity.getId());
    }

    /**
     * SupportSQLiteStatement.bindLong takes a primitive long, so unboxing a null Long would throw;
     * this sends null to bindNull instead.
     */
    private static void bindNullableLong(@NonNull final SupportSQLiteStatement statement, final int index, @Nullable final Long value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value);
        }
    }

    /**
     * Runs the upsert in its own transaction. For a page whose id is null the result is the id
     * SQLite assigned, which the caller needs because the entity passed in is not given that id
     * here.
     */
    @Override
    public Object insertPage(final PageEntity page, final Continuation<? super Long> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            @NonNull
            public Long call() throws Exception {
                __db.beginTransaction();
                try {
                    final long _result = __upsertionAdapterOfPageEntity.upsertAndReturnId(page);
                    // Marked successful only after the upsert returns; if it throws,
                    // endTransaction in finally rolls the write back.
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Deletes the row whose id matches page.getId(); the other fields of the page are not
     * consulted.
     */
    @Override
    public Object deletePage(final PageEntity page, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __deletionAdapterOfPageEntity.handle(page);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insertPages(final List<PageEntity> pages, final Continuation<? super List<Long>> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
            @Override
            @NonNull
            public List<Long> call() throws Exception {
                // One transaction for the whole list; the ids follow the list order.
                __db.beginTransaction();
                try {
                    // If any upsert in the list throws, the success flag is never set and the
                    // whole batch rolls back, so no part of the list stays written.
                    final List<Long> _result = __upsertionAdapterOfPageEntity.upsertAndReturnIdsList(pages);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Rewrites every column of the row with the page's id. A page whose id matches no row changes
     * nothing and raises no error, since an UPDATE that hits zero rows is not a failure in SQL.
     */
    @Override
    public Object updatePage(final PageEntity page, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __updateAdapterOfPageEntity.handle(page);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Removes all pages of one scan history in a single statement; a scan history with no pages
     * deletes zero rows without error.
     */
    @Override
    public Object deletePagesByScanHistory(final long scanHistoryId, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // Acquired outside the transaction and released in the outer finally, so the
                // shared statement goes back for reuse even when the delete or the transaction
                // throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePagesByScanHistory.acquire();
                _stmt.bindLong(1, scanHistoryId);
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
                    __preparedStmtOfDeletePagesByScanHistory.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object getAllPagesWithHistories(final Continuation<? super List<PageWithHistories>> $completion) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM page_table", 0);
        // Uses a transaction and a cancellation signal together, since this read issues a second
        // query for the histories after the page query.
        return CoroutinesRoom.execute(__db, true, DBUtil.createCancellationSignal(), new Callable<List<PageWithHistories>>() {
            @Override
            @NonNull
            public List<PageWithHistories> call() throws Exception {
                // The pages and their histories are read in one transaction.
                __db.beginTransaction();
                try {
                    // The true argument lets Room copy the cursor into memory before the
                    // edit_history queries run on the same connection.
                    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                    try {
                        final List<PageWithHistories> _result = readPagesWithHistories(_cursor);
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                        // Released in finally so the pooled RoomSQLiteQuery returns to Room's pool
                        // whether the read succeeds or throws.
                        _statement.release();
                    }
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object getPageWithHistories(final long pageId, final Continuation<? super PageWithHistories> $completion) {
        // Bound before execute; the Callable captures the already bound statement.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM page_table WHERE id = ?", 1);
        _statement.bindLong(1, pageId);
        return CoroutinesRoom.execute(__db, true, DBUtil.createCancellationSignal(), new Callable<PageWithHistories>() {
            @Override
            @Nullable
            public PageWithHistories call() throws Exception {
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                    try {
                        final List<PageWithHistories> _list = readPagesWithHistories(_cursor);
                        __db.setTransactionSuccessful();
                        // No row with this id gives null.
                        return _list.isEmpty() ? null : _list.get(0);
                    } finally {
                        _cursor.close();
                        _statement.release();
                    }
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object getAllPages(final Continuation<? super List<PageEntity>> $completion) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM page_table", 0);
        // No ORDER BY, so the list follows whatever row order SQLite returns, not page order.
        return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<List<PageEntity>>() {
            @Override
            @NonNull
            public List<PageEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    return readPages(_cursor);
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object getPagesByScanHistoryId(final long scanHistoryId, final Continuation<? super List<PageEntity>> $completion) {
        // Sorted by `index` so a scan history's pages come back in page order; the column is
        // quoted because INDEX is an SQL keyword.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM page_table WHERE scanHistoryId = ? ORDER BY `index` ASC", 1);
        _statement.bindLong(1, scanHistoryId);
        return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<List<PageEntity>>() {
            @Override
            @NonNull
            public List<PageEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    return readPages(_cursor);
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object getPageCountByScanId(final long id, final Continuation<? super Integer> $completion) {
        // Counts only pages of this scan history; a history with no pages yields 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM page_table WHERE  scanHistoryId= ?", 1);
        _statement.bindLong(1, id);
        return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<Integer>() {
            @Override
            @NonNull
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // COUNT(*) always yields one row.
                    return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getInt(0) : 0;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object getPageById(final long id, final Continuation<? super PageEntity> $completion) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM page_table WHERE id = ?", 1);
        _statement.bindLong(1, id);
        return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<PageEntity>() {
            @Override
            @Nullable
            public PageEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<PageEntity> _list = readPages(_cursor);
                    // The id is the primary key, so at most one row matches; an empty list means
                    // no such page and gives null.
                    return _list.isEmpty() ? null : _list.get(0);
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Reads every row of a page_table cursor. getColumnIndexOrThrow makes a schema mismatch fail
     * loudly instead of reading the wrong column.
     */
    @NonNull
    private List<PageEntity> readPages(@NonNull final Cursor _cursor) {
        // Column positions are looked up once by name before the loop, since SELECT * does not
        // promise an order the code can hard-code.
        final int _cursorIndexOfOriginalResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "originalResourceId");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "editType");
        final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
        final int _cursorIndexOfScanHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "scanHistoryId");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        // getCount only pre-sizes the list; rows are still added one at a time as moveToNext
        // advances.
        final List<PageEntity> _result = new ArrayList<>(_cursor.getCount());
        while (_cursor.moveToNext()) {
            final long _tmpOriginalResourceId = _cursor.getLong(_cursorIndexOfOriginalResourceId);
            final EditType _tmpType = __converters.IntToEditeType(_cursor.getInt(_cursorIndexOfType));
            final int _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
            final long _tmpScanHistoryId = _cursor.getLong(_cursorIndexOfScanHistoryId);
            // The id column is read as a nullable Long to match PageEntity, while the other
            // columns are read as primitives.
            final Long _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
            // Argument order is originalResourceId, type, index, scanHistoryId, id, which is the
            // constructor's order and not the cursor's.
            _result.add(new PageEntity(_tmpOriginalResourceId, _tmpType, _tmpIndex, _tmpScanHistoryId, _tmpId));
        }
        return _result;
    }

    /**
     * Pairs each page of the cursor with its edit_history rows, fetched in one IN query per at
     * most 999 pages. A page without rows gets an empty list.
     */
    @NonNull
    private List<PageWithHistories> readPagesWithHistories(@NonNull final Cursor _cursor) {
        final List<PageEntity> _pages = readPages(_cursor);
        final HashMap<Long, ArrayList<EditHistoryItemEntity>> _collectionHistoryStack = new HashMap<>();
        for (PageEntity _page : _pages) {
            // Pages with a null id get no map entry, so their id is never sent to the IN query;
            // containsKey keeps one list per id.
            if (_page.getId() != null && !_collectionHistoryStack.containsKey(_page.getId())) {
                _collectionHistoryStack.put(_page.getId(), new ArrayList<EditHistoryItemEntity>());
            }
        }
        // Fills the lists already in the map in place; nothing is returned, so the same list
        // objects are read in the loop below.
        __fetchRelationshipeditHistoryAscomDpSmartscannerRoomEntitysEditHistoryItemEntity(_collectionHistoryStack);
        final List<PageWithHistories> _result = new ArrayList<>(_pages.size());
        for (PageEntity _page : _pages) {
            // Example: pages 4 and 9 give the map {4: [], 9: []}; if edit_history has two rows for
            // page 4 and none for 9, page 4 gets both rows and page 9 keeps its empty list. A page
            // with a null id gets a fresh empty list.
            ArrayList<EditHistoryItemEntity> _tmpHistoryStack = _page.getId() == null ? null : _collectionHistoryStack.get(_page.getId());
            if (_tmpHistoryStack == null) {
                _tmpHistoryStack = new ArrayList<>();
            }
            _result.add(new PageWithHistories(_page, _tmpHistoryStack));
        }
        return _result;
    }

    private void __fetchRelationshipeditHistoryAscomDpSmartscannerRoomEntitysEditHistoryItemEntity(
            @NonNull final HashMap<Long, ArrayList<EditHistoryItemEntity>> _map) {
        // An empty map would build IN () with no values, so no query runs.
        if (_map.isEmpty()) {
            return;
        }
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // recursiveFetchHashMap splits the map into chunks of at most 999 keys and calls this
            // method back for each chunk. For example 2,500 pages run three queries of 999, 999
            // and 502 ids, and since the lists are shared, every row still lands in the caller's
            // map.
            RelationUtil.recursiveFetchHashMap(_map, true, (map) -> {
                __fetchRelationshipeditHistoryAscomDpSmartscannerRoomEntitysEditHistoryItemEntity(map);
                return Unit.INSTANCE;
            });
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Columns are selected in a fixed order so the loop below can read them by position 0 to 6
        // without looking names up.
        _stringBuilder.append("SELECT `pageId`,`fromResourceId`,`handledResourceId`,`operation`,`index`,`time`,`manualEditResourceId` FROM `edit_history` WHERE `pageId` IN (");
        final int _inputSize = _map.size();
        // Writes one placeholder per key; three page ids give IN (?,?,?).
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize);
        int _argIndex = 1;
        // Bind positions follow keySet iteration order, which is enough because IN does not care
        // which placeholder holds which id.
        for (Long _item : _map.keySet()) {
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            while (_cursor.moveToNext()) {
                final long _tmpPageId = _cursor.getLong(0);
                // Each row is matched back to its page's list by pageId; a pageId with no entry in
                // the map is skipped.
                final ArrayList<EditHistoryItemEntity> _tmpRelation = _map.get(_tmpPageId);
                if (_tmpRelation == null) {
                    continue;
                }
                final long _tmpFromResourceId = _cursor.getLong(1);
                final long _tmpHandledResourceId = _cursor.getLong(2);
                final OperationType _tmpOperation = __converters.IntToOperationType(_cursor.getInt(3));
                final int _tmpIndex = _cursor.getInt(4);
                final long _tmpTime = _cursor.getLong(5);
                // manualEditResourceId is the only nullable history column, so it alone is checked
                // with isNull.
                final Long _tmpManualEditResourceId = _cursor.isNull(6) ? null : _cursor.getLong(6);
                // Rows are appended in cursor order, and the query has no ORDER BY, so each page's
                // history list follows whatever order SQLite returns.
                _tmpRelation.add(new EditHistoryItemEntity(_tmpPageId, _tmpFromResourceId, _tmpHandledResourceId, _tmpOperation, _tmpIndex, _tmpTime, _tmpManualEditResourceId));
            }
        } finally {
            _cursor.close();
            _stmt.release();
        }
    }
}
