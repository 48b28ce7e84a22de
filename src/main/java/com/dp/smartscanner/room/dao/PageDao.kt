/*
 * Room data-access interface for page_table, where each page belongs to a scan history through
 * scanHistoryId and has an index that orders it. Writes use upsert, so saving a page whose id
 * already exists updates that row instead of failing. Reads return bare pages or, inside a
 * transaction, pages with their edit histories attached through PageWithHistories.
 */
package com.dp.smartscanner.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import androidx.room.Upsert
import com.dp.smartscanner.room.entitys.PageEntity
import com.dp.smartscanner.room.entitys.PageWithHistories

@Dao
interface PageDao {
    @Upsert
    suspend fun insertPage(page: PageEntity): Long


    @Delete
    suspend fun deletePage(page: PageEntity)

    @Upsert
    suspend fun insertPages(pages: List<PageEntity>): List<Long>

    @Transaction
    @Query("SELECT * FROM page_table")
    suspend fun getAllPagesWithHistories(): List<PageWithHistories>

    /**
     * Runs as a transaction so the page row and its related history rows are read together.
     */
    @Transaction
    @Query("SELECT * FROM page_table WHERE id = :pageId")
    suspend fun getPageWithHistories(pageId: Long): PageWithHistories

    @Query("SELECT * FROM page_table")
    suspend fun getAllPages(): List<PageEntity>

    @Query("SELECT * FROM page_table WHERE scanHistoryId = :scanHistoryId ORDER BY `index` ASC")
    suspend fun getPagesByScanHistoryId(scanHistoryId: Long): List<PageEntity>

    @Query("DELETE FROM page_table WHERE scanHistoryId = :scanHistoryId")
    suspend fun deletePagesByScanHistory(scanHistoryId: Long)


    @Query("SELECT COUNT(*) FROM page_table WHERE  scanHistoryId= :id")
    suspend fun getPageCountByScanId(id: Long): Int


    @Query("SELECT * FROM page_table WHERE id = :id")
    suspend fun getPageById(id: Long): PageEntity?

    @Update
    suspend fun updatePage(page: PageEntity)
}
