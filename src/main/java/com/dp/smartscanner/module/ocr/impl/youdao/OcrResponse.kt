/*
 * Wraps a recognition reply: error code, optional message, optional Result.
 */
package com.dp.smartscanner.module.ocr.impl.youdao

data class OcrResponse(
    val requestId: String,
    val errorCode: String,
    val msg: String?,
    val Result: Result?
)
