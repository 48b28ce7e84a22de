/*
 * A single recognized word with its bounding rectangle.
 */
package com.dp.smartscanner.module.ocr

import android.graphics.RectF

data class OcrWord(
    val text: String,
    val rect: RectF
)
