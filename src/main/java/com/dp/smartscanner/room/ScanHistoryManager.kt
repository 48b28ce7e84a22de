/*
 * Stores and rebuilds scan histories in the app database, spread over history headers, pages,
 * edit-history items and typed resources that point at each other by id. Every write first inserts
 * resources to get their ids, then inserts or updates the rows that reference them, and the save
 * methods raise the free usage count only once a new header row exists. Reads turn each stored id
 * back into a TypedResource, using TypedResource.Empty when an id is null or no longer resolves,
 * and attach the page count. retrievePages builds on loadHistoryById and adds full pages with
 * their edit stacks.
 */
package com.dp.smartscanner.room

import android.content.Context
import com.dp.smartscanner.activity.EditType
import com.dp.smartscanner.ar.ArResult
import com.dp.smartscanner.model.CameraModel
import com.dp.smartscanner.model.DetectCategoryEnum
import com.dp.smartscanner.model.EditHistoryItem
import com.dp.smartscanner.model.Page
import com.dp.smartscanner.model.TypedResource
import com.dp.smartscanner.room.entitys.EditHistoryItemEntity
import com.dp.smartscanner.room.entitys.PageEntity
import com.dp.smartscanner.room.entitys.ScanHistory
import com.dp.smartscanner.room.entitys.ScanHistoryEntity
import com.dp.smartscanner.utils.DpPersist
import com.dp.smartscanner.utils.gson
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

object ScanHistoryManager {
    /**
     * Set to true by every method here that writes, before any database work, including a
     * savePagesHistory call that returns early; nothing in this object sets it back.
     */
    var dataChangeed = true

    /**
     * Returns null when no header row has this id; otherwise replaces the header's pages with the
     * stored pages, each rebuilt with its edit stack.
     */
    suspend fun retrievePages(context: Context, id: Long): ScanHistory? {
        val db = AppDatabase.getDatabase(context)
        val historyDao = db.scanHistoryDao()
        val resourceDao = db.typedResourceDao()
        val editHistoryDao = db.editHistoryDao()
        val pageDao = db.pageDao()
        val history: ScanHistory = loadHistoryById(context, id) ?: return null

        val pages = ArrayList<Page>()
        val pageEntities = pageDao.getPagesByScanHistoryId(id)
        for (pageEntity in pageEntities) {
            // A page whose original resource row is missing is left out entirely rather than added
            // with an empty resource.
            val pageResource = resourceDao.getById(pageEntity.originalResourceId)?.toTypedResource()
                ?: continue
            // The !! relies on page rows read from the database always carrying their generated
            // id.
            val historyEntities = editHistoryDao.getHistoriesByPageId(pageEntity.id!!)
            val editHistory = ArrayList<EditHistoryItem>()
            for (editHistoryItemEntity in historyEntities) {
                // The continue inside the arguments skips just this edit item when its from or
                // handled resource no longer resolves; a missing manual-edit resource falls back
                // to TypedResource.Empty instead.
                val editHistoryItem = EditHistoryItem(
                    resourceDao.getById(editHistoryItemEntity.fromResourceId)
                        ?.toTypedResource() ?: continue,
                    resourceDao.getById(editHistoryItemEntity.handledResourceId)
                        ?.toTypedResource() ?: continue,
                    editHistoryItemEntity.operation,
                    editHistoryItemEntity.manualEditResourceId?.let { resourceDao.getById(it)?.toTypedResource() } ?: TypedResource.Empty,
                    editHistoryItemEntity.time
                )

                editHistory.add(editHistoryItem)
            }
            val page = Page(pageResource, pageEntity.type, editHistory)
            pages.add(page)
        }
        // Pages keep the order in which the DAO returned them.
        history.pages = pages
        return history
    }

    /**
     * Returns the new header id, or null when the header insert throws.
     */
    suspend fun savePagesHistory(
        context: Context,
        pages: List<Page>,
        type: CameraModel,
        editeType: EditType,
        name: String,
        oldHistory: ScanHistory? = null
    ): Long? {
        dataChangeed = true
        val db = AppDatabase.getDatabase(context)
        val scanDao = db.scanHistoryDao()
        val resourceDao = db.typedResourceDao()
        val editHistoryDao = db.editHistoryDao()
        val pageDao = db.pageDao()

        // With an existing history nothing is written, neither resources, pages nor the usage
        // count; only its stored id is returned.
        if(oldHistory!= null){
            return oldHistory.historyEntity.id
        }
        // The header's cover and result come from the first page only: its original and the
        // handled output of its last edit. With an empty list both ids stay null.
        val originalResource = pages.firstOrNull()?.originalUri
        val resourceId = if (originalResource != null) {
            resourceDao.insert(originalResource)
        } else {
            null
        }
        val resultResource = pages.firstOrNull()?.lastEdit()?.handledResource
        val resultId = if (resultResource != null) {
            resourceDao.insert(resultResource)
        } else {
            null
        }
        val scanHistoryEntity = ScanHistoryEntity(type, editeType, resourceId,
            System.currentTimeMillis(), resultId, name, true)


        // The header id is copied onto the entity so it matches the stored row; any insert
        // exception ends the save before pages are written.
        val scanHistoryEntityId = try {
            scanDao.insert(scanHistoryEntity).also { scanHistoryEntity.id = it }
        } catch (e: Exception) {
            return null
        }

        // index is the page's position, stored so the order can be rebuilt; a page whose resource
        // insert yields null, or whose page insert returns -1L, is skipped without stopping the
        // other pages.
        pages.forEachIndexed { index, page ->
            val pageResourceId = resourceDao.insert(page.originalUri) ?: return@forEachIndexed
            val pageId = pageDao.insertPage(PageEntity(pageResourceId, page.editType, index, scanHistoryEntityId))
            if(pageId == -1L)return@forEachIndexed

            // This inner index shadows the page index and numbers the edits, e.g. a page with
            // three edits stores 0, 1, 2; the labelled return here leaves only this edit item, not
            // the page.
            page.historyStack.forEachIndexed { index, history ->
                val fromResourceId = resourceDao.insert(history.fromResource) ?: return@forEachIndexed
                val handledResourceId = resourceDao.insert(history.handledResource) ?: return@forEachIndexed

                // The stored resources are read back; the results are not used
                resourceDao.getById(fromResourceId)
                resourceDao.getById(handledResourceId)
                // The manual-edit id may be null and is stored as such.
                val maniId = resourceDao.insert(history.manualEditResource)
                editHistoryDao.insert(EditHistoryItemEntity(pageId, fromResourceId, handledResourceId, history.operation, index, history.time, maniId))
            }
        }

        // The usage count rises only after a new history is written.
        DpPersist.incrementFreeUsageCount(context)
        return scanHistoryEntityId
    }

    /**
     * Runs on the caller's dispatcher, unlike searchAllCancellable; each header gets its three
     * resources resolved and its page count, with the !! relying on stored rows having ids.
     */
    suspend fun loadAllHistory(context: Context): List<ScanHistory> {
        val db = AppDatabase.getDatabase(context)
        val scanHistory = db.scanHistoryDao()
        val resourceDao = db.typedResourceDao()
        val pageDao = db.pageDao()
        val list = ArrayList<ScanHistory>()
        for (item in scanHistory.getAll()) {
           val history = ScanHistory(item, item.resourceId?.let {
                resourceDao.getById(it)?.toTypedResource() } ?: TypedResource.Empty, item.handledResourceId?.let {
               resourceDao.getById(it)?.toTypedResource() } ?: TypedResource.Empty, item.resourceFromNetwork?.let { resourceDao.getById(it)?.toTypedResource() } ?: TypedResource.Empty,
               pageDao.getPageCountByScanId(item.id!!).toInt())
            list.add(history)
        }
        return list
    }

    /**
     * Same assembly as loadAllHistory for a single row; returns null when the id is unknown.
     */
    suspend fun loadHistoryById(context: Context, id: Long): ScanHistory? {
        val db = AppDatabase.getDatabase(context)
        val scanHistory = db.scanHistoryDao()
        val resourceDao = db.typedResourceDao()
        val pageDao = db.pageDao()
        val scanHistoryEntity = scanHistory.getById(id) ?: return null
        return ScanHistory(  scanHistoryEntity,
            scanHistoryEntity.resourceId?.let { resourceDao.getById(it)?.toTypedResource() } ?: TypedResource.Empty,
            scanHistoryEntity.handledResourceId?.let { resourceDao.getById(it)?.toTypedResource() } ?: TypedResource.Empty,
            scanHistoryEntity.resourceFromNetwork?.let { resourceDao.getById(it)?.toTypedResource() } ?: TypedResource.Empty,
            pageDao.getPageCountByScanId(scanHistoryEntity.id!!).toInt())
    }



    /**
     * The ArResult is serialized with gson and stored as a JSON resource whose id goes into the
     * same constructor slot that savePagesHistory uses for its result id.
     */
    suspend fun saveArMeasureHistory(context: Context, image: TypedResource, arResult: ArResult, name: String): ScanHistoryEntity? {
        dataChangeed = true
        val db = AppDatabase.getDatabase(context)
        val scanHistory = db.scanHistoryDao()
        val typedResource = db.typedResourceDao()
        val rule = typedResource.insert(image)
        val networkJson = typedResource.insert(TypedResource.Json(json = gson.toJson(arResult)))
        // Only -1L from the image insert counts as failure; a null id passes and is saved as a
        // null resource id. The two save methods below follow the same rule.
        if (rule != null && rule == -1L) {
            return null
        }

        val scanHistoryEntity = ScanHistoryEntity(CameraModel.AR_MEASURE, null, rule,
            System.currentTimeMillis(), networkJson, name)
        val scanHistoryEntityId = scanHistory.insert(scanHistoryEntity)
        // On success the generated id is set on the returned entity and the free usage count
        // rises; a -1L header insert returns null without counting.
        if (scanHistoryEntityId != -1L) {
            scanHistoryEntity.id = scanHistoryEntityId
            DpPersist.incrementFreeUsageCount(context)
            return scanHistoryEntity
        }
        return null
    }

    /**
     * Same flow as saveArMeasureHistory, but typed as CameraModel.Count and with no JSON resource.
     */
    suspend fun saveCountHistory(context: Context, image: TypedResource, name: String): ScanHistoryEntity? {
        dataChangeed = true
        val db = AppDatabase.getDatabase(context)
        val scanHistory = db.scanHistoryDao()
        val typedResource = db.typedResourceDao()
        val rule = typedResource.insert(image)
        if (rule != null && rule == -1L) {
            return null
        }
        val scanHistoryEntity = ScanHistoryEntity(CameraModel.Count, null, rule,
            System.currentTimeMillis(),null, name)
        val scanHistoryEntityId = scanHistory.insert(scanHistoryEntity)
        if (scanHistoryEntityId != -1L) {
            scanHistoryEntity.id = scanHistoryEntityId
            DpPersist.incrementFreeUsageCount(context)
            return scanHistoryEntity
        }
        return null
    }

    /**
     * Same flow as saveCountHistory, typed as CameraModel.Recognize and storing the detected
     * category on the header.
     */
    suspend fun saveDetectObjectHistory(context: Context, image: TypedResource, name: String, type: DetectCategoryEnum): ScanHistoryEntity? {
        dataChangeed = true
        val db = AppDatabase.getDatabase(context)
        val scanHistory = db.scanHistoryDao()
        val typedResource = db.typedResourceDao()
        val rule = typedResource.insert(image)
        if (rule != null && rule == -1L) {
            return null
        }
        val scanHistoryEntity = ScanHistoryEntity(CameraModel.Recognize, null, rule,
            System.currentTimeMillis(), null, name, true, null, type)
        val scanHistoryEntityId = scanHistory.insert(scanHistoryEntity)
        if (scanHistoryEntityId != -1L) {
            scanHistoryEntity.id = scanHistoryEntityId
            DpPersist.incrementFreeUsageCount(context)
            return scanHistoryEntity
        }
        return null
    }

    /**
     * Mutates and writes back the given entity: a json string becomes a new JSON resource
     * referenced by resourceFromNetwork, and a handled resource becomes handledResourceId. With
     * both null, the entity is updated unchanged. Returns null and skips the update when either
     * insert returns -1L.
     */
    suspend fun updateCountHistory(context: Context,
                                   history: ScanHistoryEntity, json: String? = null, handledResource: TypedResource? = null): ScanHistoryEntity?
     {
        dataChangeed = true
        val db = AppDatabase.getDatabase(context)
        val scanHistory = db.scanHistoryDao()
        val scanHistoryEntity = history
        if (json != null) {
            val item = TypedResource.Json(json = json)
            val jsonResourceId = db.typedResourceDao().insert(item)
            if (jsonResourceId != null && jsonResourceId == -1L) {
                return null
            }
            scanHistoryEntity.resourceFromNetwork = jsonResourceId
        }

        handledResource?.let {
            val jsonResourceId = db.typedResourceDao().insert(handledResource)
            if (jsonResourceId != null && jsonResourceId == -1L) {
                return null
            }
            scanHistoryEntity.handledResourceId =  jsonResourceId
        }
        scanHistory.update(scanHistoryEntity)
        return scanHistoryEntity
    }

    /**
     * Changes only the resourceFromNetwork column through the DAO and leaves the passed entity's
     * field as it was; returns quietly on a -1L insert or a header with no id.
     */
    suspend fun updateNetworkResourceHistory(context: Context, scanHistory: ScanHistoryEntity, json: String) {
        dataChangeed = true
        val db = AppDatabase.getDatabase(context)
        val scanHistoryDao = db.scanHistoryDao()
        val typedResource = db.typedResourceDao()
        val item = TypedResource.Json(json = json)
        val jsonResourceId = typedResource.insert(item)
        if (jsonResourceId != null && jsonResourceId == -1L) {
            return
        }
        if (scanHistory.id == null) return
        val id = scanHistory.id
        scanHistoryDao.updateResourceFromNetwork(id!!, jsonResourceId)
    }

    suspend fun renameScanHistory(context: Context, scanHistory: ScanHistoryEntity, name: String) {
        dataChangeed = true
        val ents = scanHistory.id
        val db = AppDatabase.getDatabase(context)
        // A null id makes the !! throw inside the try, so it is swallowed like any other failure.
        try {
            db.scanHistoryDao().renameScanHistory(ents!!, name)
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Throwable) {
            // A failed rename is ignored: the callers launch it without a catch
        }
    }


    /**
     * Switches to Dispatchers.IO for the whole search and builds each match the way loadAllHistory
     * does; the list on the block's last line is the result.
     */
    suspend fun searchAllCancellable(context: Context, keyword: String): List<ScanHistory> = withContext(Dispatchers.IO) {
        val db = AppDatabase.getDatabase(context)
        val resourceDao = db.typedResourceDao()
        val pageDao = db.pageDao()
        val res = ArrayList<ScanHistory>()
        for (item in db.scanHistoryDao().searchByNameSimple(keyword)) {
            // Stops the search as soon as the caller is cancelled
            ensureActive()
            val history = ScanHistory(
                item,
                item.resourceId?.let { resourceDao.getById(it)?.toTypedResource() } ?: TypedResource.Empty,
                item.handledResourceId?.let { resourceDao.getById(it)?.toTypedResource() } ?: TypedResource.Empty,
                item.resourceFromNetwork?.let { resourceDao.getById(it)?.toTypedResource() } ?: TypedResource.Empty,
                pageDao.getPageCountByScanId(item.id!!).toInt()
            )
            res.add(history)
        }
        res
    }

}
