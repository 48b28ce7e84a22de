/*
 * Maps an error reply whose keys are the capitalized Error and RequestId.
 */
package com.dp.smartscanner.module.ocr.impl.baidu

import com.google.gson.annotations.SerializedName

data class ErrorBody(
    @SerializedName("Error") val error: ErrorDetail,
    @SerializedName("RequestId") val requestId: String,
)
