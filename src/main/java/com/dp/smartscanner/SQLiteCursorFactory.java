/*
 * SQLite cursor factory that hands cursor creation to one of two static methods on
 * FrameworkSQLiteDatabase. It passes the stored target along with every argument the platform
 * supplies.
 */
package com.dp.smartscanner;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import kotlin.jvm.functions.Function4;

public final class SQLiteCursorFactory implements SQLiteDatabase.CursorFactory {
    public final int kind;
    /**
     * This must be a SupportSQLiteQuery when kind is 0 and a Function4 for any other kind. The
     * cast runs each time the database asks for a cursor.
     */
    public final Object target;

    public SQLiteCursorFactory(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.database.sqlite.SQLiteDatabase.CursorFactory
    public final Cursor newCursor(SQLiteDatabase sQLiteDatabase, SQLiteCursorDriver sQLiteCursorDriver, String str, SQLiteQuery sQLiteQuery) {
        switch (this.kind) {
            case 0:
                // The cursor returned by the helper goes straight back to SQLiteDatabase without
                // being wrapped.
                return FrameworkSQLiteDatabase.a((SupportSQLiteQuery) this.target, sQLiteDatabase, sQLiteCursorDriver, str, sQLiteQuery);
            default:
                return FrameworkSQLiteDatabase.c((Function4) this.target, sQLiteDatabase, sQLiteCursorDriver, str, sQLiteQuery);
        }
    }
}
