/*
 * Declares Retrofit suspend calls to Baidu AI's OCR, image-process and image-classify REST
 * endpoints, and each path is relative, so the host comes from the Retrofit base URL. Form-encoded
 * methods post the image as a base64 string in the "image" field, with option flags beside it, and
 * Retrofit writes Boolean fields as "true" or "false". The enhancement methods post a RequestBody
 * built by the caller instead. Each reply is parsed into its own response data class, and no
 * method takes an access token.
 */
package com.dp.smartscanner.module.ocr.impl.baidu

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** 百度 AI OCR 接口 */
interface BaiduApi {

    /**
     * The defaults ask for the Excel export and skip per-cell contents, paragraphs and confidence,
     * so calling table(image) alone sends return_excel=true.
     */
    @FormUrlEncoded
    @POST("rest/2.0/ocr/v1/table")
    suspend fun table(
        @Field("image") imageBase64: String,
        @Field("return_excel") returnExcel: Boolean = true,
        @Field("cell_contents") cellContents: Boolean = false,
        @Field("paragraph") paragraph: Boolean = false,
        @Field("probability") probability: Boolean = false,
    ): TableResponse

    @FormUrlEncoded
    @POST("rest/2.0/ocr/v1/general")
    suspend fun general(
        @Field("image") imageBase64: String,
        @Field("detect_direction") detectDirection: Boolean = false,
        @Field("detect_language") detectLanguage: Boolean = false,
        @Field("paragraph") paragraph: Boolean = false,
        @Field("probability") probability: Boolean = false
    ): BaiduOcrResponse

    /**
     * Both options are Strings, not Booleans, so callers pass the literal text "true" or "false",
     * which is sent as it is.
     */
    @FormUrlEncoded
    @POST("rest/2.0/ocr/v1/bankcard")
    suspend fun bankCardOcR(
        @Field("image") imageBase64: String,
        @Field("location") idCardSide: String = "true",
        @Field("detect_quality") detectQuality: String = "false"
    ): BankCardResponse


    /**
     * The defaults read the "front" side with card and direction detection on and the other
     * detect_* checks off.
     */
    @FormUrlEncoded
    @POST("rest/2.0/ocr/v1/idcard")
    suspend fun idcard(
        @Field("image") imageBase64: String,
        @Field("id_card_side") idCardSide: String = "front",
        @Field("detect_ps") detectLanguage: Boolean = false,
        @Field("detect_risk") paragraph: Boolean = false,
        @Field("detect_quality") detectQuality: Boolean = false,
        @Field("detect_photo") detectPhoto: Boolean = false,
        @Field("detect_card") detectCard: Boolean = true,
        @Field("detect_direction") detectDirection: Boolean = true
    ): IdCardResponse


    @FormUrlEncoded
    @POST("rest/2.0/ocr/v1/doc_classify")
    suspend fun docClassify(@Field("image") imageBase64: String): ClassifyResult

    /**
     * This call is not form-encoded: the RequestBody goes out unchanged, so the caller sets both
     * its content and its content type, and the same holds for the three calls below.
     */
    @POST("rest/2.0/image-process/v1/doc_repair")
    suspend fun docRepair(@Body body: RequestBody): DocEnhanceResponse

    @POST("rest/2.0/image-process/v1/remove_moire")
    suspend fun removeMoire(@Body body: RequestBody): DocEnhanceResponse

    @POST("rest/2.0/ocr/v1/remove_handwriting")
    suspend fun removeHandwriting(@Body body: RequestBody): DocEnhanceResponse

    @POST("rest/2.0/ocr/v1/doc_crop_enhance")
    suspend fun docCropEnhance(@Body body: RequestBody): DocEnhanceResponse

    // 图像识别类

    @FormUrlEncoded
    @POST("rest/2.0/image-classify/v2/advanced_general")
    suspend fun advancedGeneralDetect(
        @Field("image") imageBase64: String,
        @Field("baike_num") baikeNum: Int = 5
    ): DetectResult

    /**
     * These single-field classifiers send only the image and share DetectResult, except
     * currencyDetect, which has its own result type.
     */
    @FormUrlEncoded
    @POST("rest/2.0/image-classify/v1/plant")
    suspend fun plantDetect(@Field("image") imageBase64: String): DetectResult

    @FormUrlEncoded
    @POST("rest/2.0/image-classify/v1/animal")
    suspend fun animalDetect(@Field("image") imageBase64: String): DetectResult

    @FormUrlEncoded
    @POST("rest/2.0/image-classify/v2/dish")
    suspend fun dishDetect(@Field("image") imageBase64: String): DetectResult

    @FormUrlEncoded
    @POST("rest/2.0/image-classify/v1/classify/ingredient")
    suspend fun ingredientDetect(@Field("image") imageBase64: String): DetectResult

    @FormUrlEncoded
    @POST("rest/2.0/image-classify/v2/logo")
    suspend fun logoDetect(@Field("image") imageBase64: String): DetectResult

    @FormUrlEncoded
    @POST("rest/2.0/image-classify/v1/currency")
    suspend fun currencyDetect(@Field("image") imageBase64: String): CurrencyDetectResult
}
