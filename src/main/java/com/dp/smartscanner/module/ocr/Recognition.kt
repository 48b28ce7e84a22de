/*
 * Holds one recognized item parsed by Gson: its confidence, its bounding rectangle and a type
 * label.
 */
package com.dp.smartscanner.module.ocr

import android.graphics.Rect
import com.google.gson.annotations.SerializedName

data class Recognition(
    @SerializedName("probablity")
    val probability: Double,
    @SerializedName("location")
    val location: Rect,
    @SerializedName("type")
    val type: String,
)
