/*
 * Base fragment for one page of a document being edited. It inflates a shared layout and looks up
 * its page in the activity-scoped view model by the index passed in its arguments. While the view
 * is started, two collectors run: one hands edit actions whose index matches this page to
 * onEditAction, and the other re-renders the page through the abstract onUpdatePage, wrapped in
 * the loading indicator, each time the page flow emits. Subclasses draw through showBitmap or
 * showText, which switch between the image area and the text area.
 */
package com.dp.smartscanner.ui.fragment

import android.graphics.Bitmap
import android.graphics.RectF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dp.smartscanner.databinding.FragmentEditePageBinding
import com.dp.smartscanner.model.Page
import com.dp.smartscanner.vm.DocumentEditeViewModel
import java.lang.ref.WeakReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

abstract class AbstractPage : Fragment(), EditActionReceiver, OnPageSelected {
    lateinit var binding: FragmentEditePageBinding
    val viewModel: DocumentEditeViewModel by activityViewModels()
    private var page: Page? = null
    private var updateJob: Job? = null
    var pageIndex: Int = 0
    /**
     * This throws until onViewCreated has assigned page, so subclasses must not read it earlier.
     */
    val currentPage: Page
        get() = page ?: throw IllegalStateException("AbstractPage must have a page")

    // Shows the loading indicator while the block runs.
    fun loadWithLoadingView(block: suspend () -> Unit): Job =
        lifecycleScope.launch {
            binding.loadingView.visibility = View.VISIBLE
            block()
            binding.loadingView.visibility = View.GONE
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentEditePageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPageSelected(selected: Boolean) = Unit
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the argument is missing, the index falls back to 0.
        pageIndex = arguments?.getInt(PAGE_INDEX) ?: 0
        page = viewModel.getPage(pageIndex)
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Every page fragment reads the same activity-scoped flow, so actions carrying
                // another page's index are dropped here.
                viewModel.editActionFlow.filter { it.index == pageIndex }
                    .collect { onEditAction(it) }
            }
        }

        // This throws when the view model returns no page for pageIndex, before the page flow
        // below is collected with page!!.
        page ?: throw IllegalStateException("DocFragment must have a pageUri")

        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emission starts a coroutine on the fragment scope and cancels the previous
                // update, so only the latest one finishes; the view stopping does not cancel it.
                viewModel.getPageFlow(page!!).collect {
                    updateJob?.cancel()
                    updateJob = loadWithLoadingView {
                        onUpdatePage(it.page)
                    }
                }
            }
        }
    }

    /**
     * This runs on the fragment's lifecycle scope while the loading view is shown, and it receives
     * the page from the latest emission.
     */
    abstract suspend fun onUpdatePage(page: Page)

    fun showBitmap(bitmap: Bitmap) {
        binding.ivImage.apply {
            visibility = View.VISIBLE
            // The rectangle covers the whole bitmap; for example, an 800x600 bitmap gives (0, 0,
            // 800, 600).
            setImageBitmap(
                bitmap,
                RectF(
                    0.0f,
                    0.0f,
                    bitmap.width.toFloat(),
                    bitmap.height.toFloat()
                )
            )
        }
        binding.flText.visibility = View.GONE
    }

    fun showText(text: String) {
        binding.flText.visibility = View.VISIBLE
        binding.etText.setText(text)
        binding.etText.requestFocus()
        binding.ivImage.visibility = View.GONE
    }

    companion object {
        const val PAGE_INDEX = "PAGE_INDEX"
        const val PAGE_URI = "page_uri"
    }
    /**
     * The bitmap is held only weakly, so a reader must allow for garbage collection having cleared
     * it.
     */
    data class PageLoadedData(
        val weakBitmap: WeakReference<Bitmap>,
        val text: String?
    )
}
