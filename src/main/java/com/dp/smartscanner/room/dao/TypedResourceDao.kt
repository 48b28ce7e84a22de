/*
 * Room data-access interface for typed_resources, whose rows are looked up by uri or id. A
 * TypedResource model is converted to its entity before the upsert. Text search joins the
 * typed_resources_fts full-text table back to the main rows by rowid.
 */
package com.dp.smartscanner.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import androidx.room.Upsert
import com.dp.smartscanner.model.TypedResource
import com.dp.smartscanner.room.entitys.TypedResourceEntity

@Dao
interface TypedResourceDao {
    /**
     * Returns null without writing when toTypeResourceEntity gives null; otherwise it upserts the
     * entity and returns that row's id.
     */
    @Transaction
    suspend fun insert(uri: TypedResource): Long?{
        val res = uri.toTypeResourceEntity()?: return null
        return insert(res)
    }
    @Upsert()
    suspend fun insert(resource: TypedResourceEntity):Long


    @Upsert
    suspend fun insertAll(resources: List<TypedResourceEntity>): List<Long>

    @Update
    suspend fun update(resource: TypedResourceEntity)

    @Delete
    suspend fun delete(resource: TypedResourceEntity)

    @Query("SELECT * FROM typed_resources WHERE uri = :uri")
    suspend fun getByUri(uri: String): TypedResourceEntity?

    @Query("SELECT * FROM typed_resources WHERE id = :id")
    suspend fun getById(id: Long): TypedResourceEntity?

    @Query("SELECT * FROM typed_resources")
    suspend fun getAll(): List<TypedResourceEntity>

    /**
     * MATCH reads query as FTS syntax rather than a substring, and since no ORDER BY is given,
     * rows come back in no set order.
     */
    @Query("""
        SELECT tr.* FROM typed_resources AS tr
        JOIN typed_resources_fts AS fts ON tr.id = fts.rowid
        WHERE typed_resources_fts MATCH :query
    """)
    suspend fun searchByText(query: String): List<TypedResourceEntity>

    @Query("DELETE FROM typed_resources")
    suspend fun deleteAll()
}
