/*
 * Body of a table OCR response: angle, a Data string, PDF page size, request id, detected tables
 * and an optional error, all parsed by Gson.
 */
package com.dp.smartscanner.module.ocr.impl.tencent

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so any key missing from the JSON comes back as null.
 */
data class TableOcrResponseData(
    @SerializedName("Angle") val angle: Int?,
    @SerializedName("Data") val data: String?,
    @SerializedName("PdfPageSize") val pdfPageSize: Int?,
    @SerializedName("RequestId") val requestId: String?,
    @SerializedName("TableDetections") val tableDetections: List<TableDetection>?,
    @SerializedName("Error") val error: ErrorContent?,
)
