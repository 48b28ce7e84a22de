/*
 * Currency detection response; unannotated error_code still maps because Gson uses the field name
 * as the key.
 */
package com.dp.smartscanner.module.ocr.impl.baidu

import com.google.gson.annotations.SerializedName

data class CurrencyDetectResult(
    @SerializedName("result")
    val result: DetectItem,
    @SerializedName("log_id")
    val logId: Long,
    val error_code: Long?,
    @SerializedName("error_msg")
    val error_msg: String?,
)
