/*
 * Shows the scan history through a Compose screen inside a fragment and connects it to a
 * HistoryViewModel that holds check mode, pop-up menu, search and camera-model state.
 * onViewCreated loads the data, then starts four collectors on the view lifecycle scope. These
 * keep the back callback, the activity's edit listener, the shown list and toasts in step with
 * that state. The back callback is created in onViewCreated, added to the dispatcher in onResume
 * and removed in onPause, so onResume depends on onViewCreated having run first. The host calls
 * onPageSelected to switch back handling on or off and to reload when history data has changed.
 */
package com.dp.smartscanner.home.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.dp.smartscanner.dialog.RenameDialog
import com.dp.smartscanner.room.ScanHistoryManager
import com.dp.smartscanner.ui.compose.HistoryScreen
import com.dp.smartscanner.ui.fragment.IOnEditedListener
import com.dp.smartscanner.ui.fragment.OnPageSelected
import com.dp.smartscanner.utils.ScanInfoUtil
import com.dp.smartscanner.utils.extensions.launchOnUiPosted
import com.dp.smartscanner.vm.HistoryViewModel
import java.text.SimpleDateFormat

class DocFragment : Fragment(), OnPageSelected {

    private val viewModel: HistoryViewModel by viewModels()

    val formatter: SimpleDateFormat = ScanInfoUtil.simpleDateFormat

    /**
     * Looked up again on each access; it is null when the activity does not implement
     * IOnEditedListener, and requireActivity throws if the fragment is detached.
     */
    val onEditedListener: IOnEditedListener?
        get() = requireActivity() as? IOnEditedListener

    var onBackPressedCallback: OnBackPressedCallback? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = ComposeView(requireContext())
        view.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        view.setContent {
            HistoryScreen(viewModel, formatter, viewModel.checkMode.collectAsState().value, viewModel::unCheckAll, ::onRename)
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments or a missing key fall back to true, which matches the default in
        // createInstance.
        viewModel.needFitBottomBar =
            arguments?.getBoolean(NEED_FIT_BOTTOM_BAR) ?: true
        viewModel.load(requireContext())
        // Handles a back press in order: it leaves check mode first, otherwise closes the pop-up
        // menu, otherwise disables itself so later presses go to the next handler.
        onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (viewModel.checkMode.value) {
                    viewModel.unCheckAll()
                } else if (viewModel.showPopUpMenu.value) {
                    viewModel.showPopUpMenu.value = false
                } else {
                    isEnabled = false
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchOnUiPosted {
            // The callback is enabled only while check mode is on, and the activity is told of
            // each change.
            viewModel.checkMode.collect { show ->
                onBackPressedCallback?.isEnabled = show
                onEditedListener?.onEdited(show)
                Log.d("enable press", "onPageSelected $show")
            }
        }
        viewLifecycleOwner.lifecycleScope.launchOnUiPosted {
            // Picks the list by the enum's ordinal, so classifyList needs one entry per camera
            // model, in ordinal order.
            viewModel.currentCameraModel.collect { cameraModel ->
                viewModel.historiesFlow.value =
                    viewModel.classifyList[cameraModel.ordinal].second
            }
        }
        viewLifecycleOwner.lifecycleScope.launchOnUiPosted {
            viewModel.toastMessage.collect { message ->
                if (message != null) {
                    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchOnUiPosted {
            // separateData runs whenever a false value arrives; true values do nothing.
            viewModel.searchMode.collect { searching ->
                if (!searching) {
                    viewModel.separateData()
                }
            }
        }

    }

    override fun onPageSelected(selected: Boolean) {
        onBackPressedCallback?.isEnabled = selected
        // isAdded guards requireContext, which throws when the fragment is detached; a reload
        // happens only when ScanHistoryManager's change flag is set.
        if (isAdded && ScanHistoryManager.dataChangeed) {
            viewModel.load(requireContext())
        }
    }

    override fun onPause() {
        super.onPause()
        onBackPressedCallback?.remove()
    }

    override fun onResume() {
        super.onResume()
        // Binding to viewLifecycleOwner also removes the callback when the view is destroyed; the
        // !! needs onViewCreated to have set the callback already.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, onBackPressedCallback!!
        )
    }

    fun onRename() {
        RenameDialog.show(
            requireContext(),
            viewModel.selectedItems.values.firstNotNullOfOrNull { it.historyEntity.name } ?: ""
        ) {
            viewModel.rename(requireContext(), it)
        }
    }

    companion object { const val NEED_FIT_BOTTOM_BAR = "NEED_FIT_BOTTOM_BAR"

        fun createInstance(needFitBottomBar: Boolean = true): DocFragment {
            val fragment = DocFragment()
            val bundle = Bundle()
            bundle.putBoolean(NEED_FIT_BOTTOM_BAR, needFitBottomBar)
            fragment.arguments = bundle
            return fragment
        }
    }
}
