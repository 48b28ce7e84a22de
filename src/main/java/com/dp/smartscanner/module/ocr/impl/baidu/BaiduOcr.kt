/*
 * Implements the app's OCR provider on top of a remote HTTP API called through Retrofit, using
 * request bodies built from base64-encoded images or PDF files. Every API call goes through one
 * OkHttp interceptor. The interceptor adds an access_token query parameter, which it gets from
 * getAccessToken (a disk cache, or a fresh OAuth request when the cache is not valid). When the
 * server rejects the token, it forces a refresh and retries the call once. Each public method
 * encodes the resource, picks an endpoint, checks the response's error fields or required data,
 * and maps the reply to the app's result types. Failures surface as exceptions instead of partial
 * results.
 */
package com.dp.smartscanner.module.ocr.impl.baidu

import android.graphics.Rect
import com.dp.smartscanner.app.App
import com.dp.smartscanner.model.DetectCategoryEnum
import com.dp.smartscanner.model.TypedResource
import com.dp.smartscanner.model.toImageBase64
import com.dp.smartscanner.model.toRawFileBase64
import com.dp.smartscanner.module.ocr.DocEnhanceResult
import com.dp.smartscanner.module.ocr.DocEnhanceType
import com.dp.smartscanner.module.ocr.DocRecognitionResult
import com.dp.smartscanner.module.ocr.IOcrProvider
import com.dp.smartscanner.module.ocr.OcrResult
import com.dp.smartscanner.module.ocr.Recognition
import com.dp.smartscanner.module.ocr.TableRecognitionResult
import com.dp.smartscanner.module.ocr.impl.NativeApi
import com.dp.smartscanner.module.ocr.toDocEnhanceResult
import com.dp.smartscanner.utils.okHttpClient
import com.dp.smartscanner.utils.serverUrl
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException

/**
 * A singleton, so every caller shares the one lazily built client and API proxy.
 */
object BaiduOcr:IOcrProvider{

    private const val BASE_URL = "https://aip.baidubce.com"
    private val API_KEY: String = NativeApi.a1()
    private val SECRET_KEY: String = NativeApi.a2()

    // 延迟初始化，OkHttp 统一拦截器：自动加 access_token、失败自动刷新并重试
    private val retrofit: Retrofit by lazy { buildRetrofit() }
    /**
     * The first use of api also triggers buildRetrofit, so no client or token work happens until
     * the first request.
     */
    private val api: BaiduApi by lazy { retrofit.create(BaiduApi::class.java) }


    /**
     * Builds a dedicated client whose interceptor is the only place tokens are attached. Endpoint
     * methods in BaiduApi therefore never take a token parameter.
     */
    private fun buildRetrofit(): Retrofit {
        val client = OkHttpClient.Builder()
            .addInterceptor(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    // This runs for every request, so each call reads the token cache and, when
                    // the cache is not valid, makes a blocking token request before the real call
                    // proceeds.
                    val token = getAccessToken()
                    val original = chain.request()
                    val urlWithToken = original.url.newBuilder()
                        .addQueryParameter("access_token", token)
                        .build()
                    var request = original.newBuilder().url(urlWithToken).build()
                    var resp = chain.proceed(request)

                    // 简单处理 token 过期/无效的场景（百度返回业务错误/状态码）
                    if (!resp.isSuccessful && resp.body != null) {
                        // peekBody reads at most 1 MiB without consuming the body, so the original
                        // response can still be returned to Retrofit when the message does not
                        // match.
                        val peek = resp.peekBody(1024 * 1024).string()
                        val tokenInvalid =peek.contains("Access token invalid or no longer valid")
                        if (tokenInvalid) {
                            // Releases the rejected response before a second request goes through
                            // the same chain.
                            resp.close()
                            val refreshed = getAccessToken(forceRefresh = true)
                            // The old parameter is removed before the new one is added, so the
                            // retry URL carries exactly one access_token and not both the stale
                            // and the fresh value.
                            val retryUrl = request.url.newBuilder()
                                .removeAllQueryParameters("access_token") // 先移除旧的
                                .addQueryParameter("access_token", refreshed) // 再加新的
                                .build()
                            val retryReq = request.newBuilder().url(retryUrl).build()
                            // There is only one retry, and its response is returned whatever its
                            // status, so a second rejection reaches the caller as an ordinary
                            // failed response.
                            return chain.proceed(retryReq)
                        }
                    }
                    return resp
                }
            })
            .build()

        return Retrofit.Builder()
            .baseUrl(serverUrl(BASE_URL))
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
    }

    // 获取 token：非强制刷新时优先从磁盘缓存读取；否则向百度 OAuth 申请新 token 并缓存
    private fun getAccessToken(forceRefresh: Boolean = false): String {
        // App.context must be set before the first request, or this throws NullPointerException.
        val ctx = App.context!!

        // The interceptor passes forceRefresh after the server rejects a token, so the possibly
        // stale cache is bypassed.
        if (!forceRefresh) {
            val cache = TokenStore.loadToken(ctx)
            if (TokenStore.isTokenValid(cache)) {
                return cache!!.token
            }
        }

        val form = "grant_type=client_credentials" +
                "&client_id=$API_KEY" +
                "&client_secret=$SECRET_KEY"

        val body = form.toRequestBody("application/x-www-form-urlencoded".toMediaType())
        val request = okhttp3.Request.Builder()
            .url(serverUrl("$BASE_URL/oauth/2.0/token"))
            .post(body)
            .addHeader("Content-Type", "application/x-www-form-urlencoded")
            .build()

        // A non-2xx reply throws IOException. A missing body becomes an empty string, which
        // JSONObject rejects, and missing fields also throw. The token is saved with its
        // expires_in before it is returned, so later calls can read it from the cache.
        return okHttpClient.newCall(request).execute().use { resp ->
            if (!resp.isSuccessful) throw IOException("Unexpected code $resp")
            val text = resp.body?.string().orEmpty()
            val json = JSONObject(text)
            val token = json.getString("access_token")
            val expiresIn = json.getLong("expires_in")
            TokenStore.saveToken(ctx, token, expiresIn)
            token
        }
    }


    /**
     * Sends the image to the detection endpoint that matches the category. An empty encoding is
     * rejected before any network call.
     */
    suspend fun detectObject(resource: TypedResource, type: DetectCategoryEnum): DetectResult {

        val imgBase64 = resource.toImageBase64()
        if (imgBase64.isEmpty()) {
            throw IllegalArgumentException("imageBase64 is empty")
        }
        val apiResult = when (type) {
             DetectCategoryEnum.AdvancedGeneral -> api.advancedGeneralDetect(resource.toImageBase64())
             DetectCategoryEnum.Plant -> api.plantDetect(imgBase64)
             DetectCategoryEnum.Animal -> api.animalDetect( imgBase64)
             DetectCategoryEnum.Ingredient -> api.ingredientDetect( imgBase64)
             DetectCategoryEnum.Dish -> api.dishDetect( imgBase64)
             DetectCategoryEnum.Logo -> api.logoDetect( imgBase64)
        }
        // A null error_code counts as success. Elvis binds tighter than !=, so this reads
        // (error_code ?: 0) != 0, and any nonzero code throws IllegalStateException with the
        // server message.
        if (apiResult.error_code?:0 !=0){
            error(apiResult.error_msg+"   error result errorCode:${apiResult.error_code}")
        }
        return apiResult
    }

    override suspend fun docEnhance(
        resource: TypedResource,
        enhanceType: DocEnhanceType,
    ): DocEnhanceResult {
        // A fresh body per call, so no field of an earlier page (its image) goes with this one.
        val jsonObject = JSONObject()
        // Each branch fills the fresh JSON body and posts it to one endpoint. Enhance types not
        // listed fall to else and throw IllegalStateException.
        val apiResult: DocEnhanceResponse = when (enhanceType) {
            // This branch always sends an image, including for PDF resources.
            DocEnhanceType.DOC_REPAIR -> {
                val imgBase64 = resource.toImageBase64()
                if (imgBase64.isEmpty()) {
                    throw IllegalArgumentException("imageBase64 is empty")
                }

                jsonObject.put("image",imgBase64)
                val json = jsonObject.toString()
                val request = json.toRequestBody("application/json; charset=utf-8".toMediaType())

                api.docRepair(request)
            }

            DocEnhanceType.REMOVE_HANDWRITING -> {
                // For a PDF the raw file and the 1-based page number go in pdf_file and
                // pdf_file_num; other
                // resources are sent as an image.
                if (resource is TypedResource.Pdf){
                    val imgBase64 = resource.toRawFileBase64()
                    if (imgBase64.isEmpty()) {
                        throw IllegalArgumentException("imageBase64 is empty")
                    }

                    jsonObject.put("pdf_file",imgBase64)
                    // The resource index is zero-based and the field is one-based, so index 0 is
                    // sent as "1".
                    jsonObject.put("pdf_file_num",(resource.index + 1).toString())
                    jsonObject.put("enable_detect","true")


                    val json = jsonObject.toString()
                    val request = json.toRequestBody("application/json; charset=utf-8".toMediaType())

                    api.removeHandwriting(request)
                }else{
                    val imgBase64 = resource.toImageBase64()
                    if (imgBase64.isEmpty()) {
                        throw IllegalArgumentException("imageBase64 is empty")
                    }

                    jsonObject.put("image",imgBase64)
                    jsonObject.put("enable_detect","true")


                    val json = jsonObject.toString()
                    val request = json.toRequestBody("application/json; charset=utf-8".toMediaType())

                    api.removeHandwriting(request)
                }
            }

            DocEnhanceType.REMOVE_MOIRE -> {
                if (resource is TypedResource.Pdf){
                    val imgBase64 = resource.toRawFileBase64()
                    if (imgBase64.isEmpty()) {
                        throw IllegalArgumentException("imageBase64 is empty")
                    }

                    jsonObject.put("pdf_file",imgBase64)
                    jsonObject.put("pdf_file_num",(resource.index + 1).toString())

                    val json = jsonObject.toString()
                    val request = json.toRequestBody("application/json; charset=utf-8".toMediaType())

                    api.removeMoire(request)
                }else{
                    val imgBase64 = resource.toImageBase64()
                    if (imgBase64.isEmpty()) {
                        throw IllegalArgumentException("imageBase64 is empty")
                    }

                    jsonObject.put("image",imgBase64)

                    val json = jsonObject.toString()
                    val request = json.toRequestBody("application/json; charset=utf-8".toMediaType())

                    api.removeMoire(request)
                }
            }

            DocEnhanceType.DOC_ENHANCE_GENERAL -> {
                if (resource is TypedResource.Pdf){
                    val imgBase64 = resource.toRawFileBase64()
                    if (imgBase64.isEmpty()) {
                        throw IllegalArgumentException("imageBase64 is empty")
                    }

                    jsonObject.put("pdf_file",imgBase64)
                    jsonObject.put("pdf_file_num",(resource.index + 1).toString())
                    // These are the same scan_type and enhance_type values as in the image branch,
                    // so PDFs and images request the same processing.
                    jsonObject.put("scan_type",3)
                    jsonObject.put("enhance_type",2)


                    val json = jsonObject.toString()
                    val request = json.toRequestBody("application/json; charset=utf-8".toMediaType())

                    api.docCropEnhance(request)
                }else{
                    val imgBase64 = resource.toImageBase64()
                    if (imgBase64.isEmpty()) {
                        throw IllegalArgumentException("imageBase64 is empty")
                    }

                    jsonObject.put("image",imgBase64)
                    jsonObject.put("scan_type",3)
                    jsonObject.put("enhance_type",2)


                    val json = jsonObject.toString()
                    val request = json.toRequestBody("application/json; charset=utf-8".toMediaType())

                    api.docCropEnhance(request)
                }
            }

            else -> error("not support enhance type")
        }

        val point = apiResult.points

        // 四个角点的外接矩形
        val rect = if (point?.size == 4){
            // Takes the bounding box of the returned corners. For example, (10,20), (110,15),
            // (115,220) and (5,210) give left 5, top 15, right 115 and bottom 220. If points is
            // null or has any other count, rect is null.
            val left = minOf(point[0].x,point[1].x,point[2].x,point[3].x)
            val top = minOf(point[0].y,point[1].y,point[2].y,point[3].y)
            val right = maxOf(point[0].x,point[1].x,point[2].x,point[3].x)
            val bottom = maxOf(point[0].y,point[1].y,point[2].y,point[3].y)
            Rect(left,top,right,bottom)
        }else{
            null
        }
        val resultImage = apiResult.image_processed
        // A reply without a processed image is a failure even if no error code came back.
        if (resultImage.isNullOrEmpty()){
            error("enhance failed image_processed is empty")
        }
        return resource.toDocEnhanceResult(resultImage, enhanceType, rect)
    }

    override suspend fun docRecognition(resource: TypedResource): DocRecognitionResult {
        val imgBase64 = resource.toImageBase64()
        if (imgBase64.isEmpty()) {
            throw IllegalArgumentException("imageBase64 is empty")
        }


        val result = api.docClassify(imgBase64)
        // An empty or missing wordsResult is treated as an error, so an image with no detected
        // regions throws and does not return an empty list.
        if (result.errorCode != 0 ||result.wordsResult.isNullOrEmpty()) {
            error(result.errorMessage + "error result errorCode:${result.errorCode}")
        }
        val recognitions = result.wordsResult

        return DocRecognitionResult(
            resource,
            recognitions.map {
                // Each region keeps its probability and type, and its location is converted with
                // toRect.
                Recognition(
                    it.probability,
                    it.location.toRect(),
                    it.type
                )
            }
        )
    }
    override suspend fun ocr(resource: TypedResource): OcrResult {
        val imgBase64 = resource.toImageBase64()
        if (imgBase64.isEmpty()) {
            throw IllegalArgumentException("imageBase64 is empty")
        }

        // This method checks no error field. The reply goes straight to toOcrResult along with the
        // source resource.
        val apiResult = api.general(imgBase64)

        return apiResult.toOcrResult(typedResource = resource)
    }

    suspend fun table(resource: TypedResource):TableRecognitionResult{
        val imgBase64 = resource.toImageBase64()
        if (imgBase64.isEmpty()) {
            throw IllegalArgumentException("imageBase64 is empty")
        }

        // A null from toTableRecognitionResult, meaning the reply had no excel_file, throws
        // IllegalStateException.
        return api.table(imgBase64, true, true).toTableRecognitionResult(
            resource
        ) ?: error("table result has no excel_file")
    }
}
