/*
 * One integer X, Y coordinate read from the OCR JSON, used for table outlines.
 */
package com.dp.smartscanner.module.ocr.impl.tencent

import com.google.gson.annotations.SerializedName

data class Point(
    @SerializedName("X") val x: Int,
    @SerializedName("Y") val y: Int,
)
