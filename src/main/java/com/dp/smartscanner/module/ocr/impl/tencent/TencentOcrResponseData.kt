/*
 * Gson model of a text recognition payload. requestId is declared non-null while the other fields
 * are nullable, so absent detections, angle, language or page size arrive as null.
 */
package com.dp.smartscanner.module.ocr.impl.tencent

import com.google.gson.annotations.SerializedName

data class TencentOcrResponseData(  //文字识别返回的数据结构
    @SerializedName(value = "Angle")
    val angle: Double?,
    @SerializedName(value = "Language")
    val language: String?,
    @SerializedName(value = "PdfPageSize")
    val pdfPageSize: Int?,
    @SerializedName(value = "RequestId")
    val requestId: String,
    @SerializedName(value = "TextDetections")
    val textDetections: List<TextDetection>?,
    @SerializedName(value = "Error")
    val error: ErrorContent?
)
