package com.dp.smartscanner.weight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import com.dp.smartscanner.R
import com.google.android.material.tabs.TabLayout

/**
 * Two-tab toggle above the mode picker: single / multiple pictures (inflatePic, from
 * layout_table_switch_page) or one page / two pages of a household register (inflateHukou, from
 * layout_table_switch_page_hukou). Tab 0 is the left one.
 *
 * Each inflate replaces the tabs, selects tab 0 and reports it, so the caller's mode always
 * matches what is shown. While the view is disabled its tabs take no touches.
 */
class TableSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val inflater = LayoutInflater.from(context)
    private var onTableSelected: (position: Int) -> Unit = {}

    /** The selected tab, 0 or 1; -1 before the first inflate. */
    var selectedPosition = -1
        private set

    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            selectedPosition = tab.position
            onTableSelected(tab.position)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {}

        override fun onTabReselected(tab: TabLayout.Tab) {}
    }

    /** Called with the tab position on every change and after every inflate. */
    fun setOnTableSelected(listener: (position: Int) -> Unit) {
        onTableSelected = listener
    }

    /** Shows the single / multiple picture tabs. */
    fun inflatePic() {
        inflateTabs(R.layout.layout_table_switch_page)
    }

    /** Shows the one page / two pages tabs of the household register. */
    fun inflateHukou() {
        inflateTabs(R.layout.layout_table_switch_page_hukou)
    }

    private fun inflateTabs(layoutRes: Int) {
        removeAllViews()
        val view = inflater.inflate(layoutRes, this, true)
        val tabLayout = ViewCompat.requireViewById<TabLayout>(view, R.id.tableLayout)
        // The first tab is already selected after inflation, so it is reported here.
        tabLayout.getTabAt(0)?.select()
        selectedPosition = 0
        tabLayout.addOnTabSelectedListener(tabSelectedListener)
        onTableSelected(0)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return !isEnabled || super.onInterceptTouchEvent(ev)
    }
}
