/*
 * Sends an image URL to the remote recognition endpoint and wraps the decoded reply in a Result.
 * distinguish builds the JSON body, takes the current time in milliseconds as the timestamp, signs
 * it and calls the lazily built api with key, timestamp and signature headers. Retrofit uses the
 * shared okHttpClient and the base URL as mapped by serverUrl.
 */
package com.dp.smartscanner.module.count.zhunmou

import android.util.Base64
import com.dp.smartscanner.module.ocr.impl.NativeApi
import com.dp.smartscanner.utils.okHttpClient
import com.dp.smartscanner.utils.serverUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.net.URLEncoder
import java.nio.charset.Charset
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object ZhunMouService {
    private const val BASE_URL = "https://openapi.zhunmou.com"
    const val COUNT_URL = "$BASE_URL/ai/distinguish_v2"
    private val ACCESS_SECRET = NativeApi.b2()
    private val ACCESS_KEY = NativeApi.b1()
    /**
     * Both are lazy, so Retrofit is built once, on the first distinguish call, and api is created
     * from that instance.
     */
    private val retrofit: Retrofit by lazy { createRetrofit() }
    private val api: ZhunMouApi by lazy { obtainApi() }

    fun obtainApi() = retrofit.create(ZhunMouApi::class.java)

    fun createRetrofit(): Retrofit {
        return Retrofit.Builder()
            .baseUrl(serverUrl(BASE_URL))
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()
    }

    // HMAC-SHA256 of "timestamp\nsecret" keyed with the secret, Base64 (no wrap) and URL-encoded.
    private fun getZhunMouSignature(timestamp: String): String {
        val message = "$timestamp\n$ACCESS_SECRET"
        val mac = Mac.getInstance("HmacSHA256")
        val secretKey = SecretKeySpec(ACCESS_SECRET.toByteArray(Charset.forName("UTF-8")), "HmacSHA256")
        mac.init(secretKey)
        val hash = mac.doFinal(message.toByteArray(Charset.forName("UTF-8")))
        val sign = Base64.encodeToString(hash, Base64.NO_WRAP)
        // URL-encoding turns Base64's +, / and = into percent escapes, so a + in the hash is sent
        // as %2B in the header.
        return URLEncoder.encode(sign, "UTF-8")
    }


    suspend fun distinguish(
        imageUrl: String,
        modeType: Int = 1,
        onMiniFilter: Int = 1
    ): Result<ZhunMouResult> {
        val postData = JSONObject()
        postData.put("file_link", imageUrl)
        postData.put("mode_type", modeType)
        postData.put("on_mini_filter", onMiniFilter)
        val body = postData.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
        // One timestamp string feeds both the signature and the Timestamp header, so the two
        // always match.
        val timestamp = System.currentTimeMillis().toString()
        val signature = getZhunMouSignature(timestamp)
        // Network, HTTP and conversion exceptions all become a failed Result, but a decoded reply
        // with a nonzero err_code is still returned as success.
        return try {
            Result.success(api.distinguish(body, ACCESS_KEY, timestamp, signature))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
