/*
 * Detects a document's outline in a bitmap with the SmartCropper library and reports it as one
 * bounding rectangle. docRecognition loads the resource's bitmap and passes it to docScan. docScan
 * runs the scan on the Default dispatcher. The resulting Rect is wrapped in a DocRecognitionResult
 * with confidence 1.0 and source "native". Both paths call ensureInit first, so the detector is
 * built once and the init flag is shared between them.
 */
package com.dp.smartscanner.module.ocr.impl.native_

import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.Rect
import com.dp.smartscanner.app.App
import com.dp.smartscanner.model.TypedResource
import com.dp.smartscanner.module.ocr.DocEnhanceResult
import com.dp.smartscanner.module.ocr.DocEnhanceType
import com.dp.smartscanner.module.ocr.DocRecognitionResult
import com.dp.smartscanner.module.ocr.IOcrProvider
import com.dp.smartscanner.module.ocr.OcrResult
import com.dp.smartscanner.module.ocr.Recognition
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.pqpo.smartcropperlib.SmartCropper

object NativeOcrProvider : IOcrProvider {

    val cropper by lazy { }

    /**
     * Set once the detector is built; after that, ensureInit returns at once.
     */
    var init = false

    // Builds the SmartCropper image detector once, on first use
    private fun ensureInit() {
        if (init) {
            return
        }
        val context = App.context!!
        SmartCropper.buildImageDetector(context)
        init = true
    }

    /**
     * Reduces the four corner points to their axis-aligned bounding box, for example
     * (10,20),(90,15),(95,80),(5,85) gives Rect(5,15,95,85); any other point count throws.
     */
    private fun Array<Point>.pointsToRectF() = if (this.size == 4) {
        Rect(this.minOf { it.x }, this.minOf { it.y }, this.maxOf { it.x }, this.maxOf { it.y })
    } else {
        throw IllegalArgumentException("points size must be 4")
    }

    override suspend fun docEnhance(
        resource: TypedResource,
        enhanceType: DocEnhanceType
    ): DocEnhanceResult? {
        throw IllegalStateException("Not yet implemented")
    }

    override suspend fun docRecognition(
        resource: TypedResource
    ): DocRecognitionResult {
        ensureInit()
        val bitmap = resource.loadBitmap() ?: throw IllegalStateException("load bitmap is null")
        val bounds = docScan(bitmap)
        return DocRecognitionResult(
            resource,
            listOf(
                Recognition(
                    1.0, bounds, "native"
                )
            )
        )
    }

    suspend fun docScan(
        bitmap: Bitmap,
    ): android.graphics.Rect = withContext(Dispatchers.Default) {
        ensureInit()
        SmartCropper.scan(bitmap)!!.pointsToRectF()
    }

    override suspend fun ocr(
        resource: TypedResource
    ): OcrResult? {
        throw IllegalStateException("Not yet implemented")
    }

}
