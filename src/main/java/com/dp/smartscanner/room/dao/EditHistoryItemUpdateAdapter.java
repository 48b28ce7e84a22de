/*
 * Updates one edit_history row from an EditHistoryItemEntity. Placeholders 1 to 7 set every
 * column, and 8 and 9 repeat the entity's pageId and handledResourceId to locate the row.
 */
package com.dp.smartscanner.room.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dp.smartscanner.room.AppDatabase_Impl;
import com.dp.smartscanner.room.entitys.EditHistoryItemEntity;

class EditHistoryItemUpdateAdapter extends EntityDeletionOrUpdateAdapter<EditHistoryItemEntity> {
    public final EditHistoryItemDao_Impl dao;

    public EditHistoryItemUpdateAdapter(EditHistoryItemDao_Impl editHistoryItemDao_Impl, AppDatabase_Impl __db) {
        super(__db);
        this.dao = editHistoryItemDao_Impl;
    }

    @Override
    @NonNull
    public String createQuery() {
        // OR ABORT makes a constraint violation fail this statement and undo its changes. A key
        // that matches no row leaves the table unchanged.
        return "UPDATE OR ABORT `edit_history` SET `pageId` = ?,`fromResourceId` = ?,`handledResourceId` = ?,`operation` = ?,`index` = ?,`time` = ?,`manualEditResourceId` = ? WHERE `pageId` = ? AND `handledResourceId` = ?";
    }

    @Override
    public void bind(@NonNull SupportSQLiteStatement stmt, @NonNull EditHistoryItemEntity value) {
        stmt.bindLong(1, value.getPageId());
        stmt.bindLong(2, value.getFromResourceId());
        stmt.bindLong(3, value.getHandledResourceId());
        stmt.bindLong(4, this.dao.__converters.OperationTypeToInt(value.getOperation()));
        stmt.bindLong(5, value.getIndex());
        stmt.bindLong(6, value.getTime());
        // Null goes in as SQL NULL, the same way the insertion adapter stores it.
        if (value.getManualEditResourceId() == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindLong(7, value.getManualEditResourceId().longValue());
        }
        // These rebind the entity's own key, so the row updated is the one already keyed like the
        // entity. The update cannot move a row to a new pageId or handledResourceId.
        stmt.bindLong(8, value.getPageId());
        stmt.bindLong(9, value.getHandledResourceId());
    }
}
