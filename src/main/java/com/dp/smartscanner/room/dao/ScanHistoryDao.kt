/*
 * Room data-access interface for scan_history, the record that groups scanned pages. Whole rows
 * are saved by upsert or plain update. Single fields are changed by targeted UPDATE queries for
 * name, isNew and resourceFromNetwork. Reads list all rows newest first, fetch one row by id or
 * type, or load a record with its pages in one transaction. Name search runs either through the
 * scan_history_fts full-text table or through a plain substring LIKE match.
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
import com.dp.smartscanner.room.entitys.ScanHistoryEntity
import com.dp.smartscanner.room.entitys.ScanWithPages

@Dao
interface ScanHistoryDao {
    @Upsert
    suspend fun insert(history: ScanHistoryEntity): Long
    @Upsert
    suspend fun insertAll (histories: List<ScanHistoryEntity>): List<Long>

    @Update
    suspend fun update(history: ScanHistoryEntity)

    @Delete
    suspend fun delete(history: ScanHistoryEntity)

    @Query("SELECT * FROM scan_history ORDER BY time DESC")
    suspend fun getAll(): List<ScanHistoryEntity>

    @Query("UPDATE scan_history SET name= :name WHERE id = :id")
    suspend fun renameScanHistory(id: Long, name: String)

    @Query("UPDATE scan_history SET resourceFromNetwork = :value WHERE id = :id")
    suspend fun updateResourceFromNetwork(id: Long, value: Long?)
    @Query("UPDATE scan_history SET isNew= :isNew WHERE id = :id")
    suspend fun updateIsNew(id:Long, isNew:Boolean)
    @Transaction
    @Query("SELECT * FROM scan_history WHERE id = :id")
    suspend fun getHistoryWithPages(id: Long): ScanWithPages


    @Query("SELECT * FROM scan_history WHERE id = :id")
    suspend fun getById(id: Long): ScanHistoryEntity?

    @Query("SELECT * FROM scan_history WHERE type = :type")
   suspend fun getByType(type:Long): ScanHistoryEntity


    @Query("DELETE FROM scan_history")
    suspend fun clearAll()

    /**
     * Joins each full-text hit back to its scan_history row through fts.rowid = sh.id, so query is
     * read as FTS MATCH syntax rather than a plain substring; results come newest first.
     */
    @Query("""
        SELECT sh.* FROM scan_history AS sh
        JOIN scan_history_fts AS fts ON sh.id = fts.rowid
        WHERE scan_history_fts MATCH :query
        ORDER BY sh.time DESC
    """)
    suspend fun searchByName(query: String): List<ScanHistoryEntity>

    @Query("SELECT * FROM scan_history WHERE name LIKE '%' || :query || '%'")
    suspend fun searchByNameSimple(query: String): List<ScanHistoryEntity>



}
