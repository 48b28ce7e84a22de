/*
 * A LinearLayout wraps a ViewPager2 and advances it one page at a time on a main-thread timer,
 * wrapping from the last page to the first. Two flags drive it: shouldAutoScroll is the wish to
 * scroll, cleared only by stopAutoScroll, and isAutoScroll marks a running timer. Dragging,
 * detaching and hiding pause the timer without touching the wish. Idle after a scroll, attaching,
 * becoming visible, enableAutoScroll and setAdapter restart it when the wish is set and more than
 * one page exists.
 */
package com.dp.smartscanner.weight

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dp.smartscanner.R

class AutoCarouselViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    lateinit var viewPager: ViewPager2
        private set
    private var currentPosition = 0
    /**
     * Bound to the main looper, so each carousel tick and its setCurrentItem call run on the UI
     * thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var autoScrollRunnable: Runnable? = null
    private var shouldAutoScroll = true // 用户设置的是否应该自动滚动
    private var isAutoScroll = false // 当前是否正在自动滚动
    private var autoScrollInterval = 3000L // 默认3秒

    /**
     * The field initializers run before this block, so values read from attrs overwrite those
     * defaults; with no attrs the defaults stay.
     */
    init {
        initView()
        initAttributes(attrs)
    }

    private fun initAttributes(attrs: AttributeSet?) {
        attrs?.let { attributeSet ->
            context.obtainStyledAttributes(
                attributeSet,
                R.styleable.autoCarouselViewPagerAttrs
            ).apply {
                // The interval is in ms. The fallbacks match the field defaults.
                autoScrollInterval =
                    getInt(R.styleable.AutoCarouselViewPager_autoScrollInterval, 3000).toLong()
                shouldAutoScroll = getBoolean(R.styleable.AutoCarouselViewPager_autoScroll, true)
                // Returns the TypedArray to the pool; nothing may be read from it afterwards.
                recycle()
            }
        }
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_auto_carousel_viewpager, this, true)
        viewPager = ViewCompat.requireViewById(this, R.id.viewpager_evaluate)

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // 可以在这里监听滚动
            }

            override fun onPageSelected(position: Int) {
                // Keeps the tracked index in step with swipes, so the next auto-advance continues
                // from the page the user left on.
                currentPosition = position
            }

            override fun onPageScrollStateChanged(state: Int) {
                when (state) {
                    ViewPager2.SCROLL_STATE_DRAGGING -> {
                        // 用户开始拖动时暂停自动滚动
                        pauseAutoScroll()
                    }

                    // ViewPager2 also reports idle after a programmatic smooth scroll, so each
                    // auto-advance ends by restarting the timer here. The restart replaces the
                    // runnable's own repost, and the interval counts from the end of the
                    // animation.
                    ViewPager2.SCROLL_STATE_IDLE -> {
                        // 用户停止拖动后，如果设置了自动滚动，则恢复
                        if (shouldAutoScroll) {
                            startAutoScroll()
                        }
                    }
                }
            }
        })
    }

    /**
     * 暂停自动滚动（内部方法，不改变用户的设置）
     */
    private fun pauseAutoScroll() {
        isAutoScroll = false
        autoScrollRunnable?.let {
            handler.removeCallbacks(it)
            autoScrollRunnable = null
        }
    }

    /**
     * 开始自动滚动
     */
    fun startAutoScroll() {
        // 先清除之前的任务
        pauseAutoScroll()

        // These returns come after the pause, so with no adapter or at most one item the timer
        // stays stopped and shouldAutoScroll keeps its old value.
        val adapter = viewPager.adapter ?: return
        val itemCount = adapter.itemCount

        if (itemCount <= 1) return // 只有1个或没有数据时不需要滚动

        shouldAutoScroll = true
        isAutoScroll = true

        autoScrollRunnable = object : Runnable {
            override fun run() {
                // Returning here ends the repost chain if the flags were cleared or the adapter
                // emptied after this tick was queued.
                if (!isAutoScroll || !shouldAutoScroll || adapter.itemCount <= 0) return

                // Wraps to the first page: with 3 items, position 2 becomes (2 + 1) % 3 = 0. The
                // count is read live from the adapter captured at start.
                currentPosition = (currentPosition + 1) % adapter.itemCount
                viewPager.setCurrentItem(currentPosition, true)
                handler.postDelayed(this, autoScrollInterval)
            }
        }
        handler.postDelayed(autoScrollRunnable!!, autoScrollInterval)
    }

    /**
     * 停止自动滚动（会永久关闭，直到调用 startAutoScroll()）
     */
    fun stopAutoScroll() {
        shouldAutoScroll = false
        pauseAutoScroll()
    }

    /**
     * 启用自动滚动（会解除 stopAutoScroll 的永久状态）
     */
    fun enableAutoScroll() {
        // The wish is set even without an adapter or with too few items, so a later setAdapter,
        // attach or visibility change starts the timer.
        shouldAutoScroll = true
        // 如果 adapter 已经设置，立即开始滚动
        viewPager.adapter?.let { adapter ->
            if (adapter.itemCount > 1) {
                startAutoScroll()
            }
        }
    }

    /**
     * 设置自动滚动间隔
     */
    fun setAutoScrollInterval(interval: Long) {
        // The runnable reads this value on each repost. A restart is needed only to replace a
        // delay that is already pending.
        autoScrollInterval = interval
        // 如果正在滚动，重新启动以应用新的间隔
        if (shouldAutoScroll && isAutoScroll) {
            startAutoScroll()
        }
    }

    /**
     * 设置适配器
     */
    fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        viewPager.adapter = adapter
        // 如果用户设置了应该自动滚动，且有多个项目，则启动
        if (shouldAutoScroll && adapter.itemCount > 1) {
            startAutoScroll()
        }
    }

    /**
     * 设置当前页面
     */
    fun setCurrentItem(position: Int, smoothScroll: Boolean = true) {
        // Set here as well as in onPageSelected, so an auto-advance counts from this position even
        // before the selection callback fires.
        currentPosition = position
        viewPager.setCurrentItem(position, smoothScroll)
    }

    /**
     * 获取当前页面索引
     */
    fun getCurrentItem(): Int = currentPosition

    /**
     * 是否启用了自动滚动
     */
    fun isAutoScrollEnabled(): Boolean = shouldAutoScroll

    /**
     * 生命周期：附加到窗口时开始滚动
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (shouldAutoScroll) {
            startAutoScroll()
        }
    }

    /**
     * 生命周期：从窗口分离时停止滚动
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pauseAutoScroll() // 使用pause而不是stop，保留用户设置
    }

    /**
     * 生命周期：窗口可见性变化
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        when (visibility) {
            // Becoming visible restarts the countdown from a full interval rather than resuming
            // the time left.
            View.VISIBLE -> {
                if (shouldAutoScroll) {
                    startAutoScroll()
                }
            }

            View.GONE, View.INVISIBLE -> {
                pauseAutoScroll()
            }
        }
    }
}
