/*
 * Shows the scan history as a Compose screen backed by a HistoryViewModel shared across the
 * activity. onViewCreated loads the histories, builds the back-press callback and starts
 * coroutines that react to the view model's flows. onResume registers that callback and onPause
 * removes it, so the callback must already be set before the first resume. When the page is
 * selected again, the callback is re-enabled and the data is reloaded if ScanHistoryManager has
 * flagged changes.
 */
package com.dp.smartscanner.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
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

class HistoryFragment : Fragment(), OnPageSelected {
    /**
     * Scoped to the activity, so any other fragment in the same activity that asks for
     * HistoryViewModel sees the same state.
     */
    private val viewModel: HistoryViewModel by activityViewModels()
    val formatter: SimpleDateFormat = ScanInfoUtil.simpleDateFormat
    val onEditedListener: IOnEditedListener?
        get() = requireActivity() as? IOnEditedListener
    var onBackPressedCallback: OnBackPressedCallback? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        return ComposeView(requireContext()).apply {
            // Keeps the composition until the fragment's view lifecycle is destroyed, not until
            // the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                val checkMode = viewModel.checkMode.collectAsState().value
                HistoryScreen(viewModel, formatter, checkMode, viewModel::unCheckAll, ::onRename)
            }
        }
    }

    override fun onPageSelected(selected: Boolean) {
        onBackPressedCallback?.isEnabled = selected

        // isAdded guards requireContext, which would throw if the fragment were detached.
        if (isAdded && ScanHistoryManager.dataChangeed) {
            viewModel.load(requireContext())
        }
    }

    override fun onPause() {
        super.onPause()
        // Removing the callback here means each onResume adds it again exactly once.
        onBackPressedCallback?.remove()
    }

    fun onRename() {
        // First non-null name among the selected items.
        val preFileName = viewModel.selectedItems.entries.firstNotNullOfOrNull { it.value.historyEntity.name } ?: ""
        RenameDialog.show(requireContext(), preFileName) { name ->
            val ctx = requireContext()
            viewModel.rename(ctx, name)
        }
    }

    override fun onResume() {
        super.onResume()
        // Relies on onBackPressedCallback being assigned in onViewCreated, which runs before
        // onResume.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, onBackPressedCallback!!
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.needFitBottomBar = arguments?.getBoolean(NEED_FIT_BOTTOM_BAR) ?: true

        // Load histories.
        viewModel.load(requireContext())

        onBackPressedCallback = object : OnBackPressedCallback(true) {
            // Back presses are handled in steps: the first leaves check mode, the next closes the
            // pop-up menu, and after that the callback disables itself so later presses reach
            // other handlers.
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
            // The back callback is turned on only while in check mode, and the activity hears
            // about edit mode only if it implements IOnEditedListener.
            viewModel.checkMode.collect { checkMode ->
                onBackPressedCallback?.isEnabled = checkMode
                onEditedListener?.onEdited(checkMode)
            }
        }

        viewLifecycleOwner.lifecycleScope.launchOnUiPosted {
            viewModel.currentCameraModel.collect { cameraModel ->
                viewModel.historiesFlow.value = viewModel.classifyList[cameraModel.ordinal].second
            }
        }

        viewLifecycleOwner.lifecycleScope.launchOnUiPosted {
            viewModel.toastMessage.collect { msg ->
                msg?.let {
                    Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchOnUiPosted {
            viewModel.searchMode.collect { searching ->
                if (!searching) {
                    viewModel.separateData()
                }
            }
        }
    }

    companion object {
        const val NEED_FIT_BOTTOM_BAR = "NEED_FIT_BOTTOM_BAR"

        /**
         * The default true matches the fallback used in onViewCreated when no arguments are set.
         */
        fun createInstance(needFitBottomBar: Boolean = true): HistoryFragment {
            return HistoryFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(NEED_FIT_BOTTOM_BAR, needFitBottomBar)
                }
            }
        }
    }
}
