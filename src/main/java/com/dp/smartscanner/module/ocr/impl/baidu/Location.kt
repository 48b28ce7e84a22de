/*
 * Gson model of a box given as its top-left corner plus width and height. It converts into Android
 * rectangles by adding the size to the corner.
 */
package com.dp.smartscanner.module.ocr.impl.baidu

import android.graphics.Rect
import android.graphics.RectF
import com.google.gson.annotations.SerializedName

data class Location(
    @SerializedName("top")
    val top: Int,
    @SerializedName("left")
    val left: Int,
    @SerializedName("width")
    val width: Int,
    @SerializedName("height")
    val height: Int
) {
    /**
     * For example, left 10, top 20, width 30 and height 40 give Rect(10, 20, 40, 60), whose right
     * and bottom edges are exclusive in Rect.
     */
    fun toRect(): Rect{
        return Rect(left, top, left + width, top + height)
    }

    fun toRectF(): RectF{
        return RectF(left.toFloat(), top.toFloat(), (left + width).toFloat(), (top + height).toFloat())
    }
}
