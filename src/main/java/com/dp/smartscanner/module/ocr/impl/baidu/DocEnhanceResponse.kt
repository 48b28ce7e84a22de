/*
 * Maps a document-enhancement JSON reply through Gson. If a key is missing, Gson leaves the field
 * null or zero, even where Kotlin declares it non-null.
 */
package com.dp.smartscanner.module.ocr.impl.baidu

import com.google.gson.annotations.SerializedName

data class DocEnhanceResponse(
    @SerializedName("log_id") val logId: Long,
    val direction: Int,
    @SerializedName("image_processed") val image_processed: String?,
    @SerializedName("pdf_file") val pdf_file_size: String,
    @SerializedName("error_msg") val error_message: String?,
    @SerializedName("points") val points: List<Point>?,
    @SerializedName("error_code") val error_code: Int?,
    @SerializedName("result") val result: String?
)
