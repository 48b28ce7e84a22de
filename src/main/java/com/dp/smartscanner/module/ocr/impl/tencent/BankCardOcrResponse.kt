/*
 * Gson wrapper that maps the JSON "Response" field to a BankCardOcrResult.
 */
package com.dp.smartscanner.module.ocr.impl.tencent

import com.google.gson.annotations.SerializedName

data class BankCardOcrResponse(@SerializedName("Response") val response: BankCardOcrResult)
