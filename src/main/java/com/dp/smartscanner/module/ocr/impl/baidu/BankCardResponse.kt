/*
 * Gson model of the bank-card endpoint's reply, wrapping the log id, the direction code and one
 * BankCardResult.
 */
package com.dp.smartscanner.module.ocr.impl.baidu

import com.google.gson.annotations.SerializedName

data class BankCardResponse(
    @SerializedName("log_id") val logId: Long,
    @SerializedName("direction") val direction: Int,
    @SerializedName("result") val result: BankCardResult
)
