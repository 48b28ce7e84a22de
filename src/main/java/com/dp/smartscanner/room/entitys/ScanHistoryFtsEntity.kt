/*
 * Declares an FTS4 full-text index over scan_history's name column, which Room keeps in step with
 * the content table.
 */
package com.dp.smartscanner.room.entitys

import androidx.room.Entity
import androidx.room.Fts4

@Entity(tableName = "scan_history_fts")
@Fts4(contentEntity = ScanHistoryEntity::class)
data class ScanHistoryFtsEntity(
    val name: String?
)
