/*
 * Runs a camera screen where the user picks a capture mode, then shoots photos or imports images
 * and PDFs into a shared document list held by CameraViewModel. The activity observes the view
 * model's mode to rebuild the mode-specific UI and observes the document list to decide, after
 * each change, whether to wait for more pages or to leave. Leaving either opens an edit or result
 * screen through finishCameraToEdite, or, in the for-result flow started by takePhotoIntent,
 * returns the list under CAPTURED_URIS. The camera is bound only once CAMERA permission is
 * granted: onStart, guide-dialog dismissal and the permission result re-check it, and onStop
 * unbinds.
 */
package com.dp.smartscanner.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import coil.load
import com.dp.smartscanner.R
import com.dp.smartscanner.app.BaseActivity
import com.dp.smartscanner.databinding.ActivityCountCameraBinding
import com.dp.smartscanner.detect.DetectResultActivity
import com.dp.smartscanner.dialog.CountConfirmDialog
import com.dp.smartscanner.dialog.CredentialsConfirmDialog
import com.dp.smartscanner.dialog.DetectConfirmDialog
import com.dp.smartscanner.dialog.ScanGuideDialog
import com.dp.smartscanner.model.CameraModel
import com.dp.smartscanner.model.CountObjects
import com.dp.smartscanner.model.CredentialsModel
import com.dp.smartscanner.model.DetectCategoryEnum
import com.dp.smartscanner.model.ToggleType
import com.dp.smartscanner.model.TypedResource
import com.dp.smartscanner.subs.DpSubscribeManager
import com.dp.smartscanner.utils.DpFreeUsageManager
import com.dp.smartscanner.utils.renderPdfFirstPage
import com.dp.smartscanner.utils.extensions.disable
import com.dp.smartscanner.utils.extensions.enable
import com.dp.smartscanner.utils.extensions.fadeIn
import com.dp.smartscanner.utils.extensions.fadeOut
import com.dp.smartscanner.utils.extensions.gone
import com.dp.smartscanner.utils.extensions.launchOnUiPosted
import com.dp.smartscanner.utils.extensions.visible
import com.dp.smartscanner.vm.CameraViewModel
import com.dp.smartscanner.vm.ShootingMode
import com.dp.smartscanner.weight.FlashMode
import com.dp.smartscanner.weight.MaskType
import com.permissionx.guolindev.PermissionMediator
import com.permissionx.guolindev.request.ForwardScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class CameraActivity : BaseActivity<ActivityCountCameraBinding>() {

    internal val viewModel: CameraViewModel by viewModels()
    /**
     * Modes that still owe their first-time scan guide. Each entry is removed once its guide is
     * shown, so a guide appears at most once per mode for this activity instance; Credentials is
     * absent, so it never shows one here.
     */
    private val needGuideModel = mutableSetOf(
        CameraModel.OCR,
        CameraModel.Document,
        CameraModel.Table,
        CameraModel.Count,
        CameraModel.Recognize,
    )
    /**
     * Starts OFF and advances with next() on each flash tap; its flag is pushed to the camera
     * view.
     */
    var flashMode = FlashMode.OFF
    /**
     * Set from the PICK_IMAGES extra in onCreate. It switches onCameraModelChanged to
     * takePhotoResultUi, makes onResume keep the list, and makes the done button return results
     * instead of opening an editor.
     */
    private var takePhotoForResult = false

    companion object {
        const val CAMERA_MODEL = "camera_model"
        const val PICK_IMAGES = "pick_images"
        const val PICK_IMAGE_COUNT = "pick_image_count"
        const val CAPTURED_URIS = "captured_uris"

        /**
         * Normal launch; only the mode index is sent, and init reads arg1 from the model looked up
         * by that index.
         */
        fun start(context: Activity, cameraModel: CameraModel) {
            val intent = Intent(context, CameraActivity::class.java)
            intent.putExtra(CAMERA_MODEL, cameraModel.index)
            context.startActivity(intent)
        }

        /**
         * For-result launch: the model's arg1 becomes the picture count after which the activity
         * returns on its own, and the caller reads CAPTURED_URIS from the result.
         */
        fun takePhotoIntent(context: Context, cameraModel: CameraModel): Intent {
            val intent = Intent(context, CameraActivity::class.java)
            intent.putExtra(PICK_IMAGES, true)
            intent.putExtra(PICK_IMAGE_COUNT, cameraModel.arg1)
            intent.putExtra(CAMERA_MODEL, cameraModel.index)
            return intent
        }
    }

    /**
     * Stays -1 when the extra is absent. In MULTI_FOR_RESULT the list size is compared to it, and
     * a size is never -1, so then only the done button returns.
     */
    internal var picImageCount = -1

    /**
     * Album picker; a cancelled pick delivers null, which onImagePicked ignores.
     */
    private val pickImageLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent(),
        ::onImagePicked
    )
    private val pickPdfLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent(),
        ::onPdfPicked
    )
    /**
     * Built once on first use. Its show and dismiss listeners mirror visibility into
     * guideDialogShownState, which init collects to re-check permission after the dialog closes.
     */
    val credentialsPopupWindow: CredentialsConfirmDialog by lazy {
        CredentialsConfirmDialog(this).apply {
            onCredentialsCheckListener = viewModel.onCredentialsCheckListener
            setOnDismissListener { viewModel.guideDialogShownState.value = false }
            setOnShowListener { viewModel.guideDialogShownState.value = true }
        }
    }

    /**
     * Builds a new dialog on each call, wired to the same shown-state flag as the credentials
     * dialog.
     */
    fun getScanGuideDialog(mode: CameraModel): ScanGuideDialog {
        return ScanGuideDialog(this, mode).apply {
            setOnDismissListener { viewModel.guideDialogShownState.value = false }
            setOnShowListener { viewModel.guideDialogShownState.value = true }
        }
    }

    /**
     * Created disabled and enabled only while the document list is non-empty, so a back press with
     * captures present clears them instead of leaving; with an empty list back falls through to
     * default handling.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            viewModel.clearUris()
        }
    }

    override fun initViewBinding(): ActivityCountCameraBinding {
        return ActivityCountCameraBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarStyleAndFullScreen(false, false)
        // Pads the root by the system-bar insets so the full-screen layout stays clear of the
        // status and navigation bars; the insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(view.paddingLeft, insets.top, view.paddingRight, insets.bottom)
            windowInsets
        }
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        // Both extras are read before init because init and the observers it registers depend on
        // them.
        takePhotoForResult = intent.getBooleanExtra(PICK_IMAGES, false)
        picImageCount = intent.getIntExtra(PICK_IMAGE_COUNT, -1)
        init()
    }


    override fun onStart() {
        super.onStart()
        // Re-checks permission each time the screen becomes visible, such as after returning from
        // the settings page.
        updatePermissionBanner()
    }

    /**
     * Runs before super.onResume. The capture-for-result flow keeps its list as it is. Otherwise,
     * when subscribed and documents are still held, capture goes straight on to the edit flow.
     * Otherwise a lone leftover item is dropped so the camera starts empty, while two or more
     * items are kept.
     */
    override fun onResume() {
        // A null list counts as empty.
        val size = viewModel.documents.value?.size ?: 0
        if (takePhotoForResult) {
            // captures stay in the list until they are returned to the caller
        } else if (DpSubscribeManager.isSubscribed() && size > 0) {
            //subscribed with captured documents, jump to edit/detect
            finishCameraToEdite()
        } else if (size == 1) {
            viewModel.clearUris()
        }
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
        // The camera is released while hidden; onStart binds it again through
        // updatePermissionBanner.
        binding.camera.unbindCamera()
    }

    /**
     * Wires click handlers, applies the mode from the intent, sets per-mode start-up state and
     * registers the observers that drive the rest of the screen.
     */
    private fun init() {
        binding.apply {
            ivBack.setOnClickListener(::onBackClick)
            flFlash.setOnClickListener(::onFlashClick)
            flTakePhoto.setOnClickListener(::takePhoto)
            llPermissionBanner.setOnClickListener(::onPermissionClick)
            tvGoAuthorize.setOnClickListener(::onPermissionClick)
            llAlbum.setOnClickListener(::onAlbumClick)
            horizontalPicker.listener = viewModel.modeChangeListener
        }
        viewModel.cameraModel.observe(this, ::onCameraModelChanged)
        // Falls back to Document when no mode extra is present.
        val index = intent.getIntExtra(CAMERA_MODEL, (CameraModel.Document.index))
        val initCameraModel = CameraModel.getCameraModelByIndex(index)
        binding.horizontalPicker.setSelectedModel(initCameraModel)
        when (initCameraModel) {
            CameraModel.Count -> {}
            // With permission, arg1 > 0 preselects the credential at that index. Otherwise the
            // chooser opens after a 500 ms delay, and the isActive check skips it if the scope has
            // been cancelled by then.
            CameraModel.Credentials -> {
                if (hasCameraPermission()) {
                    if (initCameraModel.arg1 > 0) {
                        viewModel.onCredentialsCheckListener.invoke(CredentialsModel.entries[initCameraModel.arg1])
                    } else {
                        lifecycleScope.launchOnUiPosted {
                            delay(500)
                            if (isActive) {
                                credentialsPopupWindow.show(viewModel.currentCredentials.value!!)
                            }
                        }
                    }
                }
            }

            CameraModel.Document -> {}

            CameraModel.OCR -> {}

            // arg1 > 0 selects the detect category at that index; 0 leaves the view model's
            // current category.
            CameraModel.Recognize -> {
                if (initCameraModel.arg1 > 0) {
                    viewModel.detectModeChangeListener.invoke(DetectCategoryEnum.entries[initCameraModel.arg1])
                }
            }

            else -> {}
        }
        binding.tableSwitch.setOnTableSelected(::onToggleChanged)
        // Every change to the list goes through onPickedListChanged, which decides whether capture
        // goes on or ends.
        viewModel.documents.observe(this, ::onPickedListChanged)

        binding.cameraFinish.setOnClickListener(::onDoneClick)
        // Each time the flag turns false, meaning a guide or credentials dialog closed, permission
        // is re-checked and the camera bound if granted.
        lifecycleScope.launchOnUiPosted {
            viewModel.guideDialogShownState.collect { showing ->
                if (!showing) {
                    updatePermissionBanner()
                }
            }
        }
    }

    override fun showLoading(text: String, color: Int) {
        // The shutter is disabled while loading, so a second capture cannot start during one in
        // progress.
        binding.flTakePhoto.isEnabled = false
        super.showLoading(text, color)
    }

    override fun hideLoading() {
        // Re-enables the shutter; doTakePhoto calls this on a capture error and on a missing saved
        // URI.
        binding.flTakePhoto.isEnabled = true
        super.hideLoading()
    }

    /**
     * Updates the title, then applies either the for-result UI or the mode's own UI, and shows a
     * first-time guide when the mode has a lottie name and is still in needGuideModel.
     */
    private fun onCameraModelChanged(model: CameraModel) {
        binding.tvTitle.setText(model.nameRes)
        if (takePhotoForResult) {
            takePhotoResultUi()
        } else {
            onModeChange(model)
        }
        //show scan guide
        if (model.guideLottieName.isNotEmpty() && needGuideModel.contains(model)) {
            getScanGuideDialog(model).show()
            needGuideModel.remove(model)
        }
    }

    /**
     * Returns the same callback instance registered in onCreate.
     */
    fun getOnBackPressedCallback() = onBackPressedCallback

    /**
     * switch UI for normal target
     */
    private fun onModeChange(cameraModel: CameraModel) {
        // Called before this mode's own observers are attached below.
        viewModel.clearObserver(this)
        // Faded in by default; Table, Count and Recognize fade it out again below.
        binding.tableSwitch.fadeIn()
        when (cameraModel) {
            CameraModel.Document, CameraModel.OCR -> {
                //single/multiple
                binding.tableSwitch.inflatePic()
                binding.llMore.fadeIn()
                setPdfImport()
                binding.camera.maskView.maskType = MaskType.DOCUMENT_COMMON
            }

            // Table is fixed to SINGLE; the switch is inflated and then hidden, so the user cannot
            // move off single shooting.
            CameraModel.Table -> {
                viewModel.shootingMode = ShootingMode.SINGLE
                //table inflate
                binding.tableSwitch.inflatePic()
                binding.tableSwitch.fadeOut()
                setPdfImport()
                binding.camera.maskView.maskType = MaskType.DOCUMENT_COMMON
            }

            // llMore opens the credentials chooser, and each chosen credential re-runs
            // onCredentialsModelChanged to reset the mask and toggle.
            CameraModel.Credentials -> {
                binding.llMore.setOnClickListener(::onCredentialsClick)
                viewModel.currentCredentials.observe(this) { onCredentialsModelChanged(it!!) }
            }

            // Single shooting, so the first capture reaches the count editor through
            // onPickedListChanged.
            CameraModel.Count -> {
                viewModel.shootingMode = ShootingMode.SINGLE
                binding.llMore.setOnClickListener(::onCountConfirmClick)
                viewModel.countObj.observe(this, ::onCountObjectsChanged)
                binding.camera.maskView.maskType = MaskType.COUNT_MASK
                binding.tableSwitch.fadeOut()
            }

            CameraModel.Recognize -> {
                viewModel.shootingMode = ShootingMode.SINGLE
                binding.tableSwitch.fadeOut()
                viewModel.detectObj.observe(this, ::onDetectCategoryChanged)
                binding.llMore.setOnClickListener(::onDetectConfirmClick)
            }

            else -> {}
        }
    }

    private fun onCredentialsClick(view: View) {
        // Requires currentCredentials to hold a value.
        credentialsPopupWindow.show(viewModel.currentCredentials.value!!)
    }

    /**
     * switch UI for credentials target
     */
    private fun onCredentialsModelChanged(model: CredentialsModel) {
        binding.camera.maskView.maskType = model.defaultMaskType
        binding.tvModelName.setText(model.credentialsName)
        binding.ivModelIcon.setImageResource(model.defaultMaskType.smallIcon)
        binding.tableSwitch.fadeIn()
        when (model.toggleMode) {
            ToggleType.SINGLE_MULTIPLE -> {
                binding.tableSwitch.inflatePic()
            }

            ToggleType.BACK_FRONT -> {
                binding.tableSwitch.fadeOut()
            }

            ToggleType.SINGLE_PAGE_DOUBLE_PAGE -> binding.tableSwitch.inflateHukou()
            else -> {}
        }
        upToggleCredentials(0)
    }

    /**
     * Label, icon and crop mask all come from the selected detect category.
     */
    private fun onDetectCategoryChanged(dce: DetectCategoryEnum) {
        binding.tvModelName.text = getString(dce.nameRes)
        binding.ivModelIcon.setImageResource(dce.iconRes)
        binding.camera.maskView.maskType = dce.maskType
    }

    private fun onDetectConfirmClick(view: View) {
        // The dialog gets the current category and the view model's listener, so a choice is
        // reported back to the view model.
        DetectConfirmDialog(
            this,
            viewModel.detectObj.value!!,
            viewModel.detectModeChangeListener
        ).show()
    }

    private fun onCountObjectsChanged(objects: CountObjects) {
        // The label is the count_number string filled with the counted object's name.
        binding.tvModelName.text = getString(R.string.count_number, getString(objects.nameRes))
        binding.ivModelIcon.setImageResource(objects.iconRes)
    }

    private fun onCountConfirmClick(view: View) {
        CountConfirmDialog(
            this,
            viewModel.countObj.value!!,
            viewModel.onConfirmCountObjListener
        ).show()
    }


    /**
     * While the list is non-empty, the toggle and mode picker are locked, back clears captures,
     * and the finish thumbnail shows the total page count. SINGLE leaves right away; FRONT_BACK
     * waits for two sides; MULTI_FOR_RESULT returns when the size equals picImageCount, e.g. a
     * count of 3 returns after the third item. An empty list reverses each of these.
     */
    private fun onPickedListChanged(list: List<TypedResource>?) {
        if (list!!.isNotEmpty()) {
            binding.tableSwitch.disable()
            when (viewModel.shootingMode) {
                ShootingMode.SINGLE -> {
                    binding.llMore.gone()
                    placeFishView(false)
                    binding.cameraFinish.gone()
                    // finishCameraToEdite ends with clearUris; if that empties the list, this
                    // observer runs again through the empty branch and unlocks the screen.
                    finishCameraToEdite()
                }

                ShootingMode.PDF_DOCUMENT -> {
                    binding.llMore.fadeIn()
                    placeFishView(true)
                }

                ShootingMode.MULTI -> {
                    binding.llMore.fadeOut()
                    placeFishView(false)
                }

                ShootingMode.FRONT_BACK -> {
                    binding.llMore.fadeOut()
                    placeFishView(false)
                    // After the first side, the mask switches to the other side and a retake view
                    // appears. Retake restores the default mask and deletes that item, which
                    // brings this observer back with an empty list.
                    if (list.size == 1) {
                        binding.camera.maskView.maskType =
                            viewModel.currentCredentials.value!!.otherMaskType
                        binding.camera.showRetakeView {
                            //以此list为准
                            binding.camera.maskView.maskType =
                                viewModel.currentCredentials.value!!.defaultMaskType
                            binding.camera.hideRetakeView()
                            viewModel.deleteUri(list.last())
                        }
                    } else {
                        binding.camera.hideRetakeView()
                        // The second side completes the pair and leaves for editing.
                        finishCameraToEdite()
                    }
                }

                ShootingMode.MULTI_FOR_RESULT -> {
                    binding.llMore.visible()
                    placeFishView(true)
                    if (list.size == picImageCount) {
                        finishForResult()
                    }
                }
            }
            renderFinishView(list)
            onBackPressedCallback.isEnabled = true
            binding.horizontalPicker.disable()
        } else {
            binding.tableSwitch.enable()
            onBackPressedCallback.isEnabled = false
            binding.cameraFinish.fadeOut()
            binding.llMore.fadeIn()
            binding.horizontalPicker.enable()
        }
    }

    /**
     * Gated by free usage first: with none left it opens the subscription screen and keeps the
     * list. Count and Recognize open their own screens with the last resource and yield null, so
     * the generic editor is skipped. Other modes pass the whole list with their EditType, and
     * unlisted modes default to CARD.
     */
    private fun finishCameraToEdite() {
        if (!DpFreeUsageManager.hasAvailableUsage(this)) {
            DpFreeUsageManager.navigateToSubscription(this)
            return
        }
        val type = when (viewModel.cameraModel.value!!) {
            CameraModel.Document -> EditType.DOCUMENT_SCAN
            CameraModel.OCR -> EditType.OCR
            CameraModel.Table -> EditType.TABLE
            CameraModel.Credentials -> EditType.CARD
            CameraModel.Count -> {
                val resource = viewModel.documents.value!!.last()
                val objects = viewModel.countObj.value!!
                CountEditActivity.start(resource, this, objects)
                null
            }

            CameraModel.Recognize -> {
                val resource = viewModel.documents.value!!.last()
                val detectCategoryEnum = viewModel.detectObj.value!!
                DetectResultActivity.startActivity(this, resource, detectCategoryEnum)
                null
            }

            else -> EditType.CARD
        }
        type?.also {
            DocumentEditeActivity.startActivity(this, it, viewModel.documents.value!!)
        }
        // Reached on every path past the usage gate, so captured items do not carry over to the
        // next session.
        viewModel.clearUris()
    }

    /**
     * Copies the list into an ArrayList because putParcelableArrayListExtra takes one, then closes
     * the screen with RESULT_OK.
     */
    private fun finishForResult() {
        setResult(Activity.RESULT_OK, Intent().apply {
            val arrayList = ArrayList(viewModel.documents.value!!)
            putParcelableArrayListExtra(CAPTURED_URIS, arrayList)
        })
        finish()
    }

    // 渲染完成View
    private fun renderFinishView(list: List<TypedResource>) {
        val allPageCount = list.sumOf {
            when (it) {
                is TypedResource.Pdf -> it.pageCount
                else -> 1
            }
        }
        binding.cameraFinish.setCount(allPageCount)
        if (list.isEmpty()) {
            return
        }
        val lastResource = list.last()
        when (lastResource) {
            is TypedResource.Image -> {
                // Image thumbnails load through Coil with a crossfade and a loading placeholder.
                binding.cameraFinish.getImageView().load(lastResource.uri) {
                    crossfade(true)
                    placeholder(R.drawable.icon_loading)
                }
            }

            else -> {
                // Other resources show a rendered first page; if rendering yields null, the
                // previous thumbnail stays.
                lifecycleScope.launch {
                    renderPdfFirstPage(this@CameraActivity, lastResource.uri)?.also { bitmap ->
                        binding.cameraFinish.getImageView().setImageBitmap(bitmap)
                    }
                }
            }
        }
    }

    /**
     * Loads a constraint set from XML and applies it to the root: result_top for true,
     * result_bottom for false, which is the default.
     */
    private fun placeFishView(isSingleFile: Boolean = false) {
        val constraintSet = ConstraintSet()
        if (isSingleFile) {
            constraintSet.load(this, R.xml.result_top)
            constraintSet.applyTo(binding.root)
        } else {
            constraintSet.load(this, R.xml.result_bottom)
            constraintSet.applyTo(binding.root)
        }
    }

    private fun onFlashClick(view: View) {
        // Cycles the mode, shows the icon for the new mode, then passes its flag to the camera.
        flashMode = flashMode.next()
        when (flashMode) {
            FlashMode.OFF -> binding.ivFlash.setImageResource(R.drawable.ic_flash_off)
            FlashMode.AUTO -> binding.ivFlash.setImageResource(R.drawable.ic_flash_auto)
            FlashMode.ON -> binding.ivFlash.setImageResource(R.drawable.ic_flash_on)
        }
        binding.camera.updateFlashMode(flashMode.flag)
    }

    /**
     * Both the banner and its authorize button start the same permission request.
     */
    private fun onPermissionClick(view: View) = requestCameraPermission()

    private fun hasCameraPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun onAlbumClick(view: View) {
        pickImageLauncher.launch("image/*")
    }

    /**
     * In the for-result flow this returns whatever has been collected, even fewer than
     * picImageCount.
     */
    private fun onDoneClick(view: View) {
        if (takePhotoForResult) {
            finishForResult()
            return
        }
        finishCameraToEdite()
    }

    private fun onBackClick(view: View) {
        // Routed through the dispatcher so the enabled callback clears captures first, just as a
        // system back press would.
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Position 0 means single. Credentials delegate to upToggleCredentials; Document, OCR, Table
     * and Recognize map 0 to SINGLE and any other position to PDF_DOCUMENT; Count ignores the
     * toggle.
     */
    private fun onToggleChanged(position: Int) {
        val isSingle = position == 0
        when (viewModel.cameraModel.value) {
            CameraModel.Credentials -> {
                upToggleCredentials(position)
            }

            CameraModel.Document, CameraModel.OCR, CameraModel.Table, CameraModel.Recognize -> {
                viewModel.shootingMode = if (isSingle) ShootingMode.SINGLE else ShootingMode.PDF_DOCUMENT
            }

            else -> {}
        }
    }

    /**
     * SINGLE_PAGE_DOUBLE_PAGE is MULTI at every position, and the position only picks the default
     * or other mask. BACK_FRONT is FRONT_BACK whatever the position.
     */
    private fun upToggleCredentials(position: Int) {
        val isSingle = position == 0
        when (viewModel.currentCredentials.value!!.toggleMode) {
            ToggleType.SINGLE_ONLY -> viewModel.shootingMode = ShootingMode.SINGLE
            ToggleType.MULTIPLE_ONLY -> viewModel.shootingMode = ShootingMode.MULTI
            ToggleType.SINGLE_MULTIPLE -> {
                viewModel.shootingMode = if (isSingle) ShootingMode.SINGLE else ShootingMode.MULTI
            }

            ToggleType.SINGLE_PAGE_DOUBLE_PAGE -> {
                viewModel.shootingMode = ShootingMode.MULTI
                if (isSingle) {
                    binding.camera.maskView.maskType =
                        viewModel.currentCredentials.value!!.defaultMaskType
                } else {
                    binding.camera.maskView.maskType =
                        viewModel.currentCredentials.value!!.otherMaskType
                }
            }

            ToggleType.BACK_FRONT -> {
                viewModel.shootingMode = ShootingMode.FRONT_BACK
            }
        }
    }

    private fun takePhoto(view: View) {
        // Without permission, the tap starts a permission request instead of a capture.
        if (hasCameraPermission()) {
            doTakePhoto()
        } else {
            requestCameraPermission()
        }
    }

    /**
     * Locks the screen into MULTI_FOR_RESULT: the mode picker is disabled, the toggle hidden, and
     * llMore turned into PDF import.
     */
    private fun takePhotoResultUi() {
        viewModel.shootingMode = ShootingMode.MULTI_FOR_RESULT
        binding.horizontalPicker.disable()
        binding.tableSwitch.fadeOut()
        binding.llMore.fadeIn()
        setPdfImport()
        binding.camera.maskView.maskType = MaskType.DOCUMENT_COMMON
    }

    private fun doTakePhoto() {
        // With no capture use case yet, the tap only starts binding and the user has to tap again.
        if (binding.camera.imageCapture == null) {
            startCamera()
            return
        }
        showLoading()
        // The crop rect and mask index are taken at tap time, before the save callback runs. The
        // index is the mask's position in MaskType.entries.
        val cropArea = binding.camera.maskView.cropRectf
        val maskIndex = MaskType.entries.indexOf(binding.camera.maskView.maskType)
        binding.camera.takePhoto(object : ImageCapture.OnImageSavedCallback {
            override fun onError(exception: ImageCaptureException) {
                hideLoading()
            }

            override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                val originUri = outputFileResults.savedUri
                if (originUri != null) {
                    // Cropping and adding run in a coroutine tied to this activity's lifecycle.
                    lifecycleScope.launch { addCroppedImage(originUri, maskIndex, cropArea) }
                } else {
                    // A save with no URI shows an error toast and clears loading.
                    Toast.makeText(this@CameraActivity, R.string.take_photo_error, Toast.LENGTH_SHORT)
                        .show()
                    hideLoading()
                }
            }
        })
    }

    private fun startCamera() {
        // Each call launches a new bind request.
        lifecycleScope.launchOnUiPosted {
            binding.camera.bindCamera(this@CameraActivity)
        }
    }

    /**
     * Shows the banner when permission is missing; otherwise hides it and binds the camera.
     */
    private fun updatePermissionBanner() {
        if (hasCameraPermission()) {
            binding.llPermissionBanner.gone()
            startCamera()
        } else {
            binding.llPermissionBanner.visible()
        }
    }

    /**
     * Turns llMore into a PDF import button, replacing any label, icon or click handler a mode set
     * earlier.
     */
    private fun setPdfImport() {
        binding.tvModelName.setText(R.string.pdf_import)
        binding.ivModelIcon.setImageResource(R.drawable.pdf_import)
        binding.llMore.setOnClickListener(::onPdfImportClick)
    }


    private fun requestCameraPermission() {
        // The explanation dialog goes up before the system request, and onPermissionResult
        // dismisses it.
        getPermissionExpDialog().showTips(
            getString(R.string.camera_permission_title),
            getString(R.string.camera_permission_explain)
        )
        PermissionMediator(this)
            .permissions(Manifest.permission.CAMERA)
            .onForwardToSettings(::onForwardToSettings)
            .request(::onPermissionResult)
    }

    /**
     * Shows a toast, then opens this app's details page in system settings; onStart re-checks
     * permission on return.
     */
    private fun onForwardToSettings(
        scope: ForwardScope,
        deniedList: List<String>
    ) {
        Toast.makeText(this, R.string.require_camera_permission, Toast.LENGTH_SHORT)
            .show()
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", packageName, null)
        intent.setData(uri)
        startActivity(intent)
    }

    private fun onPermissionResult(
        allGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        // The explanation dialog is dismissed either way. On denial the banner stays and the
        // camera stays unbound.
        getPermissionExpDialog().dismiss()
        if (allGranted) {
            binding.llPermissionBanner.gone()
            startCamera()
        }
    }

    private fun onPdfImportClick(view: View) {
        // Opens the file picker that feeds onPdfPicked.
        pickPdfLauncher.launch("*/*")
    }

    /**
     * A cancelled pick (null) is ignored; a picked image is imported in a lifecycle-bound
     * coroutine.
     */
    private fun onImagePicked(uri: Uri?) {
        if (uri != null) {
            lifecycleScope.launch { importPickedImage(uri) }
        }
    }

    /**
     * Same null handling as onImagePicked, for the file chosen from the PDF import button.
     */
    private fun onPdfPicked(uri: Uri?) {
        if (uri != null) {
            lifecycleScope.launch { importPickedPdf(uri) }
        }
    }

}
