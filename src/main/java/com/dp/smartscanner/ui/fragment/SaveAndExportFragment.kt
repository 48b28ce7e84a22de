/*
 * Runs the save-and-export screen for a document being edited, sharing its state with the
 * activity-scoped DocumentEditeViewModel. When the view is created it looks up each required view
 * by hand to build the binding, then saves the pages as a history record in the background and
 * shows that record's page count and thumbnail. Export choices from the export items view go
 * through saveAllCompact and then saveAll, which runs the view model's export. Album and
 * long-image exports end with a custom snackbar, while an Excel export opens a create-document
 * picker whose result saveExcel writes. A rename updates the view model's name flow, which the
 * view collects into the title, and also the saved history row once one exists.
 */
package com.dp.smartscanner.ui.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.dp.smartscanner.R
import com.dp.smartscanner.activity.HistoryActivity
import com.dp.smartscanner.databinding.FragmentExportBinding
import com.dp.smartscanner.dialog.PermissionExpDialog
import com.dp.smartscanner.dialog.RenameDialog
import com.dp.smartscanner.model.TypedResource
import com.dp.smartscanner.model.toInputStream
import com.dp.smartscanner.room.AppDatabase
import com.dp.smartscanner.room.ScanHistoryManager
import com.dp.smartscanner.room.entitys.ScanHistory
import com.dp.smartscanner.utils.ScreenUtil
import com.dp.smartscanner.utils.ShareUtil
import com.dp.smartscanner.utils.extensions.gone
import com.dp.smartscanner.utils.extensions.launchOnUiPosted
import com.dp.smartscanner.utils.extensions.pressToScale
import com.dp.smartscanner.utils.extensions.visible
import com.dp.smartscanner.vm.DocumentEditeViewModel
import com.dp.smartscanner.weight.ExportItemsView
import com.dp.smartscanner.weight.ExportWays
import com.dp.smartscanner.weight.touch.ScalePressFrameLayout
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.launch

/**
 * Depends on the hosting activity owning a DocumentEditeViewModel whose pages are already set,
 * because the automatic history save in onViewCreated asserts they are non-null.
 */
class SaveAndExportFragment : InsetAwareFragment() {

    private lateinit var binding: FragmentExportBinding
    private val viewModel: DocumentEditeViewModel by activityViewModels()

    private val permissionExpDialog by lazy {
        PermissionExpDialog(requireActivity())
    }

    companion object {
        fun newInstance(): SaveAndExportFragment {
            return SaveAndExportFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        val view = inflater.inflate(R.layout.fragment_export, container, false)

        // Views that must exist in the layout but are not kept in the binding are only checked
        ViewBindings.findChildViewById<View>(view, R.id.content_bg) ?: view.missingId(R.id.content_bg)
        // Each lookup either returns the view or throws through missingId, so a layout lacking any
        // listed id fails here instead of later with a null view.
        val export =
            ViewBindings.findChildViewById<ExportItemsView>(view, R.id.export) ?: view.missingId(R.id.export)
        val flBack =
            ViewBindings.findChildViewById<ScalePressFrameLayout>(view, R.id.fl_back) ?: view.missingId(R.id.fl_back)
        val flExport =
            ViewBindings.findChildViewById<ScalePressFrameLayout>(view, R.id.fl_export) ?: view.missingId(R.id.fl_export)
        val flFinish =
            ViewBindings.findChildViewById<ScalePressFrameLayout>(view, R.id.fl_finish) ?: view.missingId(R.id.fl_finish)
        val flRename =
            ViewBindings.findChildViewById<ScalePressFrameLayout>(view, R.id.fl_rename) ?: view.missingId(R.id.fl_rename)
        val itemHistory =
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.item_history) ?: view.missingId(R.id.item_history)
        ViewBindings.findChildViewById<ImageView>(view, R.id.iv_back) ?: view.missingId(R.id.iv_back)
        ViewBindings.findChildViewById<ImageView>(view, R.id.iv_export) ?: view.missingId(R.id.iv_export)
        ViewBindings.findChildViewById<ImageView>(view, R.id.iv_finish) ?: view.missingId(R.id.iv_finish)

        val ivIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_icon) ?: view.missingId(R.id.iv_icon)
        ViewBindings.findChildViewById<ImageView>(view, R.id.iv_rename) ?: view.missingId(R.id.iv_rename)
        val llView =
            ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.ll_view) ?: view.missingId(R.id.ll_view)
        val tvExportName =
            ViewBindings.findChildViewById<TextView>(view, R.id.tv_export_name) ?: view.missingId(R.id.tv_export_name)
        ViewBindings.findChildViewById<TextView>(view, R.id.tv_finish_hint) ?: view.missingId(R.id.tv_finish_hint)
        val tvHint = ViewBindings.findChildViewById<TextView>(view, R.id.tv_hint) ?: view.missingId(R.id.tv_hint)
        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_title) ?: view.missingId(R.id.tv_title)

        // The root is cast to ConstraintLayout, so changing the layout's root type breaks this
        // with a ClassCastException. The arguments must stay in the order of the binding's
        // constructor.
        binding = FragmentExportBinding(
            view as ConstraintLayout,
            export,
            flBack,
            flExport,
            flFinish,
            flRename,
            itemHistory,
            ivIcon,
            llView,
            tvExportName,
            tvHint,
        )
        return view
    }

    /**
     * Declared to return Nothing so it can sit on the right of the elvis operator and leave the
     * left side's non-null type in place.
     */
    private fun View.missingId(id: Int): Nothing {
        val name = resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $name")
    }

    /**
     * Stays null until the automatic history save below finishes. A rename made before then only
     * changes the name flow and is not written to the database.
     */
    var scanHistory: ScanHistory? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val editType = viewModel.type
        // The export options shown depend on the edit type taken from the shared view model.
        binding.export.inflateWithEditeType(editType)
        binding.export.listener = { ways ->
            saveAllCompact(ways)
        }

        binding.llView.pressToScale()
        binding.llView.setOnClickListener {
            HistoryActivity.start(requireActivity())
        }

        binding.flExport.setOnClickListener { }

        binding.flBack.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.flFinish.setOnClickListener {
            requireActivity().finish()
        }

        // The dialog starts with the current name. The new name goes into the flow first, so the
        // title updates even when no history row exists yet.
        binding.flRename.setOnClickListener {
            RenameDialog.show(requireContext(), viewModel.fileNameFlow.value) { newName ->
                viewModel.fileNameFlow.value = newName
                val currentSh = scanHistory
                if (currentSh != null) {
                    lifecycleScope.launch {
                        // Mutates the entity held by scanHistory before writing it, so the
                        // in-memory record and the database row both carry the new name.
                        currentSh.historyEntity.name = newName
                        val db = AppDatabase.getDatabase(requireContext())
                        db.scanHistoryDao().update(currentSh.historyEntity)
                    }
                }
            }
        }

        // Falls back to zero when the page list has not been set.
        binding.export.setExportCount(viewModel.pages.value?.size ?: 0)

        // 自动创建历史记录
        lifecycleScope.launch {
            // Runs once per view creation. Passing viewModel.scanHistory lets the manager see a
            // record from an earlier save, which is set further down after a successful load.
            val context = requireContext()
            val pages = viewModel.pages.value
            // Throws if the view model has no page list, ending this coroutine before any history
            // is saved.
            val pageList = pages!!
            val cameraModel = viewModel.type.toCameraModel()
            val newHistoryId = ScanHistoryManager.savePagesHistory(
                context,
                pageList,
                cameraModel,
                viewModel.type,
                viewModel.fileNameFlow.value,
                viewModel.scanHistory,
            )
            // A null id means nothing was saved, so the history entry stays hidden.
            if (newHistoryId == null) {
                binding.itemHistory.gone()
                return@launch
            }
            binding.itemHistory.visible()
            // The entry is made visible before loading and hidden again if the record cannot be
            // read back.
            val sh = ScanHistoryManager.loadHistoryById(requireContext(), newHistoryId)
            if (sh == null) {
                binding.itemHistory.gone()
                return@launch
            }
            viewModel.scanHistory = sh
            binding.tvHint.text = getString(R.string.page_count, sh.pageCount.toString())
            // The thumbnail prefers the processed resource and falls back to the original. If
            // neither is an image, the icon keeps its layout default.
            if (sh.handledResource is TypedResource.Image) {
                binding.ivIcon.setImageURI((sh.handledResource as TypedResource.Image).uri)
            } else if (sh.resource is TypedResource.Image) {
                binding.ivIcon.setImageURI((sh.resource as TypedResource.Image).uri)
            }
            scanHistory = sh
        }

        // Uses the view's lifecycle scope, so collection ends when the view is destroyed even
        // though the fragment lives on.
        viewLifecycleOwner.lifecycleScope.launchOnUiPosted {
            // Keeps the shown name in step with every rename for as long as the view lives.
            viewModel.fileNameFlow.collect {
                binding.tvExportName.text = it
            }
        }
    }

    /**
     * The album, long-image, Excel and PDF exports run saveAll only as the callback passed to
     * ShareUtil.saveCompact. Every other way calls saveAll directly.
     */
    private fun saveAllCompact(ways: ExportWays) {
        when (ways) {
            ExportWays.ALBUM, ExportWays.LONG_IMAGE, ExportWays.DOWNLOAD_EXCEL, ExportWays.PDF -> {
                ShareUtil.saveCompact(requireActivity()) {
                    saveAll(ways)
                }
            }

            else -> {
                saveAll(ways)
            }
        }
    }

    private fun saveAll(type: ExportWays) {
        loadWithLoadingView {
            // The boolean result is used only for Excel. The PDF branch and any other way do
            // nothing more here after the export.
            val result = viewModel.exportAllPage(lifecycleScope, requireContext(), type)
            when (type) {
                ExportWays.ALBUM, ExportWays.LONG_IMAGE -> {
                    showSnake()
                }

                ExportWays.DOWNLOAD_EXCEL -> {
                    if (result) {
                        // The name is only a suggestion shown in the system picker. The chosen
                        // location arrives in createExcelLauncher's callback.
                        createExcelLauncher.launch("export.xlsx")
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Replaces the Snackbar's standard message with a custom layout. Tapping that layout opens a
     * gallery app.
     */
    private fun showSnake() {
        Snackbar.make(
            binding.export,
            binding.export.resources.getText(R.string.export_success),
            Snackbar.LENGTH_LONG,
        ).apply {
            // 1. 先拿到内部那一层
            val snackView = getView() as ViewGroup
            // 2. 清空它所有子 View
            snackView.removeAllViews()
            // 3. 填充自定义布局
            val customContent = layoutInflater.inflate(
                R.layout.snake_bar_save_success,
                null,
                false,
            )
            // Both ids must exist in the custom layout, or missingId throws. Only ll_view is used,
            // as the tap target.
            val llView = ViewBindings.findChildViewById<LinearLayout>(customContent, R.id.ll_view)
                ?: customContent.missingId(R.id.ll_view)
            ViewBindings.findChildViewById<TextView>(customContent, R.id.tv_count)
                ?: customContent.missingId(R.id.tv_count)

            // Asks for any app in the gallery category. When none is installed, the exception is
            // caught and a toast is shown instead of crashing.
            llView.setOnClickListener {
                val intent = Intent(Intent.ACTION_MAIN)
                intent.addCategory(Intent.CATEGORY_APP_GALLERY)
                try {
                    requireActivity().startActivity(intent)
                } catch (_: ActivityNotFoundException) {
                    Toast.makeText(this@SaveAndExportFragment.context, R.string.no_photo_app, Toast.LENGTH_SHORT).show()
                }
            }
            // 4. 添加到 Snackbar 内部
            snackView.addView(customContent as FrameLayout)
            // 5. 去掉默认背景
            snackView.background = null
            // 布局参数
            val lp = snackView.layoutParams
            // Bottom gravity and a bottom margin are applied only when the snackbar sits in a
            // FrameLayout parent. With any other parent it keeps its default placement.
            if (lp is FrameLayout.LayoutParams) {
                lp.gravity = Gravity.BOTTOM
                lp.bottomMargin = ScreenUtil.getDimensionInt(R.dimen.dp_100)
                snackView.layoutParams = lp
            }
        }.show()
    }

    /**
     * Initialized as a property, so registration happens while the fragment is being constructed,
     * as the Activity Result API requires it to happen before the fragment is started. A null uri
     * means the user cancelled, and nothing is written.
     */
    val createExcelLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.CreateDocument("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"),
        ) {
            it?.let { uri ->
                lifecycleScope.launch {
                    saveExcel(uri)
                }
            }
        }

    /**
     * Reads the Excel data from the last history entry of the first page only. If that resource is
     * not Excel, or the page list is empty or null, a failure toast is shown.
     */
    private fun saveExcel(uri: Uri) {
        val excelResource = viewModel.pages.value?.firstOrNull()
            ?.historyStack
            ?.lastOrNull()
            ?.handledResource
        if (excelResource is TypedResource.Excel) {
            try {
                // A null output stream is turned into an exception, so it reaches the same failure
                // toast as an error during copying.
                requireActivity().contentResolver.openOutputStream(uri)?.use { output ->
                    excelResource.toInputStream()?.use {
                        it.copyTo(output)
                    }
                } ?: throw IllegalStateException()
            } catch (_: Exception) {
                Toast.makeText(requireContext(), R.string.save_fail, Toast.LENGTH_SHORT).show()
                // Returning here keeps the success toast from appearing after a failure.
                return
            }
            Toast.makeText(requireContext(), R.string.save_success, Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(requireContext(), R.string.save_fail, Toast.LENGTH_SHORT).show()
        }
    }
}
