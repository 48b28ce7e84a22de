/*
 * Sends images to a remote OCR service through a Retrofit client that is built lazily and held
 * once by this singleton object. The three request methods `ocr`, `ocrDewarp` and `ocrTable` all
 * work the same way: they encode the resource as base64 within `MAX_IMAGE_SIZE`, make a random
 * salt and a timestamp in seconds, sign these with `AuthV3Util`, and call the matching
 * `YouDaoOcrApi` endpoint. `docEnhance` sends only the general enhance type on to `ocrDewarp`, and
 * `docRecognition` always throws. `ocr` catches request errors and returns null, while the other
 * two let errors through and throw when no result comes back.
 */
package com.dp.smartscanner.module.ocr.impl.youdao

import android.util.Log

import com.dp.smartscanner.model.TypedResource
import com.dp.smartscanner.model.toImageBase64
import com.dp.smartscanner.module.ocr.DocEnhanceResult
import com.dp.smartscanner.module.ocr.DocEnhanceType
import com.dp.smartscanner.module.ocr.DocRecognitionResult
import com.dp.smartscanner.module.ocr.IOcrProvider
import com.dp.smartscanner.module.ocr.OcrResult
import com.dp.smartscanner.module.ocr.TableRecognitionResult
import com.dp.smartscanner.module.ocr.toDocEnhanceResult
import com.dp.smartscanner.utils.okHttpClient

import java.util.UUID

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object YouDaoOcrProvider : IOcrProvider {

    /**
     * Built on first use of `api`, sharing `okHttpClient`. The `api` proxy made from it is then
     * reused by every later call.
     */
    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()
    }

    private val api: YouDaoOcrApi by lazy {
        retrofit.create(YouDaoOcrApi::class.java)
    }

    private const val TAG = "YouDaoOcrProvider"

    private const val API_URL = "https://openapi.youdao.com/ocrapi"
    private const val BASE_URL = "https://openapi.youdao.com/"

    private const val API_KEY = "YOUR_APP_KEY"
    private const val API_SECRET = "YOUR_APP_SECRET"

    /**
     * This gives 2,097,152, passed to `toImageBase64` as the size limit for each request.
     */
    private const val MAX_IMAGE_SIZE = 2 * 1024 * 1024

    override suspend fun docEnhance(
        resource: TypedResource,
        enhanceType: DocEnhanceType,
    ): DocEnhanceResult {
        // Any other enhance type throws instead of falling back to a default.
        return when (enhanceType) {
            DocEnhanceType.DOC_ENHANCE_GENERAL -> ocrDewarp(resource)
            else -> throw IllegalStateException("not support enhance type")
        }
    }

    override suspend fun docRecognition(resource: TypedResource): DocRecognitionResult {
        throw IllegalStateException("youdao not support docRecognition")
    }

    override suspend fun ocr(resource: TypedResource): OcrResult? {
        val base64Img = resource.toImageBase64(MAX_IMAGE_SIZE)
        // An empty encoding is rejected before signing, so no request is sent.
        if (base64Img.isEmpty()) {
            throw IllegalStateException("base64Image is empty")
        }
        // Each call gets a fresh salt. `curtime` is in whole seconds, so 1700000123456 ms becomes
        // "1700000123". The same image, salt and curtime go into the signature and into the
        // request, so they must match.
        val salt = UUID.randomUUID().toString()
        val curtime = (System.currentTimeMillis() / 1000).toString()

        val sign = AuthV3Util.computeSign(base64Img, salt, curtime)

        return try {
            val response = api.ocr(
                img = base64Img,
                langType = "auto",
                detectType = "10012",
                imageType = "1",
                appKey = API_KEY,
                salt = salt,
                sign = sign!!,
                docType = "json",
                signType = "v3",
                curtime = curtime,
                angle = "1",
                column = "columns",
                rotate = "donot_rotate",
            )
            // A null `Result` returns null. Any exception is logged at debug level and also
            // returns null, so callers cannot tell a failure from an empty result.
            response.Result?.convertToOcrResult(resource)
        } catch (e: Exception) {
            Log.d(TAG, "ocr exception: $e")
            null
        }
    }

    suspend fun ocrDewarp(resource: TypedResource): DocEnhanceResult {
        val base64Img = resource.toImageBase64(MAX_IMAGE_SIZE)
        if (base64Img.isEmpty()) {
            throw IllegalStateException("base64Image is empty")
        }
        val salt = UUID.randomUUID().toString()
        val curtime = (System.currentTimeMillis() / 1000).toString()

        val sign = AuthV3Util.computeSign(base64Img, salt, curtime)

        val response = api.ocrDewarp(
            img = base64Img,
            appKey = API_KEY,
            salt = salt,
            sign = sign!!,
            signType = "v3",
            curtime = curtime,
            angle = "1",
            enhance = "1",
        )

        // Only the first dewarp entry is used. A null list, an empty list or an empty `dewarped`
        // value all reach the throw below.
        if (!response.dewarpResults.isNullOrEmpty()) {
            if (response.dewarpResults[0].dewarped?.isNotEmpty() == true) {
                return resource.toDocEnhanceResult(
                    response.dewarpResults[0].dewarped!!, DocEnhanceType.DOC_ENHANCE_GENERAL
                )
            }
        }
        throw IllegalStateException("dewarp Results is empty")
    }

    suspend fun ocrTable(resource: TypedResource): TableRecognitionResult {
        val base64Img = resource.toImageBase64(MAX_IMAGE_SIZE)
        if (base64Img.isEmpty()) {
            throw IllegalStateException("base64Image is empty")
        }
        val salt = UUID.randomUUID().toString()
        val curtime = (System.currentTimeMillis() / 1000).toString()

        val sign = AuthV3Util.computeSign(base64Img, salt, curtime)

        val response = api.ocrTable(
            img = base64Img,
            type = "1",
            appKey = API_KEY,
            salt = salt,
            sign = sign!!,
            docType = "excel",
            signType = "v3",
            curtime = curtime,
            angle = "1",
        )
        // If `toTableParseResult` returns null, `error` turns it into an `IllegalStateException`.
        return response.toTableParseResult(resource) ?: error("table result is empty")
    }


}
