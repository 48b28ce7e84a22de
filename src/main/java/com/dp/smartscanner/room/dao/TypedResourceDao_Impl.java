/*
 * Stores and reads typed resource rows in SQLite through Room; each row holds a uri, a resource
 * type, image and mask types, optional page count, page index and text, and an id. Writes go
 * through an upsert, an id-keyed update or delete, or a full-table delete, each inside its own
 * transaction that rolls back if the statement throws. The overload taking a TypedResource instead
 * runs the interface's default body under withTransaction. Reads bind at most one argument into a
 * pooled RoomSQLiteQuery and pass it to queryList or queryFirst, which map rows through
 * readResources and release the query. bindResource and readResources must agree on the eight
 * columns that COLUMNS fixes.
 */
package com.dp.smartscanner.room.dao;

import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dp.smartscanner.model.ImageMimeType;
import com.dp.smartscanner.model.TypedResource;
import com.dp.smartscanner.room.Converters;
import com.dp.smartscanner.room.entitys.TypedResourceEntity;
import com.dp.smartscanner.weight.MaskType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for typed_resources. Writes run through CoroutinesRoom.execute with inTransaction true,
 * and reads with false plus a cancellation signal. Delete and update identify a row by id. The uri
 * is stored as its string, imageMimeType and maskType as the enums' index, all through Converters.
 */
public final class TypedResourceDao_Impl implements TypedResourceDao {
    /**
     * Both the upsert's INSERT and its UPDATE rely on this order, which bindResource fills with id
     * last at position 8.
     */
    private static final String COLUMNS = "(`uri`,`resourceType`,`imageMimeType`,`maskType`,`pageCount`,`pageIndex`,`textContent`,`id`) VALUES (?,?,?,?,?,?,?,?)";
    /**
     * Position 8 rewrites id with the entity's own value and position 9 in the WHERE clause picks
     * the row, so update binders bind the id twice.
     */
    private static final String SET_COLUMNS = "SET `uri` = ?,`resourceType` = ?,`imageMimeType` = ?,`maskType` = ?,`pageCount` = ?,`pageIndex` = ?,`textContent` = ?,`id` = ? WHERE `id` = ?";

    private final Converters __converters = new Converters();
    private final RoomDatabase __db;
    /**
     * There is no plain insertion adapter here; both insert paths go through the upsert adapter.
     */
    private final EntityDeletionOrUpdateAdapter<TypedResourceEntity> __deletionAdapterOfTypedResourceEntity;
    private final EntityDeletionOrUpdateAdapter<TypedResourceEntity> __updateAdapterOfTypedResourceEntity;
    private final EntityUpsertionAdapter<TypedResourceEntity> __upsertionAdapterOfTypedResourceEntity;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public TypedResourceDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__deletionAdapterOfTypedResourceEntity = new EntityDeletionOrUpdateAdapter<TypedResourceEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "DELETE FROM `typed_resources` WHERE `id` = ?";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final TypedResourceEntity entity) {
                // With a null id the clause becomes id = NULL, which matches no row, so nothing is
                // deleted.
                bindNullableLong(statement, 1, entity.getId());
            }
        };
        this.__updateAdapterOfTypedResourceEntity = new EntityDeletionOrUpdateAdapter<TypedResourceEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // A constraint conflict aborts the statement and throws out of handle, and the
                // transaction in update then rolls back.
                return "UPDATE OR ABORT `typed_resources` " + SET_COLUMNS;
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final TypedResourceEntity entity) {
                bindResource(statement, entity);
                // Binds the id again as the WHERE argument after bindResource has filled positions
                // 1 to 8.
                bindNullableLong(statement, 9, entity.getId());
            }
        };
        // Upsert tries a plain INSERT first; when the id is taken it updates that row instead and
        // reports -1.
        this.__upsertionAdapterOfTypedResourceEntity = new EntityUpsertionAdapter<TypedResourceEntity>(new EntityInsertionAdapter<TypedResourceEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "INSERT INTO `typed_resources` " + COLUMNS;
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final TypedResourceEntity entity) {
                bindResource(statement, entity);
            }
        }, new EntityDeletionOrUpdateAdapter<TypedResourceEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // Only reached when the plain INSERT above fails on a taken id.
                return "UPDATE `typed_resources` " + SET_COLUMNS;
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final TypedResourceEntity entity) {
                bindResource(statement, entity);
                bindNullableLong(statement, 9, entity.getId());
            }
        });
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // No WHERE clause, so every resource row is removed.
                return "DELETE FROM typed_resources";
            }
        };
    }

    /**
     * Binds positions 1..8 in the column order of COLUMNS and SET_COLUMNS.
     */
    private void bindResource(@NonNull final SupportSQLiteStatement statement, @NonNull final TypedResourceEntity entity) {
        // A null converter result binds NULL, but a row stored that way makes readResources throw,
        // because reading requires a uri.
        final String _tmpUri = __converters.uriToString(entity.getUri());
        if (_tmpUri == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, _tmpUri);
        }
        // resourceType is a plain int and is stored as it is.
        statement.bindLong(2, entity.getResourceType());
        // Both enums go through the converter with no null branch, so a number is always bound.
        statement.bindLong(3, __converters.imageMimeTypeToInt(entity.getImageMimeType()));
        statement.bindLong(4, __converters.maskTypeToInt(entity.getMaskType()));
        // A null pageCount or pageIndex is stored as NULL and read back as null.
        if (entity.getPageCount() == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, entity.getPageCount());
        }
        if (entity.getPageIndex() == null) {
            statement.bindNull(6);
        } else {
            statement.bindLong(6, entity.getPageIndex());
        }
        if (entity.getTextContent() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity.getTextContent());
        }
        // A null id lets SQLite assign the next one.
        bindNullableLong(statement, 8, entity.getId());
    }

    private static void bindNullableLong(@NonNull final SupportSQLiteStatement statement, final int index, @Nullable final Long value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value);
        }
    }

    /**
     * The interface's own body converts the resource and upserts it, inside one transaction.
     */
    @Override
    public Object insert(final TypedResource uri, final Continuation<? super Long> $completion) {
        // withTransaction keeps every write made by the default body in one transaction, so if the
        // body throws, none of them is kept.
        return RoomDatabaseKt.withTransaction(__db, (__cont) -> TypedResourceDao.DefaultImpls.insert(TypedResourceDao_Impl.this, uri, __cont), $completion);
    }

    @Override
    public Object insert(final TypedResourceEntity resource, final Continuation<? super Long> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            @NonNull
            public Long call() throws Exception {
                __db.beginTransaction();
                try {
                    // Example: a resource with a null id is inserted and returns its new rowid,
                    // say 12; upserting it again with id 12 updates that row instead and gives -1.
                    final long _result = __upsertionAdapterOfTypedResourceEntity.upsertAndReturnId(resource);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insertAll(final List<TypedResourceEntity> resources, final Continuation<? super List<Long>> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
            @Override
            @NonNull
            public List<Long> call() throws Exception {
                __db.beginTransaction();
                try {
                    // All entities share one transaction, so either every one is written or none
                    // is; the results follow input order.
                    final List<Long> _result = __upsertionAdapterOfTypedResourceEntity.upsertAndReturnIdsList(resources);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object update(final TypedResourceEntity resource, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // handle returns the number of changed rows, which is dropped; an unknown id
                    // changes nothing and raises no error.
                    __updateAdapterOfTypedResourceEntity.handle(resource);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object delete(final TypedResourceEntity resource, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __deletionAdapterOfTypedResourceEntity.handle(resource);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteAll(final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // The statement is acquired before the try so that the outer finally releases
                // exactly what was acquired, even when the transaction or the delete throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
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
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object getByUri(final String uri, final Continuation<? super TypedResourceEntity> $completion) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM typed_resources WHERE uri = ?", 1);
        // Compares against the stored uri string exactly, so two strings for the same location
        // that differ in any character do not match.
        _statement.bindString(1, uri);
        return queryFirst(_statement, $completion);
    }

    @Override
    public Object getById(final long id, final Continuation<? super TypedResourceEntity> $completion) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM typed_resources WHERE id = ?", 1);
        _statement.bindLong(1, id);
        return queryFirst(_statement, $completion);
    }

    @Override
    public Object getAll(final Continuation<? super List<TypedResourceEntity>> $completion) {
        // No ORDER BY, so callers get rows in whatever order SQLite returns them.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM typed_resources", 0);
        return queryList(_statement, $completion);
    }

    @Override
    public Object searchByText(final String query, final Continuation<? super List<TypedResourceEntity>> $completion) {
        // Joins each full-text hit back to its resource row through rowid equal to id; unlike the
        // history search, the results are not sorted.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("\n"
                + "        SELECT tr.* FROM typed_resources AS tr\n"
                + "        JOIN typed_resources_fts AS fts ON tr.id = fts.rowid\n"
                + "        WHERE typed_resources_fts MATCH ?\n"
                + "    ", 1);
        // The text is the MATCH expression itself, so full-text syntax such as a trailing * for
        // prefixes takes effect.
        _statement.bindString(1, query);
        return queryList(_statement, $completion);
    }

    private Object queryList(@NonNull final RoomSQLiteQuery _statement, final Continuation<? super List<TypedResourceEntity>> $completion) {
        // Runs outside a transaction; an empty result is an empty list, never null.
        return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<List<TypedResourceEntity>>() {
            @Override
            @NonNull
            public List<TypedResourceEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    return readResources(_cursor);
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
    private Object queryFirst(@NonNull final RoomSQLiteQuery _statement, final Continuation<? super TypedResourceEntity> $completion) {
        return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<TypedResourceEntity>() {
            @Override
            @Nullable
            public TypedResourceEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<TypedResourceEntity> _list = readResources(_cursor);
                    // All rows are mapped, but only the first is returned.
                    return _list.isEmpty() ? null : _list.get(0);
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Reads every row of a typed_resources cursor. getColumnIndexOrThrow makes a schema mismatch
     * fail loudly instead of reading the wrong column.
     */
    @NonNull
    private List<TypedResourceEntity> readResources(@NonNull final Cursor _cursor) {
        // Column positions are looked up by name once, before the loop, so the order of SELECT *
        // does not matter.
        final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
        final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceType");
        final int _cursorIndexOfImageMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "imageMimeType");
        final int _cursorIndexOfMaskType = CursorUtil.getColumnIndexOrThrow(_cursor, "maskType");
        final int _cursorIndexOfPageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pageCount");
        final int _cursorIndexOfPageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "pageIndex");
        final int _cursorIndexOfTextContent = CursorUtil.getColumnIndexOrThrow(_cursor, "textContent");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        // getCount sizes the list to the number of rows up front.
        final List<TypedResourceEntity> _result = new ArrayList<>(_cursor.getCount());
        while (_cursor.moveToNext()) {
            final String _tmpUriString = _cursor.isNull(_cursorIndexOfUri) ? null : _cursor.getString(_cursorIndexOfUri);
            final Uri _tmpUri = __converters.fromString(_tmpUriString);
            // If the converter gives null, including for a NULL column, the whole read fails with
            // this exception instead of skipping the row.
            if (_tmpUri == null) {
                throw new IllegalStateException("Expected NON-NULL 'android.net.Uri', but it was NULL.");
            }
            final int _tmpResourceType = _cursor.getInt(_cursorIndexOfResourceType);
            // No null check on these two columns; the stored int goes straight into the converter.
            final ImageMimeType _tmpImageMimeType = __converters.intToImageMimeType(_cursor.getInt(_cursorIndexOfImageMimeType));
            final MaskType _tmpMaskType = __converters.intToMaskType(_cursor.getInt(_cursorIndexOfMaskType));
            // Nullable columns are read as boxed Integer so NULL stays null rather than turning
            // into 0.
            final Integer _tmpPageCount = _cursor.isNull(_cursorIndexOfPageCount) ? null : _cursor.getInt(_cursorIndexOfPageCount);
            final Integer _tmpPageIndex = _cursor.isNull(_cursorIndexOfPageIndex) ? null : _cursor.getInt(_cursorIndexOfPageIndex);
            final String _tmpTextContent = _cursor.isNull(_cursorIndexOfTextContent) ? null : _cursor.getString(_cursorIndexOfTextContent);
            final Long _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
            _result.add(new TypedResourceEntity(_tmpUri, _tmpResourceType, _tmpImageMimeType, _tmpMaskType, _tmpPageCount, _tmpPageIndex, _tmpTextContent, _tmpId));
        }
        return _result;
    }
}
