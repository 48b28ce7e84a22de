/*
 * Converts a text recognition payload into the app's OcrResult, keeping the source resource with
 * it. Each detection's box from itemPolygon is turned into edge coordinates, and the response-wide
 * language is copied onto every line.
 */
@file:JvmName("TencentOcrResponseKt")

package com.dp.smartscanner.module.ocr.impl.tencent

import android.graphics.RectF
import com.dp.smartscanner.model.TypedResource
import com.dp.smartscanner.module.ocr.OcrLine
import com.dp.smartscanner.module.ocr.OcrResult
import com.dp.smartscanner.module.ocr.OcrWord

/**
 * Each text detection becomes one line, with empty word list and style. Null detections give
 * no lines, and a missing angle becomes 0.
 */
fun TencentOcrResponseData.toOcrResult(typedResource: TypedResource): OcrResult {
    return OcrResult(
        originResource = typedResource,
        angle = this.angle?.toFloat() ?: 0f,
        lines = buildList {
            textDetections?.forEach { ocrItem ->
                add(
                    OcrLine(
                        text = ocrItem.detectedText,
                        rect = RectF(
                            ocrItem.itemPolygon.x.toFloat(),
                            ocrItem.itemPolygon.y.toFloat(),
                            ocrItem.itemPolygon.x.toFloat() + ocrItem.itemPolygon.width.toFloat(),
                            ocrItem.itemPolygon.y.toFloat() + ocrItem.itemPolygon.height.toFloat(),
                        ),
                        words = emptyList<OcrWord>(),
                        language = language ?: "",
                        style = ""
                    )
                )
            }
        }
    )
}
