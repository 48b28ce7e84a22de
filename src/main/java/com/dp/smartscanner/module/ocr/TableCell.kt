/*
 * Pairs one table cell's recognized text with its bounding rectangle.
 */
package com.dp.smartscanner.module.ocr

import android.graphics.Rect

data class TableCell(val text: String, val location: Rect)
