/*
 * Room relation result that pairs a page with every edit history row whose pageId matches the page
 * id.
 */
package com.dp.smartscanner.room.entitys

import androidx.room.Embedded
import androidx.room.Relation

data class PageWithHistories(
    @Embedded val page: PageEntity,
    @Relation(
        entity = EditHistoryItemEntity::class,
        parentColumn = "id",
        entityColumn = "pageId"
    )
    val historyStack: List<EditHistoryItemEntity>,
)
