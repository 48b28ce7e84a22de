/*
 * Plain bundle, not a table: a scan history row with three resources, a page count that defaults
 * to one, and pages that stay null until set.
 */
package com.dp.smartscanner.room.entitys

import com.dp.smartscanner.model.Page
import com.dp.smartscanner.model.TypedResource

data class ScanHistory(
    val historyEntity: ScanHistoryEntity,
    val resource: TypedResource,
    val handledResource: TypedResource,
    val resourceFromNetwork: TypedResource,
    val pageCount: Int = 1,
    var pages: List<Page>? = null
)
