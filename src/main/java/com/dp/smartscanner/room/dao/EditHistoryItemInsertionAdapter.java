/*
 * Writes one EditHistoryItemEntity as an INSERT OR REPLACE into edit_history, binding all seven
 * columns in the order the SQL lists them. The operation enum is converted by the DAO's shared
 * Converters, which is reached through the DAO passed to the constructor.
 */
package com.dp.smartscanner.room.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dp.smartscanner.room.AppDatabase_Impl;
import com.dp.smartscanner.room.entitys.EditHistoryItemEntity;

class EditHistoryItemInsertionAdapter extends EntityInsertionAdapter<EditHistoryItemEntity> {
    public final EditHistoryItemDao_Impl dao;

    public EditHistoryItemInsertionAdapter(EditHistoryItemDao_Impl editHistoryItemDao_Impl, AppDatabase_Impl __db) {
        super(__db);
        this.dao = editHistoryItemDao_Impl;
    }

    @Override
    @NonNull
    public String createQuery() {
        return "INSERT OR REPLACE INTO `edit_history` (`pageId`,`fromResourceId`,`handledResourceId`,`operation`,`index`,`time`,`manualEditResourceId`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(@NonNull SupportSQLiteStatement stmt, @NonNull EditHistoryItemEntity value) {
        stmt.bindLong(1, value.getPageId());
        stmt.bindLong(2, value.getFromResourceId());
        stmt.bindLong(3, value.getHandledResourceId());
        // Stored as the int that the DAO's read methods turn back into the same OperationType.
        stmt.bindLong(4, this.dao.__converters.OperationTypeToInt(value.getOperation()));
        stmt.bindLong(5, value.getIndex());
        stmt.bindLong(6, value.getTime());
        // A null manualEditResourceId is written as SQL NULL. The DAO's readers check isNull to
        // return it as null rather than a number.
        if (value.getManualEditResourceId() == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindLong(7, value.getManualEditResourceId().longValue());
        }
    }
}
