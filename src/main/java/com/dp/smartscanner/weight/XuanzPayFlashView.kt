package com.dp.smartscanner.weight

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageView
import com.dp.smartscanner.R

/**
 * The pay button's image with a light streak sweeping across it, left to right, again and again
 * once startFlash() is called.
 *
 * The streak (icon_xuanz_subs_flash) is drawn as tall as the view, at animatedValue px from its
 * left edge, and clipped to the view. Each sweep travels twice the view width, so the streak is
 * out of sight for half of every cycle. The animation stops when the view leaves the window.
 */
class XuanzPayFlashView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    companion object {
        /** animatedValue before the first sweep: nothing is drawn. */
        const val DEFAULT_VALUE = Int.MIN_VALUE

        private const val SWEEP_DURATION_MS = 2400L
    }

    /** Left edge of the streak, in px from the view's left edge. */
    var animatedValue: Int = DEFAULT_VALUE

    private val flashBitmap: Bitmap? by lazy {
        BitmapFactory.decodeResource(resources, R.drawable.icon_xuanz_subs_flash)
    }
    private val flashRect = RectF()
    private var animator: ValueAnimator? = null

    /** Starts the sweep once the view has a size. A second call restarts it. */
    fun startFlash() {
        post {
            val flash = flashBitmap ?: return@post
            if (width == 0 || height == 0) return@post
            val flashWidth = flash.width * height / flash.height.coerceAtLeast(1)
            animator?.cancel()
            animator = ValueAnimator.ofInt(-flashWidth, width * 2).apply {
                duration = SWEEP_DURATION_MS
                interpolator = LinearInterpolator()
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART
                addUpdateListener {
                    this@XuanzPayFlashView.animatedValue = it.animatedValue as Int
                    invalidate()
                }
                start()
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val flash = flashBitmap ?: return
        if (animatedValue == DEFAULT_VALUE || animatedValue >= width) return
        val flashWidth = flash.width.toFloat() * height / flash.height.coerceAtLeast(1)
        flashRect.set(animatedValue.toFloat(), 0f, animatedValue + flashWidth, height.toFloat())
        val count = canvas.save()
        canvas.clipRect(0, 0, width, height)
        canvas.drawBitmap(flash, null, flashRect, null)
        canvas.restoreToCount(count)
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        animator = null
        super.onDetachedFromWindow()
    }
}
