/*
 * Finds scan histories whose name matches the keyword and expands each one into a ScanHistory by
 * loading its original, handled and network resources plus its page count. Cancellation is checked
 * before and after the name query and before each row, so a cancelled search stops between
 * database calls instead of finishing every lookup.
 */
package com.dp.smartscanner.room

import android.content.Context
import com.dp.smartscanner.model.TypedResource
import com.dp.smartscanner.room.entitys.ScanHistory
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.coroutineContext

suspend fun searchAllCancellable(context: Context, keyword: String): List<ScanHistory> {
    val db = AppDatabase.getDatabase(context)
    val scanHistoryDao = db.scanHistoryDao()
    val typedResourceDao = db.typedResourceDao()
    val pageDao = db.pageDao()
    coroutineContext.ensureActive()
    val scanHistoryEntities = scanHistoryDao.searchByNameSimple(keyword)
    coroutineContext.ensureActive()
    return scanHistoryEntities.map { entity ->
        coroutineContext.ensureActive()
        // A missing id or a missing row gives TypedResource.Empty, while entity.id!! expects every
        // returned row to carry an id.
        ScanHistory(
            historyEntity = entity,
            resource = entity.resourceId?.let { typedResourceDao.getById(it)?.toTypedResource() }
                ?: TypedResource.Empty,
            handledResource = entity.handledResourceId?.let { typedResourceDao.getById(it)?.toTypedResource() }
                ?: TypedResource.Empty,
            resourceFromNetwork = entity.resourceFromNetwork?.let { typedResourceDao.getById(it)?.toTypedResource() }
                ?: TypedResource.Empty,
            pageCount = pageDao.getPageCountByScanId(entity.id!!)
        )
    }
}
