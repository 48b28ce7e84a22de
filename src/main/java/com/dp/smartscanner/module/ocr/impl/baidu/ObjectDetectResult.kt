/*
 * Gson model that pairs one detected object's Location box with the reply's numeric log id.
 */
package com.dp.smartscanner.module.ocr.impl.baidu

import com.google.gson.annotations.SerializedName

data class ObjectDetectResult(
    @SerializedName("result")
    val result: Location,
    @SerializedName("log_id")
    val logId: Long
)
