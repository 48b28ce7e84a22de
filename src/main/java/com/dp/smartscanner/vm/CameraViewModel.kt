/*
 * Holds the camera screen's selections and captured documents as LiveData: private mutable holders
 * are written only through the methods and listener objects below, and observers read the
 * read-only views. The listeners write with setValue, so they must run on the main thread. The
 * document methods use postValue, which may be called from any thread; if several posts arrive
 * before the main thread runs, observers see only the last one.
 */
package com.dp.smartscanner.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dp.smartscanner.model.CameraModel
import com.dp.smartscanner.model.CountObjects
import com.dp.smartscanner.model.CredentialsModel
import com.dp.smartscanner.model.DetectCategoryEnum
import com.dp.smartscanner.model.TypedResource
import com.dp.smartscanner.weight.HorizontalPickerView
import kotlinx.coroutines.flow.MutableStateFlow

class CameraViewModel : ViewModel() {
    private val _cameraModel: MutableLiveData<CameraModel> = MutableLiveData()
    val cameraModel: LiveData<CameraModel> = _cameraModel
    private val _countObj: MutableLiveData<CountObjects> = MutableLiveData(CountObjects.COMMON)
    val countObj: LiveData<CountObjects> = _countObj
    private val _detectObj: MutableLiveData<DetectCategoryEnum> =
        MutableLiveData(DetectCategoryEnum.AdvancedGeneral)
    val detectObj: LiveData<DetectCategoryEnum> = _detectObj
    private val _currentCredentials: MutableLiveData<CredentialsModel?> =
        MutableLiveData(CredentialsModel.ID_CARD_COMMON)
    val currentCredentials: LiveData<CredentialsModel?> = _currentCredentials
    val guideDialogShownState = MutableStateFlow(false)
    /**
     * A plain var, not observable; readers see a change only when they next read it.
     */
    var shootingMode: ShootingMode = ShootingMode.SINGLE

    private val _documents =
        MutableLiveData<MutableList<TypedResource>>(mutableListOf())
    val documents: LiveData<MutableList<TypedResource>> =
        _documents

    /**
     * Appends to the list instance already held (a new list only when the value is null) and posts
     * that same instance, so the held list changes at once while observers are told later.
     */
    fun addUri(path: TypedResource) {
        val mutableList = (documents.value ?: mutableListOf())
            .apply {
                add(path)
            }
        _documents.postValue(mutableList)
    }

    /**
     * Removes the first entry equal to path; if none matches, the list is unchanged but is still
     * posted.
     */
    fun deleteUri(path: TypedResource) {
        val mutableList = (documents.value ?: mutableListOf())
            .apply {
                remove(path)
            }
        _documents.postValue(mutableList)
    }

    /**
     * Posts a fresh empty list rather than clearing the old instance.
     */
    fun clearUris() {
        _documents.postValue(mutableListOf())
    }

    /**
     * Only these two holders drop the owner's observers; cameraModel, detectObj and documents keep
     * theirs.
     */
    fun clearObserver(owner: LifecycleOwner) {
        _countObj.removeObservers(owner)
        _currentCredentials.removeObservers(owner)
    }

    val modeChangeListener = object : HorizontalPickerView.CameraModelChangeListener {
        override fun onCameraModelChange(cameraModel: CameraModel) {
            // Identity check: passing the same instance again leaves the value untouched, so
            // observers are not notified a second time.
            if (_cameraModel.value === cameraModel) {
                return
            }
            _cameraModel.value = cameraModel
        }
    }

    val detectModeChangeListener = { it: DetectCategoryEnum ->
        _detectObj.value = it
    }

    val onConfirmCountObjListener = { it: CountObjects ->
        _countObj.value = it
    }

    val onCredentialsCheckListener = { it: CredentialsModel ->
        _currentCredentials.value = it
    }
}
