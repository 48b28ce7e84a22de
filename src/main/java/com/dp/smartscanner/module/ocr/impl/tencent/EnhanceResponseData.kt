/*
 * Gson target for an enhancement response: an image, its tag, a request id and an optional error
 * object.
 */
package com.dp.smartscanner.module.ocr.impl.tencent

import com.google.gson.annotations.SerializedName

data class EnhanceResponseData(
    @SerializedName("Image")
    val image: String?,
    @SerializedName("ImageTag")
    val imageTag: String?,
    @SerializedName("RequestId")
    val requestId: String?,
    @SerializedName("Error")
    val error: ErrorContent?
)
