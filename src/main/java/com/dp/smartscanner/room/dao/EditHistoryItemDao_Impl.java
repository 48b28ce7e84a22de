/*
 * Implements the edit history data access on Room. Each operation runs through
 * CoroutinesRoom.execute and delivers its result through the given Continuation. Writes use
 * adapters and a shared delete statement that are all built once in the constructor. Each write
 * runs inside a transaction that is marked successful only after its statement finishes, so a
 * thrown exception rolls it back. Reads acquire a pooled query, bind a page id or a limit, and map
 * every cursor row into an EditHistoryItemEntity. The stored operation int is converted back
 * through the shared Converters instance.
 */
package com.dp.smartscanner.room.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dp.smartscanner.model.OperationType;
import com.dp.smartscanner.room.AppDatabase_Impl;
import com.dp.smartscanner.room.Converters;
import com.dp.smartscanner.room.entitys.EditHistoryItemEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class EditHistoryItemDao_Impl implements EditHistoryItemDao {
    /**
     * The insertion and update adapters reach this through their dao reference to turn
     * OperationType into an int. The read methods use it for the reverse.
     */
    public final Converters __converters = new Converters();
    public final AppDatabase_Impl __db;
    public final EntityInsertionAdapter<EditHistoryItemEntity> __insertionAdapterOfEditHistoryItemEntity;
    public final EntityDeletionOrUpdateAdapter<EditHistoryItemEntity> __deletionAdapterOfEditHistoryItemEntity;
    public final EntityDeletionOrUpdateAdapter<EditHistoryItemEntity> __updateAdapterOfEditHistoryItemEntity;
    /**
     * Reused across deleteByPageId calls: acquire hands out the compiled statement and release
     * returns it.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteByPageId;

    /**
     * __converters is set by its field initializer before this body runs, so the adapters that
     * receive this instance can already use it.
     */
    public EditHistoryItemDao_Impl(@NonNull AppDatabase_Impl __db) {
        this.__db = __db;
        this.__insertionAdapterOfEditHistoryItemEntity = new EditHistoryItemInsertionAdapter(this, __db);
        this.__deletionAdapterOfEditHistoryItemEntity = new EditHistoryItemDeletionAdapter(__db);
        this.__updateAdapterOfEditHistoryItemEntity = new EditHistoryItemUpdateAdapter(this, __db);
        this.__preparedStmtOfDeleteByPageId = new DeleteEditHistoryByPageIdStatement(__db);
    }

    @Override
    public Object insert(final EditHistoryItemEntity entity, Continuation<? super Long> continuation) {
        // Passing true asks Room to run the callable as a transaction. The explicit begin and end
        // below bracket the insert itself.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Long>() {
            @Override
            @NonNull
            public Long call() throws Exception {
                EditHistoryItemDao_Impl.this.__db.beginTransaction();
                try {
                    // The SQL is INSERT OR REPLACE, so a row clashing on a unique key is replaced
                    // rather than causing an error. The returned value is the row id of the
                    // inserted row.
                    long _result = EditHistoryItemDao_Impl.this.__insertionAdapterOfEditHistoryItemEntity.insertAndReturnId(entity);
                    EditHistoryItemDao_Impl.this.__db.setTransactionSuccessful();
                    return Long.valueOf(_result);
                } finally {
                    // endTransaction commits only if setTransactionSuccessful ran. Otherwise an
                    // exception from the adapter leaves the insert rolled back.
                    EditHistoryItemDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertAll(final List<EditHistoryItemEntity> list, Continuation<? super List<Long>> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<List<Long>>() {
            @Override
            @NonNull
            public List<Long> call() throws Exception {
                EditHistoryItemDao_Impl.this.__db.beginTransaction();
                try {
                    // All entities go in under one transaction, so a failure on any one of them
                    // rolls back the whole list. The returned ids follow the list's iteration
                    // order.
                    List<Long> _result = EditHistoryItemDao_Impl.this.__insertionAdapterOfEditHistoryItemEntity.insertAndReturnIdsList(list);
                    EditHistoryItemDao_Impl.this.__db.setTransactionSuccessful();
                    return _result;
                } finally {
                    EditHistoryItemDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object delete(final EditHistoryItemEntity entity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                EditHistoryItemDao_Impl.this.__db.beginTransaction();
                try {
                    // Deletes the row matching the entity's pageId and handledResourceId. If no
                    // row matches, nothing is deleted and no error is raised.
                    EditHistoryItemDao_Impl.this.__deletionAdapterOfEditHistoryItemEntity.handle(entity);
                    EditHistoryItemDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    EditHistoryItemDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final EditHistoryItemEntity entity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                EditHistoryItemDao_Impl.this.__db.beginTransaction();
                try {
                    // The update matches on the same pageId and handledResourceId that it writes
                    // back. Changing those two fields on the entity therefore finds a different
                    // row or none, rather than rekeying the old one.
                    EditHistoryItemDao_Impl.this.__updateAdapterOfEditHistoryItemEntity.handle(entity);
                    EditHistoryItemDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    EditHistoryItemDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteByPageId(final long pageId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // The statement is acquired and bound before the transaction starts. The outer
                // finally returns it to the shared pool even if the delete or the transaction
                // throws.
                SupportSQLiteStatement _stmt = EditHistoryItemDao_Impl.this.__preparedStmtOfDeleteByPageId.acquire();
                _stmt.bindLong(1, pageId);
                try {
                    EditHistoryItemDao_Impl.this.__db.beginTransaction();
                    try {
                        // Removes every row for the page in one statement. A page with no rows
                        // leaves the table unchanged.
                        _stmt.executeUpdateDelete();
                        EditHistoryItemDao_Impl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        EditHistoryItemDao_Impl.this.__db.endTransaction();
                    }
                } finally {
                    EditHistoryItemDao_Impl.this.__preparedStmtOfDeleteByPageId.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object getHistoriesForPage(long pageId, Continuation<? super List<EditHistoryItemEntity>> continuation) {
        // The query is acquired and bound on the calling thread, before the callable runs. The
        // finally inside the callable is what releases it back to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM edit_history WHERE pageId = ? ORDER BY time DESC", 1);
        _statement.bindLong(1, pageId);
        // false means the read is not wrapped in a transaction. The cancellation signal lets a
        // cancelled coroutine stop the running query.
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<List<EditHistoryItemEntity>>() {
            @Override
            @NonNull
            public List<EditHistoryItemEntity> call() throws Exception {
                Cursor _cursor = DBUtil.query(EditHistoryItemDao_Impl.this.__db, _statement, false, null);
                try {
                    // Columns are looked up by name once, so SELECT * works whatever the column
                    // order. A missing column throws IllegalArgumentException before any row is
                    // read.
                    int _cursorIndexOfPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "pageId");
                    int _cursorIndexOfFromResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromResourceId");
                    int _cursorIndexOfHandledResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "handledResourceId");
                    int _cursorIndexOfOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "operation");
                    int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
                    int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    int _cursorIndexOfManualEditResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "manualEditResourceId");
                    // Sized to the row count up front. Rows arrive newest time first, and a page
                    // with no history yields an empty list.
                    List<EditHistoryItemEntity> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        long _tmpPageId = _cursor.getLong(_cursorIndexOfPageId);
                        long _tmpFromResourceId = _cursor.getLong(_cursorIndexOfFromResourceId);
                        long _tmpHandledResourceId = _cursor.getLong(_cursorIndexOfHandledResourceId);
                        int _tmpOperation = _cursor.getInt(_cursorIndexOfOperation);
                        // Reverses the int that the insertion adapter stores for the operation,
                        // using the same converter instance.
                        OperationType _tmpOperation2 = EditHistoryItemDao_Impl.this.__converters.IntToOperationType(_tmpOperation);
                        int _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                        long _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        // isNull is checked first so a SQL NULL becomes a null Long rather than a
                        // number read by getLong.
                        Long _tmpManualEditResourceId = _cursor.isNull(_cursorIndexOfManualEditResourceId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfManualEditResourceId));
                        _result.add(new EditHistoryItemEntity(_tmpPageId, _tmpFromResourceId, _tmpHandledResourceId, _tmpOperation2, _tmpIndex, _tmpTime, _tmpManualEditResourceId));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // The cursor is closed before the query is released, and both steps run even
                    // when mapping a row throws.
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getHistoriesByPageId(long pageId, Continuation<? super List<EditHistoryItemEntity>> continuation) {
        // Delegates to the interface's default method, passing this DAO as its receiver.
        return EditHistoryItemDao.DefaultImpls.getHistoriesByPageId(this, pageId, continuation);
    }

    @Override
    public Object getRecentHistories(long limit, Continuation<? super List<EditHistoryItemEntity>> continuation) {
        // Uses the same row mapping as getHistoriesForPage, but across all pages. For a limit of
        // 5, the five rows with the largest time values come back, newest first.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM edit_history ORDER BY time DESC LIMIT ?", 1);
        // SQLite treats a negative LIMIT as no limit, so -1 returns every row.
        _statement.bindLong(1, limit);
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<List<EditHistoryItemEntity>>() {
            @Override
            @NonNull
            public List<EditHistoryItemEntity> call() throws Exception {
                Cursor _cursor = DBUtil.query(EditHistoryItemDao_Impl.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "pageId");
                    int _cursorIndexOfFromResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromResourceId");
                    int _cursorIndexOfHandledResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "handledResourceId");
                    int _cursorIndexOfOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "operation");
                    int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
                    int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    int _cursorIndexOfManualEditResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "manualEditResourceId");
                    List<EditHistoryItemEntity> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        long _tmpPageId = _cursor.getLong(_cursorIndexOfPageId);
                        long _tmpFromResourceId = _cursor.getLong(_cursorIndexOfFromResourceId);
                        long _tmpHandledResourceId = _cursor.getLong(_cursorIndexOfHandledResourceId);
                        int _tmpOperation = _cursor.getInt(_cursorIndexOfOperation);
                        OperationType _tmpOperation2 = EditHistoryItemDao_Impl.this.__converters.IntToOperationType(_tmpOperation);
                        int _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                        long _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        Long _tmpManualEditResourceId = _cursor.isNull(_cursorIndexOfManualEditResourceId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfManualEditResourceId));
                        _result.add(new EditHistoryItemEntity(_tmpPageId, _tmpFromResourceId, _tmpHandledResourceId, _tmpOperation2, _tmpIndex, _tmpTime, _tmpManualEditResourceId));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }
}
