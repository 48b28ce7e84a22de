/*
 * Room table row for one editing step of a page: the resource the step started from, the resource
 * it produced, the operation, its index and time, and an optional manual-edit resource.
 */
package com.dp.smartscanner.room.entitys

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import com.dp.smartscanner.model.OperationType

/**
 * The primary key is the pair of page and produced resource, so a second row with the same pair
 * conflicts. Deleting the page, the source resource or the produced resource deletes this row as
 * well. Deleting the manual-edit resource only sets manualEditResourceId to null, which is why
 * that field is nullable.
 */
@Entity(
    tableName = "edit_history",
    primaryKeys = ["pageId", "handledResourceId"],
    indices = [Index("handledResourceId"), Index("pageId")],
    foreignKeys = [
        ForeignKey(
            entity = TypedResourceEntity::class,
            parentColumns = ["id"],
            childColumns = ["fromResourceId"],
            onDelete = ForeignKey.CASCADE
        ),
        ForeignKey(
            entity = TypedResourceEntity::class,
            parentColumns = ["id"],
            childColumns = ["handledResourceId"],
            onDelete = ForeignKey.CASCADE
        ),
        ForeignKey(
            entity = TypedResourceEntity::class,
            parentColumns = ["id"],
            childColumns = ["manualEditResourceId"],
            onDelete = ForeignKey.SET_NULL
        ),
        ForeignKey(
            entity = PageEntity::class,
            parentColumns = ["id"],
            childColumns = ["pageId"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
data class EditHistoryItemEntity(
    @ColumnInfo(name = "pageId") val pageId: Long,
    @ColumnInfo(name = "fromResourceId") val fromResourceId: Long,
    @ColumnInfo(name = "handledResourceId") val handledResourceId: Long,
    @ColumnInfo(name = "operation") val operation: OperationType,
    @ColumnInfo(name = "index") val index: Int,
    @ColumnInfo(name = "time") val time: Long,
    @ColumnInfo(name = "manualEditResourceId") val manualEditResourceId: Long? = null
) {
    /**
     * Prints every column in declaration order.
     */
    override fun toString(): String {
        return "EditHistoryItemEntity(pageId=$pageId, fromResourceId=$fromResourceId, " +
                "handledResourceId=$handledResourceId, operation=$operation, index=$index, " +
                "time=$time, manualEditResourceId=$manualEditResourceId)"
    }
}
