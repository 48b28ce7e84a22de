/*
 * Draws a bitmap handle centred on its position, with a touch area 20 px wider on every side.
 */
package com.dp.smartscanner.weight

import android.graphics.Bitmap
import android.graphics.Canvas

class BoxEdge(
    private val image: Bitmap,
    gravity: CountGravity,
) : PositionGravityDrawable(gravity) {

    override fun draw(canvas: Canvas) {
        // Draws at the rect's top-left corner with no Paint.
        canvas.drawBitmap(image, rect.left, rect.top, null)
    }

    override fun setPosition(x: Float, y: Float) {
        super.setPosition(x, y)
        // 计算 rect 值
        rect.left = x - image.width / 2f
        rect.top = y - image.height / 2f
        rect.right = rect.left + image.width
        rect.bottom = rect.top + image.height
        // 相应调整触摸区域
        val margin = 20f
        touchRect.left = rect.left - margin
        touchRect.top = rect.top - margin
        touchRect.right = rect.right + margin
        touchRect.bottom = rect.bottom + margin
    }
}
