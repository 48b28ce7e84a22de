@file:JvmName("DocEnhanceResultKt")

package com.dp.smartscanner.module.ocr

import android.graphics.Rect
import android.net.Uri
import com.dp.smartscanner.model.TypedResource
import com.dp.smartscanner.utils.saveBase64ImageToFile

/**
 * Saves the enhanced base64 image to a file and wraps it, beside this input, as the enhanced
 * resource
 */
suspend fun TypedResource.toDocEnhanceResult(
    imageBase64: String,
    type: DocEnhanceType,
    docRect: Rect? = null
): DocEnhanceResult {
    // A failed save throws IllegalStateException instead of returning null, so a result always
    // carries a saved image file.
    val file = saveBase64ImageToFile(imageBase64, null) ?: error("saveBase64ImageToTypeResources failed")
    val uri = Uri.fromFile(file)
    return DocEnhanceResult(this, TypedResource.Image(uri), type, docRect)
}
