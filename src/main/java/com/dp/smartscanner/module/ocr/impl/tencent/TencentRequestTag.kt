/*
 * Per-call credentials and routing values that TencentRequestInterceptor turns into signed
 * headers.
 */
package com.dp.smartscanner.module.ocr.impl.tencent

data class TencentRequestTag(
    val secretId: String,
    val secretKey: String,
    val service: String,
    val version: String,
    val action: String,
    val region: String = "",
    val token: String = ""
)
