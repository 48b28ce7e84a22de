/*
 * Draws a short-lived yellow square outline centred on a touch point, which shrinks briefly and
 * then grows back. showFocusAt sets focusRect, starts the scale animator and schedules clearing.
 * onDraw reads focusRect and scaleFactor, which the animator updates.
 */
package com.dp.smartscanner.weight

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

class FocusView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private var focusRect: RectF? = null
    private var scaleFactor = 1f
    private var animator: ValueAnimator? = null

    private val paint = Paint().apply {
        color = Color.YELLOW
        style = Paint.Style.STROKE
        strokeWidth = 4f
        isAntiAlias = true
    }

    /**
     * For example, size 100 at (200, 300) gives a rectangle from 150 to 250 across and 250 to 350
     * down. If the view is not attached, handler is null, so no clearing is scheduled.
     */
    fun showFocusAt(x: Float, y: Float, size: Float = 100f, durationMillis: Long = 1000) {
        val halfSize = size / 2
        focusRect = RectF(x - halfSize, y - halfSize, x + halfSize, y + halfSize)
        startScaleAnimation()
        invalidate()

        handler?.postDelayed({
            focusRect = null
            invalidate()
        }, durationMillis)
    }

    private fun startScaleAnimation() {
        // Cancelling the previous animator stops two animations from writing scaleFactor at the
        // same time.
        animator?.cancel()
        // Goes from 1 to 0.8 and back to 1 over 300 ms, and redraws on each frame.
        animator = ValueAnimator.ofFloat(1f, 0.8f, 1f).apply {
            duration = 300
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                scaleFactor = it.animatedValue as Float
                invalidate()
            }
        }
        animator?.start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        focusRect?.let { rect ->
            val centerX = rect.centerX()
            val centerY = rect.centerY()

            // restoreToCount in finally makes sure the scale is undone for later drawing, even if
            // drawRect throws.
            val saveCount = canvas.save()
            // Scaling around the centre keeps the square in place. At 0.8, a 100 px square is
            // drawn as 80 px.
            canvas.scale(scaleFactor, scaleFactor, centerX, centerY)
            try {
                canvas.drawRect(rect, paint)
            } finally {
                canvas.restoreToCount(saveCount)
            }
        }
    }
}
