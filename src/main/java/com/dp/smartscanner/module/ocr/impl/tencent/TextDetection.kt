/*
 * Gson model for one detected text item: its recognized string, confidence score, outline polygons
 * and per-word coordinate points.
 */
package com.dp.smartscanner.module.ocr.impl.tencent

import com.google.gson.annotations.SerializedName

/**
 * Properties are non-null Kotlin types, yet Gson can still leave them null when a key is missing,
 * and the untyped words list holds generic parsed values.
 */
data class TextDetection(
    @field:SerializedName("AdvancedInfo") val advancedInfo: String,
    @field:SerializedName("Confidence") val confidence: Int,
    @field:SerializedName("DetectedText") val detectedText: String,
    @field:SerializedName("ItemPolygon") val itemPolygon: ItemPolygon,
    @field:SerializedName("Polygon") val polygon: List<Point>,
    @field:SerializedName("WordCoordPoint") val wordCoordPoint: List<Point>,
    @field:SerializedName("Words") val words: List<Any>
)
