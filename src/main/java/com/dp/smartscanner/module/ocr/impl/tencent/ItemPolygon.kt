/*
 * Holds the position and size of one recognized OCR item, which Gson reads from capitalized JSON
 * keys.
 */
package com.dp.smartscanner.module.ocr.impl.tencent

import com.google.gson.annotations.SerializedName

data class ItemPolygon(
    @SerializedName("Height") val height: Int,
    @SerializedName("Width") val width: Int,
    @SerializedName("X") val x: Int,
    @SerializedName("Y") val y: Int,
)
