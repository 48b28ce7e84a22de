/*
 * One detected table in a table OCR response, with its cells, coordinate points and integer type
 * code.
 */
package com.dp.smartscanner.module.ocr.impl.tencent

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable, so callers must handle any key the response omits.
 */
data class TableDetection(
    @SerializedName("Cells") val cells: List<Cell>?,
    @SerializedName("TableCoordPoint") val tableCoordPoint: List<Point>?,
    @SerializedName("Type") val type: Int?,
)
