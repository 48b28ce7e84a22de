/*
 * Shows the edited document's pages in a one-column grid where the user can reorder them by
 * long-press drag or delete them. Pages come from a view model shared with the activity. Each
 * change in page count re-diffs the adapter's list, and each bind loads a thumbnail sized to its
 * laid-out image view in a coroutine tied to the fragment's lifecycle. During a drag the adapter's
 * list is reordered in place and only the visible number badges are refreshed. When the gesture
 * ends, a copy of the new order goes back to the view model. Deletion is sent to the hosting
 * activity, which must implement EditActionReceiver.
 */
package com.dp.smartscanner.ui.fragment

import android.os.Bundle
import android.util.SizeF
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.dp.smartscanner.R
import com.dp.smartscanner.databinding.FragmentSortDocumentBinding
import com.dp.smartscanner.databinding.ItemSortBinding
import com.dp.smartscanner.model.EditAction
import com.dp.smartscanner.model.Page
import com.dp.smartscanner.model.PageDiffCallback
import com.dp.smartscanner.model.TargetedEditAction
import com.dp.smartscanner.vm.DocumentEditeViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.util.Collections
import kotlin.math.max
import kotlin.math.min

class SortFragment : InsetAwareFragment() {
    private val viewModel: DocumentEditeViewModel by activityViewModels()
    private lateinit var binding: FragmentSortDocumentBinding
    /**
     * Created with the fragment rather than the view, so its list holds the current page order.
     */
    private val adapter = Adapter()
    lateinit var layoutManager: GridLayoutManager

    companion object {
        fun newInstance(): SortFragment {
            return SortFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSortDocumentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    private fun initView() {
        binding.flBack.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.flFinish.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        layoutManager = GridLayoutManager(requireContext(), 1)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter

        viewModel.pages.observe(viewLifecycleOwner) { newPages: List<Page> ->
            if (newPages.size != adapter.list.size) {
                adapter.setDataSource(newPages)
            }

            val text = requireContext().getString(R.string.page_count, newPages.size.toString())

            binding.tvCount.text = text
        }
        // 设置 ItemTouchHelper
        val callback = DragManageAdapterCallback()
        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(binding.recyclerView)
    }


    /**
     * Inner so it can reach the fragment's viewModel, lifecycleScope and activity.
     */
    inner class Adapter(
        var list: MutableList<Page> = mutableListOf()
    ) : RecyclerView.Adapter<Adapter.SortViewHolder>() {

        inner class SortViewHolder(val binding: ItemSortBinding) :
            RecyclerView.ViewHolder(binding.root) {
            var thumbnailJob: Job? = null
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortViewHolder {
            val binding =
                ItemSortBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SortViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return list.size
        }

        fun setDataSource(newList: List<Page>) {
            // The old list is copied before it is cleared in place, because the diff must compare
            // against the previous contents.
            val callback = PageDiffCallback(oldList = list.toList(), newList = newList)
            val diffResult = DiffUtil.calculateDiff(callback)
            list.clear()
            list.addAll(newList)
            diffResult.dispatchUpdatesTo(this)
            // The diff only notifies rows that were inserted, removed or moved, so rows that stay
            // bound can show stale numbers. For example, deleting page 1 of 3 removes row 0, and
            // the old rows 1 and 2 would still read 2 and 3. For an empty list, end is -1 and the
            // range is empty.
            updateItemPositionOnly(0, newList.size - 1)
        }

        override fun onBindViewHolder(holder: SortViewHolder, position: Int) {
            val item = list[position]

            holder.binding.redDot.setNumber(position + 1)
            // Holders are reused, so the previous page's load is cancelled and the image cleared
            // before the view can show the wrong bitmap.
            holder.thumbnailJob?.cancel()
            holder.binding.ivThumbnail.setImageBitmap(null)
            // Waits until the view has a size, so the bitmap is requested at the thumbnail's real
            // width and height. If the view is already laid out, this runs at once.
            holder.binding.ivThumbnail.doOnLayout { thumbnail ->
                holder.thumbnailJob?.cancel()
                holder.thumbnailJob = lifecycleScope.launch {
                    val icon = viewModel.loadPageBitmap(
                        requireContext(), item, SizeF(
                            thumbnail.width.toFloat(),
                            thumbnail.height.toFloat()
                        )
                    )

                    // Skips the bitmap if a later bind cancelled this job while loadPageBitmap was
                    // suspended.
                    if (isActive) {
                        holder.binding.ivThumbnail.setImageBitmap(icon)
                    }
                }
            }

            // 拦截条目本身的点击
            holder.binding.root.setOnClickListener {
            }

            // The position is read at click time, not captured at bind, so after drags the delete
            // targets the row's current index.
            holder.binding.flDelete.setOnClickListener {
                val action = TargetedEditAction(
                    index = holder.layoutPosition,
                    action = EditAction.Delete
                )

                (requireActivity() as EditActionReceiver).onEditAction(action)
            }
        }

        /**
         * Each adjacent swap moves the item one step, carrying it from src to dst while shifting
         * the items between by one. For example, with src 0 and dst 2, [A,B,C] becomes [B,A,C] and
         * then [B,C,A].
         */
        fun onItemMove(src: Int, dst: Int): Boolean {
            if (src < dst) {
                for (i in src until dst) {
                    Collections.swap(list, i, i + 1)
                }
            } else if (dst + 1 <= src) {
                for (i in src downTo dst + 1) {
                    Collections.swap(list, i, i - 1)
                }
            }

            notifyItemMoved(src, dst)
            return true
        }
    }

    /**
     * Posted so it runs after the pending layout. Rows that are not laid out return null and get
     * their number when they are next bound.
     */
    private fun updateItemPositionOnly(start: Int, end: Int) {
        binding.recyclerView.post {
            // 只刷新已显示条目的序号
            for (i in start..end) {
                val holder =
                    binding.recyclerView.findViewHolderForLayoutPosition(i) as? Adapter.SortViewHolder
                holder?.binding?.redDot?.setNumber(holder.layoutPosition + 1)
            }
        }
    }

    // 拖拽回调
    inner class DragManageAdapterCallback : ItemTouchHelper.Callback() {

        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            // 允许上下左右拖拽
            val dragFlags = ItemTouchHelper.UP or
                    ItemTouchHelper.DOWN or
                    ItemTouchHelper.LEFT or
                    ItemTouchHelper.RIGHT
            // Swipe flags are zero, so onSwiped is never reached.
            return makeMovementFlags(dragFlags, 0)
        }

        /**
         * Calls the fragment's onItemMove, not the adapter's, so the moved range is renumbered
         * too. It returns true so each step counts as a completed move.
         */
        override fun onMove(
            recyclerView: RecyclerView,
            source: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // 通知适配器进行位置交换
            onItemMove(source.layoutPosition, target.layoutPosition)
            return true
        }

        override fun isLongPressDragEnabled() = true // 允许长按拖拽

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            // Runs once when the drag ends, so the order is passed to the view model once per
            // gesture rather than on every step. A copy is passed, so later drags do not change
            // the view model's list in place, unseen by the editor.
            viewModel.pageSorted(adapter.list.toList())
        }

        override fun onSwiped(
            viewHolder: RecyclerView.ViewHolder,
            direction: Int
        ) {
            // 目前不支持滑动
        }

        override fun onMoved(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            fromPos: Int,
            target: RecyclerView.ViewHolder,
            toPos: Int,
            x: Int,
            y: Int
        ) {
            super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y)
        }
    }

    /**
     * Only rows between the two positions change index, so just that span is renumbered in either
     * drag direction. For example, a move from 4 to 1 renumbers positions 1 through 4.
     */
    fun onItemMove(src: Int, dst: Int): Boolean {
        adapter.onItemMove(src, dst)
        updateItemPositionOnly(min(src, dst), max(src, dst))
        return true
    }
}
