/*
 * Shows a document's pages in a swipeable pager for editing, and wires a page counter, rename,
 * bottom edit menu and back button around it. It shares an activity-scoped DocumentEditeViewModel
 * with its host activity. onCreateView binds the views by hand and must succeed before
 * onViewCreated, which reads binding. Page lists from viewModel.pages feed the adapter, and an
 * empty list closes the activity. Edit actions are not handled here: they go to the host activity
 * as TargetedEditAction values tagged with the pager's current index.
 */
package com.dp.smartscanner.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.dp.smartscanner.R
import com.dp.smartscanner.activity.DocumentEditeActivity
import com.dp.smartscanner.activity.EditType
import com.dp.smartscanner.databinding.ActivityDocumentEditeBinding
import com.dp.smartscanner.databinding.LayoutTakeMoreBinding
import com.dp.smartscanner.dialog.RenameDialog
import com.dp.smartscanner.model.EditAction
import com.dp.smartscanner.model.Page
import com.dp.smartscanner.model.TargetedEditAction
import com.dp.smartscanner.ui.adapter.DocumentEditePageAdapter
import com.dp.smartscanner.utils.extensions.gone
import com.dp.smartscanner.utils.extensions.postOnUi
import com.dp.smartscanner.utils.extensions.visible
import com.dp.smartscanner.vm.DocumentEditeViewModel
import com.dp.smartscanner.weight.EditeBottomMenu
import com.dp.smartscanner.weight.PageChangeView
import com.dp.smartscanner.weight.touch.ScalePressFrameLayout
import com.dp.smartscanner.weight.touch.ScalePressLinearLayout
import kotlinx.coroutines.launch

class EditeFragment : InsetAwareFragment() {

    /**
     * Scoped to the host activity, so the activity and any of its other fragments see the same
     * pages, index, name and type.
     */
    private val viewModel by activityViewModels<DocumentEditeViewModel>()

    /**
     * Assigned only on the success path of onCreateView, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityDocumentEditeBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.activity_document_edite, container, false)
        // Each lookup records its id first so that a missing view can be reported by name.
        var missingId = R.id.content_bg
        // The single-pass do/while lets any failed lookup break straight to the throw below, with
        // missingId naming the first absent view. Success returns from inside the loop.
        do {
            // content_bg is only checked for presence and is not passed into the binding.
            if (ViewBindings.findChildViewById<View>(view, R.id.content_bg) == null) break
            missingId = R.id.fl_back
            val flBack = ViewBindings.findChildViewById<ScalePressFrameLayout>(view, R.id.fl_back) ?: break
            missingId = R.id.fl_rename
            val flRename = ViewBindings.findChildViewById<ScalePressFrameLayout>(view, R.id.fl_rename) ?: break
            missingId = R.id.iv_back
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.iv_back) == null) break
            missingId = R.id.iv_preview
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.iv_preview) == null) break
            missingId = R.id.iv_rename
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.iv_rename) == null) break
            missingId = R.id.ll_bottom_bar
            val bottomMenu = ViewBindings.findChildViewById<EditeBottomMenu>(view, R.id.ll_bottom_bar) ?: break
            missingId = R.id.ll_hint
            val hintLayout = ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.ll_hint) ?: break
            missingId = R.id.menu_add
            val menuAdd = ViewBindings.findChildViewById<View>(view, R.id.menu_add) ?: break
            // If menu_add exists but is not a ScalePressLinearLayout, this cast throws
            // ClassCastException rather than the missing-view exception.
            val takeMoreBinding = LayoutTakeMoreBinding(menuAdd as ScalePressLinearLayout)
            missingId = R.id.page_count
            val pageChangeView = ViewBindings.findChildViewById<PageChangeView>(view, R.id.page_count) ?: break
            missingId = R.id.tv_hint
            val hintText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_hint) ?: break
            missingId = R.id.tv_title
            val titleText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_title) ?: break
            missingId = R.id.view_pager
            val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.view_pager) ?: break
            binding = ActivityDocumentEditeBinding(
                view as ConstraintLayout,
                flBack,
                flRename,
                bottomMenu,
                hintLayout,
                takeMoreBinding,
                pageChangeView,
                hintText,
                titleText,
                viewPager
            )
            return binding.root
        } while (false)
        // getResourceName gives the full "package:type/entry" form, so the message names the exact
        // id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
    lateinit var adapter: DocumentEditePageAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity() as DocumentEditeActivity
        // The pager starts empty; real pages arrive later through the pages observer.
        adapter = DocumentEditePageAdapter(activity, emptyList<Page>())
        val viewPager = binding.viewPager
        binding.viewPager.setCurrentItem(0)
        viewPager.adapter = adapter
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // This also fires mid-drag, with position being the leftmost visible page, so the
                // stored index can change before a page settles.
                viewModel.currentPageIndex = position
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Pager positions are zero-based but the counter is one-based: position 0 of 4
                // pages shows 1 of 4.
                binding.pageCount.setPageCount(position + 1, adapter.itemCount)
                viewModel.currentPageIndex = position
            }
        })

        viewModel.pages.observe(viewLifecycleOwner) {
            if (it.isEmpty()) {
                // An empty list, for example after the last page is removed, closes the whole
                // activity instead of showing an empty pager.
                requireActivity().finish()
                return@observe
            }
            adapter.submitList(it)
            // The counter uses the view model's stored index, not viewPager.currentItem, so it
            // shows whatever index the callbacks last recorded.
            binding.pageCount.setPageCount(viewModel.currentPageIndex + 1, adapter.itemCount)
      }
        // true steps forward and false steps back. ViewPager2 clamps the item to the adapter's
        // range, so stepping past either end stays on the edge page.
        binding.pageCount.setTogglePageListener {
            if (it) {
                viewPager.currentItem = viewPager.currentItem + 1
            } else {
                viewPager.currentItem = viewPager.currentItem - 1
            }
        }
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val inserts = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Only the top and bottom system-bar insets become padding; side padding is kept.
            // Returning insets unconsumed lets child views see them too.
            v.setPadding(v.paddingLeft, inserts.top, v.paddingRight, inserts.bottom)
            insets
        }

        // The dialog opens with the current name, and its callback writes the new name into
        // fileNameFlow; the collector below then updates the title.
        binding.flRename.setOnClickListener {
            RenameDialog.show(
                requireActivity(),
                viewModel.fileNameFlow.value,
            ) {
                viewModel.fileNameFlow.value=it
            }
        }
        // Tied to the view's lifecycle scope, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.fileNameFlow.collect {
                binding.tvTitle.text = it
            }
        }
        // Which actions the bottom menu offers depends on the edit type.
        binding.llBottomBar.inflateMenu(viewModel.type)
        // Only DOCUMENT_SCAN shows the take-more button, and it asks for a Retake of the page
        // currently on screen.
        if (viewModel.type == EditType.DOCUMENT_SCAN) {
            binding.menuAdd.root.visibility=View.VISIBLE
            // The host activity must implement EditActionReceiver, or this cast throws
            // ClassCastException on click.
            binding.menuAdd.root.setOnClickListener {
                (requireActivity() as EditActionReceiver).onEditAction(
                    TargetedEditAction(
                        binding.viewPager.currentItem,
                        EditAction.Retake
                    )
                )
            }
        }else{
            binding.menuAdd.root.visibility=View.GONE
        }
        // Every bottom-menu action is targeted at the page index visible when the item is tapped.
        binding.llBottomBar.onEditeAction = {
            (requireActivity() as EditActionReceiver).onEditAction(
                TargetedEditAction(
                    binding.viewPager.currentItem,
                    it
                )
            )
        }
        binding.llBottomBar.onCredentialLayoutCheck = {
            viewModel.changeLayout(it)
        }
        // Runs through postOnUi rather than inline, on the fragment's lifecycleScope rather than
        // viewLifecycleOwner's.
        lifecycleScope.postOnUi {
            binding.llBottomBar.setCredentialSelected(viewModel.currentLayoutType)
        }
        // Keeps up to five pages on each side of the current one alive, so nearby pages stay built
        // while swiping.
        binding.viewPager.offscreenPageLimit=5
        binding.flBack.setOnClickListener {
           // Going through the dispatcher lets any back callbacks registered by the activity run
           // before the default behaviour.
           requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // The hint bar appears only for OCR; every other type hides it.
        when (viewModel.type) {
            EditType.OCR -> {
                binding.tvHint.setText(R.string.ocr_result_hint)
                binding.llHint.visible()
            }

            else -> {
                binding.llHint.gone()
            }
        }
    }

    companion object {
        /**
         * The bundle stays empty and nothing here reads arguments; all state comes from the shared
         * view model.
         */
        fun newInstance(): EditeFragment {
            val bundle = Bundle()
            val fragment = EditeFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

}
