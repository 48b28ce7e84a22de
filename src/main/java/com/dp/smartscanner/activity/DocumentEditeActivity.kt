/*
 * Runs the page-editing screen. Pages come either from a list in the intent or from a history id,
 * and are loaded into a shared view model. The edit fragment is attached once the page list is
 * observed. Edit actions from fragments are routed to a dialog, a camera capture, an overlay
 * fragment or the view model. A camera result is read according to lastAction, so that field is
 * set before each launch. Each overlay is pushed on the back stack, with the editor capped at
 * STARTED while the overlay is resumed.
 */
package com.dp.smartscanner.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.result.ActivityResultCallback
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import com.dp.smartscanner.R
import com.dp.smartscanner.app.BaseActivity
import com.dp.smartscanner.databinding.ActivityFragmentHolderBinding
import com.dp.smartscanner.dialog.ConfirmDialog
import com.dp.smartscanner.dialog.CopyDialog
import com.dp.smartscanner.model.CameraModel
import com.dp.smartscanner.model.EditAction
import com.dp.smartscanner.model.TargetedEditAction
import com.dp.smartscanner.model.TypedResource
import com.dp.smartscanner.ui.fragment.CropFragment
import com.dp.smartscanner.ui.fragment.EditActionReceiver
import com.dp.smartscanner.ui.fragment.EditeFragment
import com.dp.smartscanner.ui.fragment.SaveAndExportFragment
import com.dp.smartscanner.ui.fragment.SortFragment
import com.dp.smartscanner.vm.DocumentEditeViewModel

class DocumentEditeActivity : BaseActivity<ActivityFragmentHolderBinding>(), EditActionReceiver {

    /**
     * If a fragment is already registered under the "edite" tag, as after recreation, it is reused
     * so a second editor is not added.
     */
    val editeFragment by lazy {
        supportFragmentManager.findFragmentByTag("edite") as? EditeFragment
            ?: EditeFragment.newInstance()
    }

    val cropFragment by lazy {
        CropFragment.newInstance()
    }

    val sortFragment by lazy {
        SortFragment.newInstance()
    }

    val exportFragment by lazy {
        SaveAndExportFragment.newInstance()
    }

    private val viewModel: DocumentEditeViewModel by viewModels()

    /**
     * The launcher is registered as a property initializer, so registration happens before the
     * activity starts, as the Activity Result API requires. An empty result list changes nothing.
     */
    private val pickFromCameraLauncher =
        registerForActivityResult(CameraCaptureContract(), ActivityResultCallback { uris: List<TypedResource> ->
            if (uris.isNotEmpty()) {
                if (lastAction == EditAction.Retake) {
                    // Captured pages are inserted after the current page. For example, with
                    // current index 2 the new pages start at index 3.
                    viewModel.addPages(viewModel.currentPageIndex + 1, uris)
                } else if (lastAction == EditAction.REPLACE) {
                    // Only the first captured resource is used; any further ones are ignored.
                    viewModel.replaceCurrentPage(uris[0])
                }
            }
        })


    /**
     * onEditAction writes this before any camera launch, and the capture callback reads it. It is
     * not saved across recreation.
     */
    private var lastAction: EditAction = EditAction.NONE
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarStyleAndFullScreen(true, false)
        // FLAG_SECURE keeps this window out of screenshots and off non-secure displays.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        val editIndex =
            intent.getIntExtra(EDIT_TYPE, EditType.OCR.ordinal)
        // The extra holds the enum ordinal, not the index field, and defaults to OCR. The value
        // must fall within the entries range.
        viewModel.type = EditType.entries.toTypedArray()[editIndex]

        val uris = IntentCompat.getParcelableArrayListExtra(
            intent,
            DOCUMENTS,
            TypedResource::class.java
        )

        // On recreation nothing is reloaded, so pages already held by the view model are not added
        // twice.
        if (savedInstanceState != null) {
            // a recreated screen keeps the pages its view model still holds
        } else if (uris == null) {
            // Without a page list a history id is required. The sentinel -1 means it is absent,
            // and the screen closes at once.
            val historyId = intent.getLongExtra(HISTORY_ID, -1)
            if (historyId == -1.toLong()) {
                finish()
                return
            }
            viewModel.loadFromHistory(activity = this, id = historyId)
        } else {
            viewModel.addPages(0, uris)
        }

        // The editor is attached only after pages are emitted. The isAdded check stops later
        // emissions from adding it again.
        viewModel.pages.observe(this) {
            if (!editeFragment.isAdded) {
                supportFragmentManager.commit {
                    add(R.id.fragment_container, editeFragment, "edite")
                }
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model is cleared only on a real finish. A configuration change keeps the pages.
        if (isFinishing) viewModel.clear()
    }


    override fun initViewBinding() = ActivityFragmentHolderBinding.inflate(layoutInflater)

    companion object {
        const val DOCUMENTS = "documents"
        const val EDIT_TYPE = "type"
        const val HISTORY_ID = "history_id"

        fun startActivity(context: Activity, type: EditType, documeents: List<TypedResource>) {
            val intent = Intent(context, DocumentEditeActivity::class.java)
            // The type is stored as its ordinal, matching the lookup in onCreate.
            intent.putExtra(EDIT_TYPE, type.ordinal)
            intent.putParcelableArrayListExtra(DOCUMENTS, ArrayList(documeents))
            context.startActivity(intent)
        }

        fun startFromHistory(context: Context, id: Long) {
            val intent = Intent(context, DocumentEditeActivity::class.java)
            intent.putExtra(HISTORY_ID, id)
            context.startActivity(intent)
        }
    }

    override fun onEditAction(action: TargetedEditAction) {

        // This is recorded before dispatch so the camera callback knows whether to insert or
        // replace.
        lastAction = action.action
        when (action.action) {
            EditAction.Delete -> ConfirmDialog.showDelete(this) {
                if (it) {
                    // The page is removed only after the user confirms.
                    viewModel.removePage(action.index)
                }
            }

            EditAction.Retake -> {
                // The camera mode follows the screen's editing type.
                pickFromCameraLauncher.launch(viewModel.type.toCameraModel())
            }

            EditAction.Crop -> {
                // The isAdded guard keeps repeated taps from stacking duplicate overlays.
                if (!cropFragment.isAdded) {
                    supportFragmentManager.commit {
                        setCustomAnimations(
                            R.anim.zoom_in_fade_in,
                            R.anim.zoom_out_fade_out,
                            R.anim.zoom_in_fade_in,
                            R.anim.zoom_out_fade_out
                        )
                        add(R.id.fragment_container, cropFragment)
                        addToBackStack("crop")
                        // Capping the editor at STARTED leaves only the overlay resumed. Popping
                        // the back stack reverses these limits.
                        setMaxLifecycle(editeFragment, Lifecycle.State.STARTED)
                        setMaxLifecycle(cropFragment, Lifecycle.State.RESUMED)
                    }

                }
            }

            EditAction.REPLACE -> {
                // Replacement always uses document capture, whatever the editing type, with arg1
                // set to 1 before launch.
                val model = CameraModel.Document
                model.arg1 = 1
                pickFromCameraLauncher.launch(model)
            }

            EditAction.SORT -> {
                if (!sortFragment.isAdded) {
                    supportFragmentManager.commit {
                        setCustomAnimations(
                            R.anim.zoom_in_fade_in,
                            R.anim.zoom_out_fade_out,
                            R.anim.zoom_in_fade_in,
                            R.anim.zoom_out_fade_out
                        )
                        add(R.id.fragment_container, sortFragment)
                        addToBackStack("sort")
                        setMaxLifecycle(editeFragment, Lifecycle.State.STARTED)
                        setMaxLifecycle(sortFragment, Lifecycle.State.RESUMED)
                    }
                }
            }

            EditAction.Finish -> {
                if (!exportFragment.isAdded) {
                    supportFragmentManager.commit {
                        // Export slides in from the right, unlike the zoom used by the crop and
                        // sort overlays.
                        setCustomAnimations(
                            R.anim.slide_in_right,
                            R.anim.slide_out_right,
                            R.anim.slide_in_right,
                            R.anim.slide_out_right
                        )
                        add(R.id.fragment_container, exportFragment)
                        addToBackStack("export")
                        setMaxLifecycle(editeFragment, Lifecycle.State.STARTED)
                        setMaxLifecycle(exportFragment, Lifecycle.State.RESUMED)
                    }
                }
            }

            EditAction.Copy -> {
                // If the dialog returns true, the text of all pages is copied. Otherwise the Copy
                // action is passed to the view model.
                CopyDialog.show(this) {
                    if (it) viewModel.copyAllPageText(this)
                    else viewModel.sendEditAction(action)
                }
            }

            else -> viewModel.sendEditAction(action)
        }

    }
}
