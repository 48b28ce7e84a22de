/*
 * Pairs the source resource with the list of recognitions made from it.
 */
package com.dp.smartscanner.module.ocr

import com.dp.smartscanner.model.TypedResource

data class DocRecognitionResult(
    val originResource: TypedResource,
    val recognitions: List<Recognition> // 识别结果
)
