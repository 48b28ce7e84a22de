/*
 * Holds the state of the scan history screen: the full list loaded from storage, a grouping by
 * CameraModel, the visible list, selection and mode flags, and a pending toast message. load fills
 * allHistoriesFlow and then calls separateData, which rebuilds classifyList and publishes the
 * slice for currentCameraModel into historiesFlow. Share, delete and rename act on selectedItems,
 * and delete and rename finish with separateData so the visible list is rebuilt. search replaces
 * the visible list with its results and cancels any earlier search first.
 */
package com.dp.smartscanner.vm

import android.content.Context
import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dp.smartscanner.R
import com.dp.smartscanner.activity.CountEditActivity
import com.dp.smartscanner.activity.DocumentEditeActivity
import com.dp.smartscanner.app.App
import com.dp.smartscanner.ar.ArResultActivity
import com.dp.smartscanner.detect.DetectResultActivity
import com.dp.smartscanner.model.CameraModel
import com.dp.smartscanner.model.CameraModel.*
import com.dp.smartscanner.room.AppDatabase
import com.dp.smartscanner.room.ScanHistoryManager
import com.dp.smartscanner.room.entitys.ScanHistory
import com.dp.smartscanner.utils.ShareUtil
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HistoryViewModel : ViewModel() {
    val historiesFlow = MutableStateFlow<List<ScanHistory>>(listOf())
    val allHistoriesFlow = MutableStateFlow<List<ScanHistory>>(listOf())
    val currentCameraModel = MutableStateFlow(ALL)
    val checkMode = MutableStateFlow(false)
    /**
     * Compose snapshot map keyed by historyEntity id, so composables that read it recompose when
     * items are checked or unchecked.
     */
    val selectedItems = mutableStateMapOf<Long, ScanHistory>() // key for histories id
    val showPopUpMenu = MutableStateFlow(false)
    val searchMode = MutableStateFlow(false)
    val toastMessage = MutableStateFlow<String?>(null)
    var needFitBottomBar: Boolean = false
    var searchJob: Job? = null

    val historyDao = AppDatabase.getDatabase(App.context!!).scanHistoryDao()

    /**
     * One slot per CameraModel entry in declaration order, so a model's ordinal indexes its slot;
     * separateData later pairs slot 0 with ALL and the whole list.
     */
    val classifyList: Array<Pair<CameraModel, List<ScanHistory>>> =
        Array(CameraModel.entries.size) { index -> CameraModel.entries[index] to emptyList() }


    fun separateData() {
        // Types with no histories get an empty list, so every slot is always replaced on each
        // call.
        val grouped = allHistoriesFlow.value.groupBy { it.historyEntity.type }
        CameraModel.entries.forEachIndexed { index, model ->
            classifyList[index] = model to (grouped[model] ?: emptyList())
        }
        // all
        classifyList[0] = ALL to allHistoriesFlow.value
        // for type select
        historiesFlow.value = classifyList[currentCameraModel.value.ordinal].second

        // The lists were just rebuilt, so any open selection is dropped rather than kept against
        // items that may have changed.
        checkMode.value = false
        selectedItems.clear()
    }


    fun load(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            allHistoriesFlow.emit(ScanHistoryManager.loadAllHistory(context))
            separateData()
        }
    }

    /**
     * Trims the text and uses it as a regex; a null name never matches, and ensureActive before
     * each item lets cancellation stop the filter partway through the list.
     */
    private suspend fun searchAllCancellable(text: String): List<ScanHistory> {
        return withContext(Dispatchers.Default) {
            ensureActive()
            val t = text.trim()
            val pattern = t.toRegex()

            val result = allHistoriesFlow.value.filter {
                ensureActive()
                it.historyEntity.name?.contains(pattern) ?: false
            }
            return@withContext result
        }
    }

    fun search(text: String, context: Context) {
        // Only the newest query may publish: the previous job is cancelled before the new one
        // starts.
        searchJob?.cancel()
        searchJob = null
        searchJob = viewModelScope.launch {
            try {
                val result = ScanHistoryManager.searchAllCancellable(context,text)
                // If this job was cancelled while the manager was working, a stale result is not
                // written to historiesFlow.
                ensureActive()
                historiesFlow.value = result
            }catch (ignore:CancellationException){
                // A cancelled job is no longer active, so separateData restores the unfiltered
                // slice only when the exception did not come from cancelling this job.
                if (isActive) separateData()
            }
        }
    }

    fun share(context: Context = App.context!!) {
        viewModelScope.launch {
            try {
                // Only the first selected item is shared; with an empty selection first() throws,
                // and share_failed is shown.
                val resource = selectedItems.entries.first().value.handledResource
                ShareUtil.shareTypedResource(context, resource)
            } catch (e: Exception) {
                toastMessage.value = context.getString(R.string.share_failed)
            }
        }
    }

    fun delete(context: Context = App.context!!) {
        viewModelScope.launch {
            try {
                // Items are deleted one at a time and removed from allHistoriesFlow by id; if one
                // fails, earlier deletions stay done, delete_failed is shown, and the selection is
                // kept.
                for (entry in selectedItems) {
                    AppDatabase.getDatabase(App.context!!).scanHistoryDao().delete(entry.value.historyEntity)
                    toastMessage.value = context.getString(R.string.delete_success)
                    allHistoriesFlow.emit(allHistoriesFlow.value.filter { history -> history.historyEntity.id != entry.value.historyEntity.id })
                }
                selectedItems.clear()
                separateData()
            } catch (e: Exception) {
                toastMessage.value = context.getString(R.string.delete_failed)
            }
        }
    }

    fun rename(context: Context = App.context!!, name: String) {
        viewModelScope.launch {
            try {
                // The entity is changed in place, so the in-memory lists already carry the new
                // name before the database update.
                val selectedFirst=selectedItems.entries.first().value
                selectedFirst.historyEntity.name=name
                AppDatabase.getDatabase(App.context!!).scanHistoryDao().update(selectedFirst.historyEntity)
                toastMessage.value = context.getString(R.string.rename_success)
                separateData()
            } catch (e: Exception) {
                toastMessage.value = context.getString(R.string.rename_failed)
            }
        }
    }

    fun markNotNew(item: ScanHistory) {
        // Items that are already not new cause no emit and no database write.
        if (item.historyEntity.isNew) {
            item.historyEntity.isNew=false
            viewModelScope.launch(Dispatchers.IO) {
                historiesFlow.emit(historiesFlow.value.toList())
                historyDao.updateIsNew(item.historyEntity.id!!, false)
            }
        }
    }

    fun unCheckAll() {
        checkMode.value = false
        selectedItems.clear()
    }

    fun toggleCheckAll() {
        checkMode.value = true
        // With 3 visible items and 1 selected, all 3 become selected; with 3 of 3 selected, all
        // are cleared. Check mode stays on in both cases.
        if (selectedItems.size != historiesFlow.value.size) {
            selectedItems.clear()
            historiesFlow.value.forEach {
                selectedItems[it.historyEntity.id!!] = it
            }
        } else {
            selectedItems.clear()
        }
    }

    fun startActivity(context: Context, item: ScanHistory) {
        // OCR, Table, Document and Credentials share the document editor; any other type, ALL
        // included, opens nothing.
        when (item.historyEntity.type) {
            OCR, Table, Document, Credentials -> DocumentEditeActivity.startFromHistory(
                context,
                item.historyEntity.id!!
            )

            Recognize -> DetectResultActivity.startActivityHistory(
                context,
                item.historyEntity.id!!
            )

            AR_MEASURE -> ArResultActivity.startFromHistory(context, item.historyEntity.id!!)
            Count -> CountEditActivity.startFromHistory(context, item.historyEntity.id!!)
            else -> return
        }
    }

}
