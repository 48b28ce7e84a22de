/*
 * Gson maps the response's snake_case JSON keys onto these fields: recognized items, log id, error
 * code and message.
 */
package com.dp.smartscanner.module.ocr.impl.baidu

import com.google.gson.annotations.SerializedName

data class ClassifyResult(
    @SerializedName("words_result")
    val wordsResult: List<WordsResultItem>?,
    @SerializedName("log_id")
    val logId: String,
    @SerializedName("error_code")
    val errorCode: Int,
    @SerializedName("error_msg")
    val errorMessage: String?,
)
