/*
 * Pairs one scan history row with every PageEntity whose scanHistoryId equals its id, which Room
 * loads as a single result.
 */
package com.dp.smartscanner.room.entitys

import androidx.room.Embedded
import androidx.room.Relation

data class ScanWithPages(
    @Embedded
    val scanHistory:ScanHistoryEntity,
    @Relation(
        entity = PageEntity::class,
        parentColumn = "id",
        entityColumn = "scanHistoryId",
    )
    val historyStack:List<PageEntity>
)
