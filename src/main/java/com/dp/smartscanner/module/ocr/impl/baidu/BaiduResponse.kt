/*
 * Converts a Baidu general OCR reply into the shared OcrResult for the given resource, with one
 * OcrLine for each recognised word entry.
 */
package com.dp.smartscanner.module.ocr.impl.baidu

import com.dp.smartscanner.model.TypedResource
import com.dp.smartscanner.module.ocr.OcrLine
import com.dp.smartscanner.module.ocr.OcrResult

/** 转换为统一模型 */
fun BaiduOcrResponse.toOcrResult(typedResource: TypedResource): OcrResult {
    // A null words_result gives an empty line list, not a failure.
    val lines = wordsResult?.map { word ->
        OcrLine(
            emptyList(),
            word.words,
            word.location.toRectF(),
            "",
            ""
        )
    } ?: emptyList()
    return OcrResult(
        typedResource,
        lines,
        0.0f
    )
}
