/*
 * Wraps the enhance call's JSON, whose payload sits under a top-level Response key.
 */
package com.dp.smartscanner.module.ocr.impl.tencent

import com.google.gson.annotations.SerializedName

data class TencentEnhanceResponse(
    @SerializedName("Response") val response: EnhanceResponseData?,
)
