/*
 * Gson wrapper reading an ID card result from the top-level "Response" object.
 */
package com.dp.smartscanner.module.ocr.impl.tencent

import com.google.gson.annotations.SerializedName

data class TencentIdCardOcrResponse(
    @SerializedName(value = "Response")
    val response: IdCardOcrResult
)
