/*
 * Room data-access interface for edit-history rows in edit_history, each tied to a page through
 * pageId. Rows are written one at a time or in bulk, and a primary-key clash replaces the old row.
 * Reads return one page's history newest first, or a limited number of the latest rows across all
 * pages. deleteByPageId drops a page's whole history in one statement.
 */
package com.dp.smartscanner.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dp.smartscanner.room.entitys.EditHistoryItemEntity

@Dao
interface EditHistoryItemDao {
    /**
     * Returns one row id for each item, in the same order as the input list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(items: List<EditHistoryItemEntity>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: EditHistoryItemEntity): Long
    @Update
    suspend fun update(item: EditHistoryItemEntity)

    @Delete
    suspend fun delete(item: EditHistoryItemEntity)

    @Query("SELECT * FROM edit_history WHERE pageId = :pageId ORDER BY time DESC")
    suspend fun getHistoriesForPage(pageId: Long): List<EditHistoryItemEntity>

    // Edit steps for the page in index order; the body sorts the time-ordered query's rows
    @Query("SELECT * FROM edit_history WHERE pageId = :pageId ORDER BY `index` ASC")
    suspend fun getHistoriesByPageId(pageId: Long): List<EditHistoryItemEntity> =
        getHistoriesForPage(pageId).sortedBy { it.index }
    @Query("DELETE FROM edit_history WHERE pageId = :pageId")
    suspend fun deleteByPageId(pageId: Long)

    @Query("SELECT * FROM edit_history ORDER BY time DESC LIMIT :limit")
    suspend fun getRecentHistories(limit: Long): List<EditHistoryItemEntity>
}
