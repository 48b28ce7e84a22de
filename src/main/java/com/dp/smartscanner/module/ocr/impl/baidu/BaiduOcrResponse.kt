/*
 * Gson model of the general OCR reply, where words_result and the "Response" error body are
 * nullable, so either may be absent.
 */
package com.dp.smartscanner.module.ocr.impl.baidu

import com.google.gson.annotations.SerializedName

data class BaiduOcrResponse(
    @SerializedName("log_id") val logId: Long,
    @SerializedName("words_result_num") val wordsResultNum: Int,
    @SerializedName("words_result") val wordsResult: List<WordsResult>?,
    @SerializedName("Response") val response: ErrorBody?,
)
