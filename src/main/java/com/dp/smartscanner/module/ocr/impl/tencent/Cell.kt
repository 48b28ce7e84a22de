/*
 * Gson target for one table cell from PascalCase JSON: its text, type, confidence, outline polygon
 * and row and column bounds.
 */
package com.dp.smartscanner.module.ocr.impl.tencent

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a response missing any key still parses with that property null.
 */
data class Cell(
    @SerializedName("ColBr")
    val colBr: Int?,
    @SerializedName("ColTl")
    val colTl: Int?,
    @SerializedName("Confidence")
    val confidence: Int?,
    @SerializedName("Polygon")
    val polygon: List<Point>?,
    @SerializedName("RowBr")
    val rowBr: Int?,
    @SerializedName("RowTl")
    val rowTl: Int?,
    @SerializedName("Text")
    val text: String?,
    @SerializedName("Type")
    val type: String?
)
