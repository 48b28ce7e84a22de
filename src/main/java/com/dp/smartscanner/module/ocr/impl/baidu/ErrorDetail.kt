/*
 * Gson model for one error entry, read from the capitalised Code and Message JSON keys.
 */
package com.dp.smartscanner.module.ocr.impl.baidu

import com.google.gson.annotations.SerializedName

data class ErrorDetail(
    @SerializedName("Code")
    val code: String,
    @SerializedName("Message")
    val message: String
)
