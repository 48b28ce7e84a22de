/*
 * Wraps a detection reply: the list of items, log_id, and the error_code and error_msg fields.
 */
package com.dp.smartscanner.module.ocr.impl.baidu

import com.google.gson.annotations.SerializedName

data class DetectResult(
    @SerializedName("result") val result: List<DetectItem>?,
    @SerializedName("log_id") val logId: Long?,
    @SerializedName("error_code") val error_code: Int?,
    @SerializedName("error_msg") val error_msg: String?
)
