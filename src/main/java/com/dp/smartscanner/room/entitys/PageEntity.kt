/*
 * Room table row for one page of a scan history, pointing at its original resource with an edit
 * type and index.
 */
package com.dp.smartscanner.room.entitys

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.dp.smartscanner.activity.EditType

/**
 * Deleting the original resource or the scan history deletes the page, and that cascades on to its
 * edit history rows.
 */
@Entity(
    tableName = "page_table",
    indices = [Index("id")],
    foreignKeys = [
        ForeignKey(
            entity = TypedResourceEntity::class,
            parentColumns = ["id"],
            childColumns = ["originalResourceId"],
            onDelete = ForeignKey.CASCADE,
        ),
        ForeignKey(
            entity = ScanHistoryEntity::class,
            parentColumns = ["id"],
            childColumns = ["scanHistoryId"],
            onDelete = ForeignKey.CASCADE,
        ),
    ],
)
data class PageEntity(
    @ColumnInfo(name = "originalResourceId") val originalResourceId: Long,
    @ColumnInfo(name = "editType") val type: EditType,
    @ColumnInfo(name = "index") val index: Int,
    @ColumnInfo(name = "scanHistoryId") val scanHistoryId: Long,
    @PrimaryKey(autoGenerate = true) var id: Long? = null,
)
