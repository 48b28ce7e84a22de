/*
 * Binds an entity's pageId and handledResourceId into a delete of the edit_history row identified
 * by that pair. The entity's other fields play no part.
 */
package com.dp.smartscanner.room.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dp.smartscanner.room.entitys.EditHistoryItemEntity;

class EditHistoryItemDeletionAdapter extends EntityDeletionOrUpdateAdapter<EditHistoryItemEntity> {
    @Override
    @NonNull
    public String createQuery() {
        return "DELETE FROM `edit_history` WHERE `pageId` = ? AND `handledResourceId` = ?";
    }

    public EditHistoryItemDeletionAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public void bind(@NonNull SupportSQLiteStatement stmt, @NonNull EditHistoryItemEntity value) {
        // Bind order must follow the two placeholders: pageId first, then handledResourceId.
        stmt.bindLong(1, value.getPageId());
        stmt.bindLong(2, value.getHandledResourceId());
    }
}
