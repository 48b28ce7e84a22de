/*
 * Holds the pages of one editing session, runs the recognition, enhancement, table or card-crop
 * step for the current edit type on them, and exports the results. Pages live in a LiveData list,
 * and each page records results as EditHistoryItem entries on its history stack. The type setter
 * picks the operation that doAllPage applies to every page through doOnePage and doOperationImage.
 * Card layouts are cached per CredentialLayoutType, with the Single list as the source for the
 * others. Bitmaps are cached weakly by resource, and per-page StateFlows tell observers when a
 * page changes.
 */
package com.dp.smartscanner.vm

import android.content.Context
import android.graphics.Bitmap
import android.util.SizeF
import android.widget.Toast
import androidx.core.net.toFile
import androidx.core.net.toUri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dp.smartscanner.R
import com.dp.smartscanner.activity.DocumentEditeActivity
import com.dp.smartscanner.activity.EditType
import com.dp.smartscanner.app.App
import com.dp.smartscanner.model.EditHistoryItem
import com.dp.smartscanner.model.OperationType
import com.dp.smartscanner.model.Page
import com.dp.smartscanner.model.PageEvent
import com.dp.smartscanner.model.TargetedEditAction
import com.dp.smartscanner.model.TypedResource
import com.dp.smartscanner.model.splitPages
import com.dp.smartscanner.module.ocr.OCRManager
import com.dp.smartscanner.module.pdf.CredentialLayoutType
import com.dp.smartscanner.module.pdf.SimplePdfWriter
import com.dp.smartscanner.room.ScanHistoryManager
import com.dp.smartscanner.room.entitys.ScanHistory
import com.dp.smartscanner.ui.fragment.AbstractPage
import com.dp.smartscanner.ui.fragment.loadAndLayoutCredentialPage
import com.dp.smartscanner.utils.FileCacheManager
import com.dp.smartscanner.utils.PdfRender
import com.dp.smartscanner.utils.ScanInfoUtil
import com.dp.smartscanner.utils.ShareUtil
import com.dp.smartscanner.utils.combineImageFilesVertically
import com.dp.smartscanner.utils.cropImageRect
import com.dp.smartscanner.utils.cropImageRectFRatio
import com.dp.smartscanner.utils.saveBitmap
import com.dp.smartscanner.utils.extensions.copyToClipboard
import com.dp.smartscanner.weight.ExportWays
import com.dp.smartscanner.weight.MaskType
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DocumentEditeViewModel : ViewModel() {
    /**
     * Every resource ever passed to splitUris, accumulated across calls; clear() walks it to close
     * PDF renderers.
     */
    private var uris: List<TypedResource>? = null
    /**
     * Operations doAllPage applies to each page. The type setter rebuilds it with exactly one
     * entry.
     */
    private val needOperationToAllPageList = arrayListOf<OperationType>()
    /**
     * Indexed by CredentialLayoutType ordinal. A slot stays null until changeLayout stores or
     * derives that layout's page list.
     */
    private val pagesLayoutArray by lazy { Array<List<Page>?>(4) { null } }
    var currentLayoutType: CredentialLayoutType = CredentialLayoutType.Single


    val fileNameFlow = MutableStateFlow("")

    var type: EditType = EditType.OCR
        set(value) {
            field = value
            // Cleared first so that switching type replaces the page operation rather than adding
            // to it.
            needOperationToAllPageList.clear()
            when (value) {
                EditType.OCR -> {
                    needOperationToAllPageList.add(OperationType.OCR)
                }

                EditType.DOCUMENT_SCAN -> {
                    needOperationToAllPageList.add(OperationType.DOC_ENHANCE)
                }

                EditType.TABLE -> {
                    needOperationToAllPageList.add(OperationType.TABLE)
                }

                EditType.CARD -> {
                    needOperationToAllPageList.add(OperationType.CROP_CREDENTIAL)
                }

            }
            // 每次切换编辑类型时重新生成文件名
            viewModelScope.launch {
                // The name is emitted from a coroutine, so fileNameFlow still holds the previous
                // name right after the assignment returns.
                fileNameFlow.emit(ScanInfoUtil.getFileName(type.toCameraModel()))
            }
        }

    /**
     * Every operation takes the same input, the page's latest manual resource, so results are not
     * chained. Operations already found in the history are skipped. A failure returns null, but
     * results pushed before it stay on the stack. The return is the top history item's result,
     * which may predate this call: an OCR page already recognized returns its old text without new
     * work.
     */
    private suspend fun doOnePage(page: Page, operations: List<OperationType>): TypedResource? {
        if (operations.isEmpty()) return null
        val oc = page.lastImageManualResource()
        operations.forEach { op ->
            if (page.findHistoryByOperation(op) == null) {
                val operatorItem = doOperationImage(oc, op)
                if (operatorItem != null) {
                    page.pushHandled(operatorItem)
                } else {
                    return null
                }
            }
        }
        return page.historyStack.lastOrNull()?.handledResource
    }

    fun addPages(position: Int, list: List<TypedResource>) {

        // New pages go only into the live list, not into the cached layout lists.
        val pages = splitUris(list, type).toMutableList()

        val temp = _pages.value?.toMutableList() ?: mutableListOf<Page>()
        // position must lie between 0 and the list size, or addAll throws.
        temp.addAll(position, pages)
        _pages.value = temp
    }

    fun changeLayout(layoutType: CredentialLayoutType) {
        // Re-selecting the active layout does nothing, so the cached list is not overwritten.
        if (layoutType == currentLayoutType) {
            return
        }
        var newPages = pagesLayoutArray[layoutType.ordinal]
        // The outgoing layout's list is saved before switching, so edits made in it come back when
        // it is selected again.
        pagesLayoutArray[currentLayoutType.ordinal] = pages.value
        // The Single slot is filled on the first switch away from Single, because
        // currentLayoutType starts as Single and that call stores the current pages there.
        val originalPages = pagesLayoutArray[CredentialLayoutType.Single.ordinal]!!
        if (newPages == null) {
            // A derived layout is split from the Single pages only once and reused afterwards.
            newPages = splitPages(originalPages, layoutType)
        }
        pagesLayoutArray[layoutType.ordinal] = newPages
        // The list is posted asynchronously, but currentLayoutType changes at once, so pages.value
        // can lag behind it briefly.
        _pages.postValue(newPages!!)
        currentLayoutType = layoutType
    }

    fun clear() {
        viewModelScope.launch {
            // Nothing to close if splitUris never ran.
            val uris = this@DocumentEditeViewModel.uris ?: return@launch
            uris.forEach { uri ->
                if (uri is TypedResource.Pdf) {
                    // The renderers PdfRender keeps open for every splitUris input are closed here.
                    PdfRender.close(uri.uri)
                }
            }
        }
    }

    fun copyAllPageText(context: Context) {
        val allPages = pages.value ?: return
        val allText = StringBuilder()
        // Uses each page's latest text result with the user's edit of it (a table keeps its text
        // as that edit), else its original resource when that is text. The texts are joined with
        // no separator.
        allPages.forEach { page ->

            val find = page.historyStack.lastOrNull {
                it.handledResource is TypedResource.Text || it.manualEditResource is TypedResource.Text
            }
            val pageText = if (find != null) {
                TypedResource.Text(text = find.currentText())
            } else {
                page.originalUri
            } as? TypedResource.Text
            if (pageText != null) allText.append(pageText.text)
        }
        // Pages without any text give a hint toast instead of an empty clipboard entry.
        if (allText.isEmpty()) {
            Toast.makeText(context, R.string.no_text_to_copy, Toast.LENGTH_SHORT).show()
            return
        }
        val text = allText.toString()
        context.copyToClipboard("OCR", text)
        Toast.makeText(context, R.string.copy_success, Toast.LENGTH_SHORT).show()
    }

    suspend fun CoroutineScope.doAllPage(): List<TypedResource?> {
        // 优先使用单页布局下的页面列表，没有时使用当前页面列表
        val allPages =
            (if (currentLayoutType == CredentialLayoutType.Single) pages.value else null)
                ?: pagesLayoutArray[CredentialLayoutType.Single.ordinal] ?: pages.value
                ?: return emptyList()
        // Each page runs in its own IO coroutine. awaitAll keeps page order, and a page with no
        // result contributes null.
        return allPages.map { page ->
            async(Dispatchers.IO) {
                doOnePage(page, needOperationToAllPageList)
            }
        }.awaitAll()
    }

    /**
     * Returns an item pairing the input with its result, or null when the engine fails or the
     * input does not fit the operation.
     */
    suspend fun doOperationImage(oc: TypedResource, operationType: OperationType): EditHistoryItem? {
        return when (operationType) {
            OperationType.OCR -> {
                val result = OCRManager.ocr(oc).getOrNull() ?: return null
                EditHistoryItem(
                    oc,
                    TypedResource.Text(text = result.allContent), operationType
                )
            }

            OperationType.DOC_ENHANCE -> {
                val result = OCRManager.docEnhance(oc).getOrNull() ?: return null
                EditHistoryItem(oc, result.enhanceImage, operationType)
            }

            OperationType.CROP_CREDENTIAL -> {
                if (oc !is TypedResource.Image) {
                    return null
                }
                // A mask type of 0 or below rejects the crop. Any other value indexes
                // MaskType.entries.
                if (oc.maskType <= 0) {
                    return null
                }

                val maskType = MaskType.entries[oc.maskType]

                val cropArea = oc.cropArea
                if (cropArea == null) {
                    try {
                        // Without a stored crop area, the first recognized region's location is
                        // used. An empty recognition list makes first() throw, and the catch turns
                        // that into null.
                        val result = OCRManager.docRecognition(oc).getOrNull() ?: return null

                        val mBitmap = loadBitmap(App.context!!, oc, null)
                            ?.cropImageRect(result.recognitions.first().location)
                            ?: return null

                        val file = mBitmap.saveBitmap() ?: return null

                        val uri = file.toUri()

                        EditHistoryItem(
                            oc,
                            TypedResource.Image(uri, maskType = maskType.ordinal),
                            operationType
                        )
                    } catch (e: Exception) {
                        null
                    }
                } else {
                    // A stored crop area is applied as ratios of the bitmap size instead of
                    // running recognition.
                    val mBitmap = loadBitmap(App.context!!, oc, null)
                        ?.cropImageRectFRatio(cropArea) ?: return null

                    val file = mBitmap.saveBitmap() ?: return null

                    val uri = file.toUri()

                    EditHistoryItem(
                        oc,
                        TypedResource.Image(uri, maskType = maskType.ordinal),
                        operationType
                    )
                }
            }

            OperationType.TABLE -> {
                val result = OCRManager.tableRecognition(oc).getOrNull() ?: return null
                // The table resource is the handled result, and its text form is passed as the
                // fourth argument, which copyAllPageText later reads as the page text.
                EditHistoryItem(
                    oc,
                    result.table,
                    operationType,
                    TypedResource.Text(text = result.toText())
                )
            }

            else -> null
        }

    }

    /**
     * @param scop 协程作用域
     * @param context 上下文
     * @param exportType 导出方式
     * @return 是否导出成功
     */
    suspend fun exportAllPage(
        scop: CoroutineScope,
        context: Context,
        exportType: ExportWays
    ): Boolean {
        // Runs the pending operations first. Nulls are dropped, so an index in list can differ
        // from the page index once a page fails.
        val list = scop.doAllPage().filterNotNull()
        // Card pages always take the layout path: the list changeLayout cached for the current
        // layout other than Single, or the current pages. Other types get null.
        val croppedPages = (if (currentLayoutType == CredentialLayoutType.Single) null else pagesLayoutArray[currentLayoutType.ordinal])
            ?: pages.value?.takeIf { type == EditType.CARD }
        // Every branch returns except COPY_ALL_TEXT, which falls through to the final false.
        when (exportType) {
            ExportWays.PDF -> {
                val writer = SimplePdfWriter(context)
                // 如果存在卡证布局页，统一走布局后的图片
                if (croppedPages != null) {
                    croppedPages.forEach { page ->
                        val bmp = loadAndLayoutCredentialPage(page, this, context)
                        writer.addImageFullPage(bmp)
                    }
                } else {
                    // 普通流程：直接基于执行结果导出
                    list.forEach { item ->
                        when (item) {
                            is TypedResource.Text -> writer.addTextPage(item.text)
                            else -> {
                                val bmp = loadBitmap(context, item, null)
                                if (bmp != null) writer.addImagePage(bmp)
                            }
                        }
                    }
                }

                // The PDF is written to a private file first. A write failure ends the export with
                // false.
                val outFile = try {
                    FileCacheManager.createPrivateFile(".pdf").also {
                        writer.writeToFile(it)
                    }
                } catch (e: Exception) {
                    return false
                }
                val savedUri = try {
                    // The writer is closed only after the file has been written.
                    writer.close()
                    val uri = ShareUtil.savePdfCompat(
                        context,
                        outFile,
                        "${fileNameFlow.value}.pdf"
                    )
                    // The success toast is shown on the main thread, and only when the save
                    // returned a URI.
                    if (uri != null) {
                        withContext(Dispatchers.Main) {
                            Toast.makeText(
                                context,
                                R.string.save_success_download,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                    uri
                } catch (e: Exception) {
                    return false

                }
                try {
                    ShareUtil.openPdfExternally(context, savedUri, outFile)
                } catch (e: Exception) {
                    return false
                }
                return true
            }

            ExportWays.LONG_IMAGE -> {
                // Stacks all results into one tall bitmap and saves it once as a single JPEG.
                val bitmap = list.combineImageFilesVertically() ?: return false
                val file = bitmap.saveBitmap() ?: return false
                val uri = TypedResource.Image(file.toUri())
                val success = ShareUtil.saveToPictures(
                    context,
                    listOf("${fileNameFlow.value}.jpg" to uri)
                )
                // Counts as success when at least one image was saved.
                return success.isNotEmpty()
            }

            ExportWays.COPY_ALL_TEXT -> {
                copyAllPageText(context)
            }

            ExportWays.DOWNLOAD_EXCEL -> {
                // Only the first result is exported, and only if it is an Excel resource.
                val excel = list.firstOrNull() as? TypedResource.Excel ?: return false
                ShareUtil.exportExcelCompat(context, excel.uri.toFile(), "${fileNameFlow.value}.xlsx")
                return true
            }

            ExportWays.SHARE_EXCEL -> {
                val excel = list.firstOrNull() as? TypedResource.Excel ?: return false
                ShareUtil.openXlsxExternally(context, excel.uri.toFile())
                return true
            }

            ExportWays.ALBUM -> {
                val pages: List<TypedResource> = if (croppedPages != null) {
                    croppedPages.map { page ->
                        val bmp = loadAndLayoutCredentialPage(page, this, context)
                        // Each laid-out page is rendered and saved to a new file before saving to
                        // the album; a page that cannot be saved fails the export.
                        TypedResource.Image(bmp.saveBitmap()?.toUri() ?: return false)
                    }
                } else list
                val savedUris = ShareUtil.saveToPictures(
                    context,
                    pages.mapIndexed { index, item ->
                        "${fileNameFlow.value}-${index}.jpg" to item
                    }
                )
                return savedUris.isNotEmpty()
            }
        }
        // Only COPY_ALL_TEXT reaches this line, so that export reports false even after text was
        // copied.
        return false
    }

    fun getPage(index: Int): Page {
        // Throws if the list was never set or the index is out of range.
        return pages.value!![index]
    }

    suspend fun loadBitmap(
        context: Context,
        pageUri: TypedResource,
        requireSize: SizeF?,
        saveCache: Boolean = true
    ): Bitmap? {
        // The cache holds weak references, so a hit happens only while the bitmap has not been
        // collected.
        val cache = dataCache[pageUri]?.weakBitmap?.get()

        if (cache != null) {
            return cache
        }

        val loaded = pageUri.loadBitmap(context, requireSize)

        // Callers pass saveCache = false to keep a loaded bitmap out of the cache.
        if (loaded != null && saveCache) {
            saveBitmapCache(pageUri, loaded)
        }

        return loaded
    }

    fun loadFromHistory(activity: DocumentEditeActivity, id: Long) {
        viewModelScope.launch {
            scanHistory = ScanHistoryManager.retrievePages(activity, id)
            val pages = scanHistory?.pages
            if (pages.isNullOrEmpty()) {
                Toast.makeText(
                    activity,
                    R.string.loading_failed,
                    Toast.LENGTH_SHORT
                ).show()
                // An empty or missing history closes the screen after the toast.
                activity.finish()
            } else {
                // Assigning through the setter also rebuilds the operation list and the file name;
                // the saved name is emitted after the setter's, so it is the one shown and exported.
                // A missing type falls back to DOCUMENT_SCAN.
                type = scanHistory!!.historyEntity.editeType ?: EditType.DOCUMENT_SCAN
                scanHistory!!.historyEntity.name?.let { viewModelScope.launch { fileNameFlow.emit(it) } }
                _pages.postValue(pages)
            }
        }
    }

    fun notifyPageChanged(page: Page) {

        // Only pages whose flow was created through getPageFlow are notified; update ignores other
        // ids.
        pageFlows.update(page, PageEvent.create(page))
    }

    fun onEditedCurrentPage(item: EditHistoryItem) {
        // currentPageIndex must point into the current list, or getPage throws.
        val page = getPage(currentPageIndex)
        page.pushHandled(item)
        notifyPageChanged(page)
    }

    fun pageSorted(newList: List<Page>) {
        _pages.postValue(newList)
    }

    fun removeOperator(page: Page, operationType: OperationType) {
        val find = page.findHistoryByOperation(operationType)
        if (find != null) {
            // The item moves from the history stack to removedOperation rather than being
            // discarded.
            page.historyStack.remove(find)
            page.removedOperation.add(find)
            notifyPageChanged(page)
        }
    }

    fun removePage(page: Page) {
        // Removes the first element equal to page. A null list leaves everything unchanged.
        _pages.value = (pages.value ?: return).toMutableList().apply {
            remove(page)
        }
    }

    fun removePage(index: Int) {
        val list = (pages.value ?: return)
        val temp = list.toMutableList()
        temp.removeAt(index)
        _pages.value = temp
    }

    fun replaceCurrentPage(resource: TypedResource) {
        val currentPages = _pages.value ?: return
        val temp = currentPages.toMutableList()

        // The slot gets a new Page built from the resource and the current type, so the old page's
        // history is not carried over.
        temp.set(currentPageIndex, Page(resource, type))
        _pages.value = temp
    }



    fun saveBitmapCache(resource: TypedResource, bitmap: Bitmap) {
        // Stores only a weak reference to the bitmap, with null as the second field.
        dataCache[resource] = AbstractPage.PageLoadedData(WeakReference(bitmap), null)
    }

    fun sendEditAction(action: TargetedEditAction) {
        viewModelScope.launch {
            // With no subscriber collecting, the emit returns at once and the action is lost,
            // since this shared flow keeps no replay.
            editActionFlow.emit(action)
        }
    }

    /**
     * Also records the list so clear() can close those resources later. Each PDF page becomes a
     * copy carrying its page index.
     */
    fun splitUris(list: List<TypedResource>, editType: EditType): List<Page> {
        uris = (uris ?: emptyList()) + list
        val pages = arrayListOf<Page>()
        for (res in list) {
            if (res is TypedResource.Image) {
                pages.add(
                    Page(
                        res,
                        editType
                    )
                )
                // The same cap of 99 pages applies to images, and break ends the loop there too.
                // For example, 98 pages followed by a 5-page PDF yields 99.
                if (pages.size >= 99) break
            } else if (res is TypedResource.Pdf) {
                val pdfPageCount = res.pageCount
                for (i in 0 until pdfPageCount) {
                    pages.add(
                        Page(res.copy(index = i), editType)
                    )
                    // Reaching the cap ends the whole split, so no later resource adds a page.
                    if (pages.size >= 99) return pages
                }
            }
        }
        return pages
    }

    private val dataCache = ConcurrentHashMap<TypedResource, AbstractPage.PageLoadedData>()

    private val _pages = MutableLiveData<List<Page>>()
    val pages: LiveData<List<Page>> = _pages

    val editActionFlow = MutableSharedFlow<TargetedEditAction>()

    private val pageFlows = PagesFlows()

    /**
     * Index into pages used by onEditedCurrentPage and replaceCurrentPage.
     */
    var currentPageIndex = 0

    var scanHistory: ScanHistory? = null

    class PagesFlows {
        /**
         * One flow per page, keyed by page id.
         */
        private val flows = ConcurrentHashMap<Long, MutableStateFlow<PageEvent>>()

        fun update(key: Page, value: PageEvent) {
            flows.get(key.id)?.apply { this.value = value }
        }

        fun getFlow(key: Page, defaultValue: PageEvent): StateFlow<PageEvent> {
            // The default only seeds a new flow. Later calls return the existing flow and ignore
            // the value passed in.
            if (!flows.containsKey(key.id)) {
                flows[key.id] = MutableStateFlow(defaultValue)
            }
            return flows.get(key.id)!!
        }
    }

    fun getPageFlow(page: Page): StateFlow<PageEvent> {
        return pageFlows.getFlow(page, PageEvent.create(page))
    }

    suspend fun loadPageBitmap(context: Context, page: Page, requireSize: SizeF): Bitmap? {
        // 卡证模式下加载最后一次手动编辑的图片
        if (type == EditType.CARD) {
            // Card pages show the latest manually edited image rather than the current image
            // resource.
            return loadBitmap(context, page.lastImageManualResource(), requireSize)
        }
        return loadBitmap(context, page.currentImageResource(), requireSize)
    }

    suspend fun requireOperatorImage(
        page: Page,
        inputImage: TypedResource,
        type: OperationType
    ) {

        // Runs one operation and pushes its result without checking the history for an existing
        // entry. It does not notify page observers.
        val op = doOperationImage(inputImage, type)
        if (op != null) {
            page.pushHandled(op)
        }
    }
}
