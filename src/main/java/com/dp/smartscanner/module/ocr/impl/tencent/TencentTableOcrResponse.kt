/*
 * Gson model that wraps the table OCR payload found under the JSON key "Response".
 */
package com.dp.smartscanner.module.ocr.impl.tencent

import com.google.gson.annotations.SerializedName

data class TencentTableOcrResponse(
    @field:SerializedName("Response") val response: TableOcrResponseData?
)
