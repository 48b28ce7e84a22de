/*
 * Backs an object-counting edit screen: it decodes the image, gets boxes for the counted objects
 * and keeps a scan history row for the image up to date. Observers read the bitmap and boxes
 * through LiveData, and the file name and a loading flag through StateFlows. loadHistory reopens a
 * saved scan: it calls loadBitmap, then shows the stored boxes or falls back to networkCount when
 * they are missing or unreadable. networkCount writes its result back to the history row, and
 * setResults publishes the boxes. historyEntity is the shared row: loadBitmap creates it only
 * while it is null, and the update methods do nothing while it is null.
 */
package com.dp.smartscanner.vm

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import android.net.Uri
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dp.smartscanner.R
import com.dp.smartscanner.model.CameraModel
import com.dp.smartscanner.model.CountObjects
import com.dp.smartscanner.model.TypedResource
import com.dp.smartscanner.module.count.zhunmou.CountRepository
import com.dp.smartscanner.module.count.zhunmou.ZhunMouResult
import com.dp.smartscanner.module.count.zhunmou.toRectF
import com.dp.smartscanner.room.ScanHistoryManager
import com.dp.smartscanner.room.entitys.ScanHistory
import com.dp.smartscanner.room.entitys.ScanHistoryEntity
import com.dp.smartscanner.utils.RateLimitedDispatcher
import com.dp.smartscanner.utils.ScanInfoUtil
import com.dp.smartscanner.utils.decodeBitmapCorrectly
import com.dp.smartscanner.utils.gson
import com.dp.smartscanner.utils.saveBitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

class CountEditViewModel : ViewModel() {
    private val _bitmapLiveData = MutableLiveData<Bitmap>()
    val bitmapLiveData: MutableLiveData<Bitmap> = _bitmapLiveData

    //识别的结果
    private val _results = MutableLiveData(ArrayList<RectF>())
    /**
     * Starts as an empty list, but setResults may later store null.
     */
    val results: MutableLiveData<ArrayList<RectF>> = _results

    //计数的对象类型
    var countObject: CountObjects = CountObjects.COMMON

    //文件名字
    val fileNameFlow = MutableStateFlow(ScanInfoUtil.getFileName(CameraModel.Count))

    //加载状态
    val onLoadingFlow = MutableStateFlow(false)

    //识别历史
    private var scanHistory: ScanHistory? = null

    //被保存的信息
    var historyEntity: ScanHistoryEntity? = null

    //加载Bitmap
    fun loadBitmap(bitmapUri: TypedResource, context: Context, onFailure: Runnable) {
        viewModelScope.launch(Dispatchers.Main) {
            // If decoding fails, only onFailure runs: no bitmap is published and no history row is
            // created.
            val bitmap = decodeBitmapCorrectly(context, bitmapUri.uri) ?: return@launch onFailure.run()
            _bitmapLiveData.value = bitmap
//            如果变量为空，就保存
            if (historyEntity == null) {
                // A fresh image gets exactly one history row, named with the current fileNameFlow
                // value; later calls find a non-null entity and skip the save.
                historyEntity = ScanHistoryManager.saveCountHistory(context, bitmapUri, fileNameFlow.value)
            }
        }
    }

    //加载识别结果
    fun loadHistory(context: Context, id: Long, onFailure: Runnable) {
        viewModelScope.launch {
            scanHistory = ScanHistoryManager.loadHistoryById(context, id)
            // Taken from the loaded history before loadBitmap runs, so loadBitmap sees a non-null
            // entity and does not save a second history row for the same image. Its saved name is
            // the one shown and kept.
            historyEntity = scanHistory?.historyEntity
            historyEntity?.name?.let { fileNameFlow.value = it }
            //识别结果
            val resultJson: TypedResource? = scanHistory?.resourceFromNetwork

            val imageUri: TypedResource? = scanHistory?.resource
            // A missing history or a non-image resource ends here, though historyEntity and the
            // name may already have been set above.
            if (imageUri !is TypedResource.Image) return@launch onFailure.run()
            //加载Bitmap
            loadBitmap(imageUri, context, onFailure)
            // Stored results that are absent, not JSON or an empty string lead to a new network
            // count instead.
            if (resultJson !is TypedResource.Json || resultJson.json.isEmpty()) {
                //结果为空，去进行识别
                networkCount(bitmapUri = imageUri, context = context)
            } else {
                //结果不为空
                try {
                    gson.fromJson(resultJson.json, ZhunMouResult::class.java)
                } catch (e: Exception) {
                    null
                }.let {
                    //解析保存的识别结果
                    val ybgResults = it?.results
                    // JSON that fails to parse, or parses without a results list, also falls back
                    // to a network count.
                    if (it == null || ybgResults == null) {
                        networkCount(bitmapUri = imageUri, context = context)
                    } else {
                        val result: ArrayList<RectF> = arrayListOf()
                        ybgResults.forEach { rect ->
                            rect.toRectF().let {
                                result.add(it)
                            }
                        }
                        // Each stored box goes through toRectF, the same conversion networkCount
                        // uses, so restored and fresh results look alike.
                        setResults(ArrayList(result))
                    }
                }
            }
        }
    }

    //进行网络识别
    fun networkCount(bitmapUri: TypedResource, context: Context) {
        viewModelScope.launch {
            onLoadingFlow.emit(true)
            // Only the counting request runs on the rate-limited dispatcher; the rest of this
            // coroutine stays on viewModelScope's dispatcher.
            val result = withContext(RateLimitedDispatcher.globalDefaultRateLimitedDispatcher) {
                CountRepository.countObject(bitmapUri, countObject)
            }
            // The loading flag is cleared before the result is checked, so it also turns off when
            // the request fails.
            onLoadingFlow.emit(false)

            //解析
            val countResult = result.getOrNull()
            val results = countResult?.results
            //异常判断
            if (countResult == null || results == null) {
                // On failure only a toast is shown; the history row and the boxes already shown
                // stay as they were.
                Toast.makeText(context, R.string.network_error, Toast.LENGTH_SHORT).show()
                return@launch
            }
            //保存识别结果
            val json = gson.toJson(countResult)
            // The whole result is stored as JSON so loadHistory can restore the boxes later
            // without a new request. Nothing is stored when no history row exists yet.
            historyEntity?.let {
                ScanHistoryManager.updateCountHistory(context, it, json = json)
            }
            //展示结果
            val rects: ArrayList<RectF> = arrayListOf()
            results.forEach { rect ->
                rect.toRectF().let { rects.add(it) }
            }
            setResults(ArrayList(rects))
        }
    }

    //设置结果框集合
    fun setResults(results: ArrayList<RectF>?) {
        // Assigns .value, so callers must be on the main thread; passing null replaces the list
        // with null.
        _results.value = results
    }

    //保存Bitmap
    fun saveBitmap(context: Context, bitmap: Bitmap) {
        viewModelScope.launch {
            // With no history row, the edited bitmap is not written at all.
            val id = historyEntity ?: return@launch
            val file = bitmap.saveBitmap() ?: return@launch
            val uri = Uri.fromFile(file)
            val image = TypedResource.Image(uri = uri)
            // The saved file is stored as handledResource, separate from the original image
            // resource.
            ScanHistoryManager.updateCountHistory(context, history = id, handledResource = image)
        }
    }

    /**
     * Renames only an existing history row; fileNameFlow keeps its old value.
     */
    fun upHistoryName(context: Context, name: String) {
        viewModelScope.launch {
            historyEntity?.let {
                // Kept on the entity too, so a later updateCountHistory of the whole row keeps the name.
                it.name = name
                ScanHistoryManager.renameScanHistory(context, scanHistory = it, name = name)
            }
        }
    }
}
