/*
 * One recognized text line with its bounds, language, style and optional words.
 */
package com.dp.smartscanner.module.ocr

import android.graphics.RectF

data class OcrLine(
    val words: List<OcrWord> = emptyList(),
    val text: String,
    val rect: RectF,
    val language: String,
    val style: String,
)
