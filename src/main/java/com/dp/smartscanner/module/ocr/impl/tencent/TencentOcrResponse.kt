/*
 * Gson wrapper for general text recognition, unwrapping the top-level "Response" object.
 */
package com.dp.smartscanner.module.ocr.impl.tencent

import com.google.gson.annotations.SerializedName

data class TencentOcrResponse(
    @SerializedName(value = "Response")
    val response: TencentOcrResponseData
)
