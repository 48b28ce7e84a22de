/*
 * Flattens a recognition result into an OcrResult: every line of every region, in order, becomes
 * an OcrLine, and each word and line box string becomes a RectF through boundingBoxToRectF.
 */
package com.dp.smartscanner.module.ocr.impl.youdao

import com.dp.smartscanner.model.TypedResource
import com.dp.smartscanner.module.ocr.OcrLine
import com.dp.smartscanner.module.ocr.OcrResult
import com.dp.smartscanner.module.ocr.OcrWord

data class Result(
    val orientation: String,
    val regions: List<Region>,
    val angle: String,
    val exif: String,
    val scene: String
) {
    /**
     * Region boundaries and boxes are dropped; only line order is kept.
     */
    fun convertToOcrResult(origin: TypedResource): OcrResult {
        val lines = mutableListOf<OcrLine>()
        regions.forEach { region ->
            region.lines.forEach { line ->
                val words = line.words.map { word ->
                    OcrWord(word.word, boundingBoxToRectF(word.boundingBox))
                }
                val ocrLine = OcrLine(
                    words,
                    line.text,
                    boundingBoxToRectF(line.boundingBox),
                    line.lang,
                    line.style
                )
                lines.add(ocrLine)
            }
        }
        // An angle that does not parse as a number falls back to 0.
        return OcrResult(origin, lines, angle.toFloatOrNull() ?: 0f)
    }
}
