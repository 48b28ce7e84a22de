/*
 * Holds the OCR lines read from a resource together with an angle.
 */
package com.dp.smartscanner.module.ocr

import com.dp.smartscanner.model.TypedResource

data class OcrResult(
    val originResource: TypedResource,
    val lines: List<OcrLine>,
    val angle: Float,
) {
    /**
     * Joins the line texts with no separator, so nothing is inserted between lines.
     */
    val allContent
        get() = lines.joinToString(separator = "") { it.text }
}
