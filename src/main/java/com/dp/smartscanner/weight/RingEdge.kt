package com.dp.smartscanner.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.core.content.ContextCompat
import com.dp.smartscanner.R
import com.dp.smartscanner.utils.extensions.dpToPx

/**
 * Round handle: a white dot with a blue ring, 16dp across. Its touch area reaches 12dp past the
 * ring on every side.
 */
class RingEdge(
    context: Context,
    gravity: CountGravity,
) : PositionGravityDrawable(gravity) {

    private val radius = context.dpToPx(8f)
    private val touchMargin = context.dpToPx(12f)

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.FILL
    }

    private val ringPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.main_blue)
        style = Paint.Style.STROKE
        strokeWidth = context.dpToPx(2f)
    }

    override fun draw(canvas: Canvas) {
        // The ring is drawn inside rect, so half the stroke is taken off the radius.
        val r = radius - ringPaint.strokeWidth / 2
        canvas.drawCircle(x, y, r, fillPaint)
        canvas.drawCircle(x, y, r, ringPaint)
    }

    override fun setPosition(x: Float, y: Float) {
        super.setPosition(x, y)
        rect.set(x - radius, y - radius, x + radius, y + radius)
        touchRect.set(
            rect.left - touchMargin,
            rect.top - touchMargin,
            rect.right + touchMargin,
            rect.bottom + touchMargin
        )
    }
}
