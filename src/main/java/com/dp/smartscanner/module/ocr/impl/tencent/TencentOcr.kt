/*
 * Sends scanned resources to a remote OCR web service and returns its parsed replies. Each public
 * call runs on the IO dispatcher and encodes the resource to Base64, failing before any network
 * call when that string is empty. It then builds a JSON body and sends it through one shared
 * Retrofit API together with a per-action request tag. The generic provider methods map replies
 * into app result types, while the card, table and enhancement calls return raw service responses.
 */
package com.dp.smartscanner.module.ocr.impl.tencent

import android.util.Log
import com.dp.smartscanner.model.TypedResource
import com.dp.smartscanner.model.toImageBase64
import com.dp.smartscanner.module.ocr.DocEnhanceResult
import com.dp.smartscanner.module.ocr.DocEnhanceType
import com.dp.smartscanner.module.ocr.DocRecognitionResult
import com.dp.smartscanner.module.ocr.IOcrProvider
import com.dp.smartscanner.module.ocr.OcrResult
import com.dp.smartscanner.module.ocr.toDocEnhanceResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The lazy properties form a chain: the first use of api builds retrofit, which builds client,
 * which builds interceptor. SYNCHRONIZED mode makes concurrent first calls share one instance of
 * each.
 */
object TencentOcr : IOcrProvider {

    private const val secretId = "YOUR_TENCENT_SECRET_ID"
    private const val secretKey = "YOUR_TENCENT_SECRET_KEY"

    /**
     * Installed on the client, so it sees every request sent through api.
     */
    private val interceptor by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TencentRequestInterceptor() }
    private val client by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .build()
    }
    /**
     * Response bodies are parsed by Gson into the response classes declared by the API interface.
     */
    private val retrofit: Retrofit by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        Retrofit.Builder()
            .baseUrl("https://ocr.tencentcloudapi.com/")
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
    }

    private val api: TencentOcrApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        retrofit.create(TencentOcrApi::class.java)
    }

    /**
     * Only the image is sent. The reply's response part is converted with the original resource,
     * so the result can refer back to its source.
     */
    override suspend fun ocr(res: TypedResource): OcrResult = withContext(Dispatchers.IO) {
        val tag = TencentRequestTag(secretId, secretKey, "ocr", "2018-11-19", "GeneralBasicOCR", "", "")

        val imageBase64 = res.toImageBase64()
        if (imageBase64.isEmpty()) {
            throw IllegalArgumentException("imageBase64 is empty")
        }
        val reqBody = JSONObject().apply {
            put("ImageBase64", imageBase64)
        }.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
        val resp = api.generalBasicOCR(reqBody, tag)
        Log.e("jhc", "GeneralBasicOCR response received")
        return@withContext resp.response.toOcrResult(res)
    }

    override suspend fun docEnhance(
        resource: TypedResource,
        enhanceType: DocEnhanceType
    ): DocEnhanceResult {

        // BLACK_WHITE_MODE is sent as DEWARP, and the returned result is labelled DEWARP rather
        // than the mode the caller asked for.
        val actualEnhanceType: DocEnhanceType = if (enhanceType == DocEnhanceType.BLACK_WHITE_MODE) {
            DocEnhanceType.DEWARP
        } else {
            enhanceType
        }

        // These three types are rejected with IllegalStateException before any request is made.
        if (actualEnhanceType == DocEnhanceType.REMOVE_HANDWRITING
            || actualEnhanceType == DocEnhanceType.REMOVE_MOIRE
            || actualEnhanceType == DocEnhanceType.DOC_REPAIR
        ) {
            throw IllegalStateException("not support enhance type")
        }
        val resp = this.imageEnhancement(
            res = resource,
            type = actualEnhanceType
        )
        // imageEnhancement throws whenever the response or its image is null or empty, so both
        // non-null assertions hold once it returns.
        val image = resp.response!!.image!!
        return resource.toDocEnhanceResult(image, actualEnhanceType)
    }

    /**
     * Always throws, so callers must route document recognition to another provider.
     */
    override suspend fun docRecognition(resource: TypedResource): DocRecognitionResult {
        throw IllegalStateException("tencent not support docRecognition")
    }

    /**
     * Returns the service response unchanged. RetBorderCutImage asks the service to also return
     * the card image cut to its border.
     */
    suspend fun bankCardOCR(res: TypedResource): BankCardOcrResponse =
        withContext(Dispatchers.IO) {
            val tag = TencentRequestTag(secretId, secretKey, "ocr", "2018-11-19", "BankCardOCR", "", "")
            val imageBase64 = res.toImageBase64()
            if (imageBase64.isEmpty()) {
                throw IllegalArgumentException("imageBase64 is empty")
            }
            val reqBody = JSONObject().apply {
                put("ImageBase64", imageBase64)
                put("RetBorderCutImage", true)
            }.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
            val resp = api.bankCardOCR(reqBody, tag)
            Log.e("jhc", "BankCardOCR response received")
            resp
        }


    /**
     * For example, cardSideFront = true sends CardSide "FRONT", and false sends "BACK".
     */
    suspend fun IDCardOCR(res: TypedResource, cardSideFront: Boolean): TencentIdCardOcrResponse =
        withContext(Dispatchers.IO) {
            val tag = TencentRequestTag(secretId, secretKey, "ocr", "2018-11-19", "IDCardOCR", "", "")
            val imageBase64 = res.toImageBase64()
            if (imageBase64.isEmpty()) {
                throw IllegalArgumentException("imageBase64 is empty")
            }
            val cardSide = if (cardSideFront) "FRONT" else "BACK"
            val reqBody = JSONObject().apply {
                put("ImageBase64", imageBase64)
                put("CardSide", cardSide)
                put("EnableRecognitionRectify", false)
                // The inner object is turned into a string before it is put, so Config travels as
                // a JSON-encoded string rather than a nested object. Only CropIdCard is enabled;
                // every warning and check flag is off.
                put("Config", JSONObject().apply {
                    put("CropIdCard", true)
                    put("CropPortrait", false) //输出人像照
                    put("CopyWarn", false) //疑似复印
                    put("BorderCheckWarn", false) //疑似边框和框遮挡
                    put("ReshootWarn", false) //疑似翻拍
                    put("DetectPsWarn", false) //疑似ps
                    put("TempIdWarn", false) //临时身份证
                    put("InvalidDateWarn", false) //失效证件
                    put("Quality", false) //检测证件质量
                    put("MultiCardDetect", false) //检测多张证件
                    put("ReflectWarn", false)
                }.toString())
            }.toString()
            val requestBody =
                reqBody.toRequestBody("application/json; charset=utf-8".toMediaType())
            val resp = api.IDCardOCR(requestBody, tag)
            Log.e("jhc", "IDCardOCR response received")
            resp
        }


    suspend fun recognizeTableAccurateOCR(res: TypedResource): TencentTableOcrResponse =
        withContext(Dispatchers.IO) {
            val tag = TencentRequestTag(secretId, secretKey, "ocr", "2018-11-19", "RecognizeTableAccurateOCR", "", "")
            val imageBase64 = res.toImageBase64()
            if (imageBase64.isEmpty()) {
                throw IllegalArgumentException("imageBase64 is empty")
            }
            val reqBody = JSONObject().apply {
                put("ImageBase64", imageBase64)
                // Only PDF resources add a page number, taken from their index. Plain images send
                // just the image.
                if (res is TypedResource.Pdf) {
                    put("PdfPageNumber", res.index)
                }
            }.toString()
            val resp = api.recognizeTableAccurateOCR(
                reqBody.toRequestBody("application/json; charset=utf-8".toMediaType()),
                tag
            )
            Log.e("jhc", "RecognizeTableAccurateOCR response received")
            resp
        }


    /**
     * TaskType carries the enum's value and ReturnImage asks for the preprocessed image. Unlike
     * the other calls, this one validates the reply before returning it.
     */
    suspend fun imageEnhancement(
        res: TypedResource,
        type: DocEnhanceType
    ): TencentEnhanceResponse =
        withContext(Dispatchers.IO) {
            val tag = TencentRequestTag(secretId, secretKey, "ocr", "2018-11-19", "ImageEnhancement", "", "")
            val imageBase64 = res.toImageBase64()
            if (imageBase64.isEmpty()) {
                throw IllegalArgumentException("imageBase64 is empty")
            }
            val reqBody = JSONObject().apply {
                put("ImageBase64", imageBase64)
                put("ReturnImage", "preprocess")
                put("TaskType", type.value)
            }.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
            val resp = api.imageEnhancement(reqBody, tag)
            // Rejects both a missing response part and a null or empty image, which lets
            // docEnhance assert non-null safely.
            if (resp.response == null || resp.response.image.isNullOrEmpty()) {
                throw IllegalStateException("image is null or empty")
            } else {
                return@withContext resp
            }
        }
}
