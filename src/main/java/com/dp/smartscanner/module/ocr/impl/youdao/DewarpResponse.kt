/*
 * Gson model for a dewarp reply, carrying an error code, message, request id, per-image dewarp
 * results and the original image.
 */
package com.dp.smartscanner.module.ocr.impl.youdao

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a missing key deserializes as null.
 */
data class DewarpResponse(
    @field:SerializedName("errorCode") val errorCode: String? = null,

    @field:SerializedName("msg") val msg: String? = null,

    @field:SerializedName("requestId") val requestId: String? = null,

    @field:SerializedName("dewarpResults") val dewarpResults: List<DewarpResult>? = null,

    @field:SerializedName("originalImg") val originalImg: String? = null
)
