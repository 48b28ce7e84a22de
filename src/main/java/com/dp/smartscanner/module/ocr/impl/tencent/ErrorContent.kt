/*
 * Gson target for an error's Code and Message, both kept as strings.
 */
package com.dp.smartscanner.module.ocr.impl.tencent

import com.google.gson.annotations.SerializedName

data class ErrorContent(
    @SerializedName("Code")
    val code: String,
    @SerializedName("Message")
    val message: String
)
