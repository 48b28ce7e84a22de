/*
 * Retrofit endpoints for the OCR service, each posting a caller-built JSON body to the root path.
 * Because every call shares one URL, the operation is chosen by the action in the
 * TencentRequestTag passed as a request tag, which TencentRequestInterceptor reads to add the
 * action headers and the signature.
 */
package com.dp.smartscanner.module.ocr.impl.tencent

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Tag

interface TencentOcrApi {

    //通用印刷体识别
    @POST("/")
    suspend fun generalBasicOCR(
        @Body body: RequestBody,
        @Tag authTag: TencentRequestTag
    ): TencentOcrResponse

    //身份证识别
    @POST("/")
    suspend fun IDCardOCR(
        @Body body: RequestBody,
        @Tag authTag: TencentRequestTag
    ): TencentIdCardOcrResponse

    //表格文字识别(高精度版)
    @POST("/")
    suspend fun recognizeTableAccurateOCR(
        @Body body: RequestBody,
        @Tag authTag: TencentRequestTag
    ): TencentTableOcrResponse

    //银行卡识别
    @POST("/")
    suspend fun bankCardOCR(
        @Body body: RequestBody,
        @Tag authTag: TencentRequestTag
    ): BankCardOcrResponse

    //图像增强
    @POST("/")
    suspend fun imageEnhancement(
        @Body body: RequestBody,
        @Tag authTag: TencentRequestTag
    ): TencentEnhanceResponse

}
