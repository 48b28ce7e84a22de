/*
 * Shows the camera models from CameraModel.getCameraPickModel() as a horizontal RecyclerView
 * strip, where the selection is the row that a LinearSnapHelper finds nearest the center. While
 * the list moves, onScrolled keeps the outer selectedPosition and the colors of the affected rows
 * in step. When scrolling goes idle, the same position is passed again with onScroll false, so the
 * listener hears about it. Taps and setSelectedModel both go through snapToPosition, which scrolls
 * the chosen row to the center and so drives the same scroll callbacks.
 */
package com.dp.smartscanner.weight

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.dp.smartscanner.R
import com.dp.smartscanner.model.CameraModel
import com.dp.smartscanner.utils.extensions.dpToPx
import com.dp.smartscanner.weight.touch.ScalePressTextView

class HorizontalPickerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Called only from setSelectedPosition when onScroll is false, which happens when scrolling
     * turns idle; it can fire again with the same model after a scroll that ends where it started.
     */
    var listener: CameraModelChangeListener? = null

    interface CameraModelChangeListener {
        fun onCameraModelChange(cameraModel: CameraModel)
    }

    /**
     * Padding applied to every side of each row's text, from dpToPx(9f) truncated to whole pixels.
     */
    val textPadding = context.dpToPx(9f).toInt()
    /**
     * Adapter position of the centered row, read and written by the inner adapter; -1 means
     * nothing is selected yet, which getSelectedItem turns into null.
     */
    private var selectedPosition = -1
    val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    /**
     * Also the adapter's default list, so indexOf in setSelectedModel and the adapter's positions
     * refer to the same order.
     */
    private val items = CameraModel.getCameraPickModel()

    private val recyclerView = RecyclerView(context).apply {
        this.layoutManager = this@HorizontalPickerView.layoutManager
        overScrollMode = RecyclerView.OVER_SCROLL_NEVER
    }

    private val snapHelper = LinearSnapHelper()

    private var adapter = PickerAdapter()

    init {
        addView(recyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The snap helper makes flings settle with one item centered, and its findSnapView is what
        // the scroll listener treats as the selected row.
        snapHelper.attachToRecyclerView(recyclerView)
        // With the padding set in onSizeChanged, this lets rows draw into the padding area instead
        // of being clipped at its edge.
        recyclerView.clipToPadding = false

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Idle means the snap has settled, so only here is the final position reported to
                // the listener.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val centerView = snapHelper.findSnapView(recyclerView.layoutManager)
                    if (centerView != null) {
                        val pos = recyclerView.getChildAdapterPosition(centerView)
                        adapter.setSelectedPosition(pos, false)
                    }
                }
            }

            // Runs on every scroll step and only updates the highlight, since onScroll defaults to
            // true and the listener is not called.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val centerView = snapHelper.findSnapView(recyclerView.layoutManager)
                if (centerView != null) {
                    val pos = recyclerView.getChildAdapterPosition(centerView)
                    adapter.setSelectedPosition(pos)
                }
            }
        })
        recyclerView.adapter = adapter
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        recyclerView.isEnabled = enabled
    }

    fun getSelectedItem(): CameraModel? {
        return adapter.getSelectedItem()
    }

    // Swallow all touches while disabled
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return !isEnabled || super.onInterceptTouchEvent(ev)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Example: a width of 1080 px gives 540 px of padding on the left and on the right.
        val parentWidth = w
        // Half-width side padding lets the first and last items reach the center
        recyclerView.setPadding(parentWidth / 2, 0, parentWidth / 2, 0)
    }

    /**
     * The snap is deferred with post, so it runs later on the message queue rather than during the
     * caller's current work.
     */
    fun setSelectedModel(cameraModel: CameraModel) {
        post {
            snapToPosition(items.indexOf(cameraModel))
        }
    }

    /**
     * If the target holder is bound, the snap distance is measured from its current place.
     * Otherwise scrollToPosition runs first and the distance is measured in a post, once the view may exist. A
     * holder that is still missing then is skipped.
     */
    fun snapToPosition(targetPosition: Int) {
        val viewHolder = recyclerView.findViewHolderForAdapterPosition(targetPosition)
        if (viewHolder != null) {
            val targetView = viewHolder.itemView
            val snapDistances = snapHelper.calculateDistanceToFinalSnap(layoutManager, targetView)
            // The distance array holds x then y; the animated move fires onScrolled and then the
            // idle callback, which update the selection and notify the listener.
            recyclerView.smoothScrollBy(snapDistances!![0], snapDistances[1])
        } else {
            recyclerView.scrollToPosition(targetPosition)
            recyclerView.post {
                recyclerView.findViewHolderForAdapterPosition(targetPosition)?.itemView?.let { targetView ->
                    val snapDistances = snapHelper.calculateDistanceToFinalSnap(layoutManager, targetView)
                    recyclerView.smoothScrollBy(snapDistances!![0], snapDistances[1])
                }
            }
        }
    }

    /**
     * An inner class, so it can read and change the enclosing view's selectedPosition,
     * recyclerView, listener and textPadding.
     */
    inner class PickerAdapter(private val items: List<CameraModel> = this@HorizontalPickerView.items) :
        RecyclerView.Adapter<VH>() {

        fun setSelectedPosition(position: Int, onScroll : Boolean = true) {
            Log.d("PickerAdapter", "setSelectedPosition ${position}")
            // Remembered before the change so that the old row can be restyled as unselected.
            val previousPosition = selectedPosition
            // Restyling is skipped when the position is unchanged, but the listener call below
            // still runs whenever onScroll is false.
            if(position != selectedPosition) {
                selectedPosition = position
                // Only rows currently laid out are found here; rows off screen get their style
                // from onBindViewHolder when they are bound again.
                if (previousPosition != -1) {
                    (recyclerView.findViewHolderForLayoutPosition(previousPosition) as? VH)?.also { it.bindStyle(it.layoutPosition == selectedPosition) }
                }
                (recyclerView.findViewHolderForLayoutPosition(selectedPosition) as? VH)?.also { it.bindStyle(it.layoutPosition == selectedPosition) }

            }
            if(!onScroll) listener?.onCameraModelChange(items[selectedPosition])
        }

        /**
         * Returns null for -1 or for any index past the end of the list.
         */
        fun getSelectedItem(): CameraModel? {
            if (items.size > selectedPosition && selectedPosition >= 0) {
                return items[selectedPosition]
            }
            return null
        }

        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): VH {
            val textView = ScalePressTextView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                setPadding(textPadding, textPadding, textPadding, textPadding)
            }
            return VH(textView)
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            holder.textView.text = context.getString(items[position].nameRes)
            // Reads layoutPosition at click time instead of the bound position, and ignores taps
            // on the row that is already selected.
            holder.itemView.setOnClickListener {
                if (selectedPosition == holder.layoutPosition) return@setOnClickListener
                snapToPosition(holder.layoutPosition)
            }
            // Recycled holders may carry an old style, so it is reset on every bind and not only
            // in setSelectedPosition.
            holder.bindStyle(position == selectedPosition)
        }

        override fun getItemCount(): Int = items.size
    }

    class VH(itemView: TextView) : RecyclerView.ViewHolder(itemView) {
        val textView = itemView

        /**
         * White for the selected row, the white_50 color resource for the others.
         */
        fun bindStyle(selected: Boolean) {
            textView.let {
                if (selected) {
                    it.setTextColor(Color.WHITE)
                } else {
                    it.setTextColor(it.context.getColor(R.color.white_50))
                }
            }
        }
    }
}
