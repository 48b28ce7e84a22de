/*
 * Turns a comma-separated string of eight corner coordinates into the axis-aligned rectangle that
 * encloses them.
 */
@file:JvmName("OcrResponseKt")

package com.dp.smartscanner.module.ocr.impl.youdao

import android.graphics.RectF

internal fun boundingBoxToRectF(boundingBox: String): RectF {
    val points = boundingBox.split(",").mapNotNull { it.toFloatOrNull() }
    if (points.size != 8) return RectF() // 坐标数不是 8 个时返回空矩形
    // Even positions are x and odd ones are y, so "0,0,10,0,10,5,0,5" gives RectF(0,0,10,5).
    val x = listOf(points[0], points[2], points[4], points[6])
    val y = listOf(points[1], points[3], points[5], points[7])
    return RectF(x.minOrNull() ?: 0f, y.minOrNull() ?: 0f, x.maxOrNull() ?: 0f, y.maxOrNull() ?: 0f)
}
