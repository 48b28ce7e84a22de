/*
 * Maps one scan record to the scan_history table, linking up to three rows in typed_resources by
 * id.
 */
package com.dp.smartscanner.room.entitys

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import com.dp.smartscanner.activity.EditType
import com.dp.smartscanner.model.CameraModel
import com.dp.smartscanner.model.DetectCategoryEnum

/**
 * All three foreign keys point at typed_resources.id, and deleting that resource sets the column
 * to null instead of deleting this row, so resourceId, handledResourceId and resourceFromNetwork
 * must stay nullable.
 */
@Entity(
    tableName = "scan_history",
    foreignKeys = [ForeignKey(
        entity = TypedResourceEntity::class,
        parentColumns = ["id"],
        childColumns = ["resourceId"],
        onDelete = ForeignKey.SET_NULL
    ), ForeignKey(
        entity = TypedResourceEntity::class,
        parentColumns = ["id"],
        childColumns = ["handledResourceId"],
        onDelete = ForeignKey.SET_NULL
    ), ForeignKey(
        entity = TypedResourceEntity::class,
        parentColumns = ["id"],
        childColumns = ["resourceFromNetwork"],
        onDelete = ForeignKey.SET_NULL
    )]
)
/**
 * id stays null until insert, when Room generates it; a new record defaults to isNew true with no
 * network resource or detect category.
 */
data class ScanHistoryEntity(
    @ColumnInfo(name = "type")
    val type: CameraModel,
    @ColumnInfo(name = "editeType")
    val editeType:EditType?,
    @ColumnInfo(name = "resourceId")
    var resourceId: Long?,
    @ColumnInfo(name = "time")
    val time:Long,
    @ColumnInfo(name = "handledResourceId")
    var handledResourceId: Long?,
    @ColumnInfo(name = "name")
    var name: String?,
    @ColumnInfo(name = "isNew")
    var isNew: Boolean = true,
    @ColumnInfo(name = "resourceFromNetwork")
    var resourceFromNetwork: Long? = null,
    @ColumnInfo(name = "detectCategory")
    val detectCategory:DetectCategoryEnum? = null,
    @PrimaryKey(autoGenerate = true) var id: Long? = null,
)
