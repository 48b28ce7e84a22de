/*
 * Supplies the reusable Room statement that deletes every edit_history row with a given pageId.
 * The caller binds that id as argument 1.
 */
package com.dp.smartscanner.room.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteEditHistoryByPageIdStatement extends SharedSQLiteStatement {
    @Override
    @NonNull
    public String createQuery() {
        return "DELETE FROM edit_history WHERE pageId = ?";
    }

    public DeleteEditHistoryByPageIdStatement(RoomDatabase __db) {
        super(__db);
    }
}
