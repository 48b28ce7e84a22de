package com.dp.smartscanner.weight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dp.smartscanner.databinding.LayoutPageCountViewBinding

/**
 * Page counter of the editor (layout_page_count_view): a back arrow, "current/total" and a
 * forward arrow.
 *
 * The arrows report through setTogglePageListener, true for the next page and false for the
 * previous one. An arrow that has no page to go to is dimmed and reports nothing.
 */
class PageChangeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutPageCountViewBinding.inflate(LayoutInflater.from(context), this, true)

    private var current = 0
    private var total = 0
    private var togglePageListener: (next: Boolean) -> Unit = {}

    init {
        binding.flPre.setOnClickListener {
            if (current > 1) togglePageListener(false)
        }
        binding.flNext.setOnClickListener {
            if (current < total) togglePageListener(true)
        }
        setPageCount(0, 0)
    }

    fun setTogglePageListener(listener: (next: Boolean) -> Unit) {
        togglePageListener = listener
    }

    /** current is 1-based: page 1 of 3 is (1, 3). */
    fun setPageCount(current: Int, total: Int) {
        this.current = current
        this.total = total
        binding.tvCurrentIndex.text = current.toString()
        binding.tvTotal.text = total.toString()
        binding.flPre.alpha = if (current > 1) 1f else DISABLED_ALPHA
        binding.flNext.alpha = if (current < total) 1f else DISABLED_ALPHA
    }

    private companion object {
        const val DISABLED_ALPHA = 0.3f
    }
}
