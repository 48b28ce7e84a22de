/*
 * Holds the input resource, its enhanced image, the enhancement type applied and optional document
 * bounds.
 */
package com.dp.smartscanner.module.ocr

import android.graphics.Rect
import com.dp.smartscanner.model.TypedResource

data class DocEnhanceResult(
    val typedResource: TypedResource,
    val enhanceImage: TypedResource,
    val type: DocEnhanceType,
    val docRectF: Rect? = null
)
