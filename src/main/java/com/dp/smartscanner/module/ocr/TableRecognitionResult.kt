package com.dp.smartscanner.module.ocr

import android.graphics.Rect
import com.dp.smartscanner.model.TypedResource

/**
 * table recognition result:content represents every cell in the table
 * tableRect:represent location of table in photo
 */
data class TableRecognitionResult(
    val originResource: TypedResource,
    val table: TypedResource,
    val content: List<TableCell>,
    val tableRect: List<Rect> = listOf(),
) {
    /**
     * Cells keep the order of content, each followed by a newline, including the last. Cells
     * "a","b" give "a\nb\n"; empty content gives "".
     */
    fun toText(): String {
        return StringBuilder().also { builder ->
            content.forEach {
                builder.append(it.text).append("\n")
            }
        }.toString()
    }
}
