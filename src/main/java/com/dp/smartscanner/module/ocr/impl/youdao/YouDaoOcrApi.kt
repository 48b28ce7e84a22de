/*
 * Declares Retrofit form-encoded POST calls for three services: text recognition, dewarping and
 * table recognition. Each call sends every value as a string field, together with appKey, salt,
 * sign, signType and curtime, and Retrofit converts the reply into the declared response type.
 */
package com.dp.smartscanner.module.ocr.impl.youdao

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface YouDaoOcrApi {
    @FormUrlEncoded
    @POST(value = "/ocrapi")
    suspend fun ocr(
        @Field("img") img: String,
        @Field("langType") langType: String,
        @Field("detectType") detectType: String,
        @Field("imageType") imageType: String,
        @Field("appKey") appKey: String,
        @Field("salt") salt: String,
        @Field("sign") sign: String,
        @Field("docType") docType: String,
        @Field("signType") signType: String,
        @Field("curtime") curtime: String,
        @Field("angle") angle: String,
        @Field("column") column: String,
        @Field("rotate") rotate: String,
    ): OcrResponse

    /**
     * Here the image goes in field q, not img as in ocr.
     */
    @FormUrlEncoded
    @POST(value = "/ocr_dewarp")
    suspend fun ocrDewarp(
        @Field("q") img: String,
        @Field("appKey") appKey: String,
        @Field("salt") salt: String,
        @Field("sign") sign: String,
        @Field("signType") signType: String,
        @Field("curtime") curtime: String,
        @Field("angle") angle: String,
        @Field("enhance") enhance: String,
    ): DewarpResponse

    /**
     * The returned TableResponse only yields a file through toTableParseResult, which saves its
     * first table.
     */
    @FormUrlEncoded
    @POST(value = "/ocr_table")
    suspend fun ocrTable(
        @Field("q") img: String,
        @Field("type") type: String,
        @Field("appKey") appKey: String,
        @Field("salt") salt: String,
        @Field("sign") sign: String,
        @Field("docType") docType: String,
        @Field("signType") signType: String,
        @Field("curtime") curtime: String,
        @Field("angle") angle: String,
    ): TableResponse
}
