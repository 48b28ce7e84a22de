/*
 * Gets temporary OSS credentials from a backend endpoint, caches them, and uses them to download
 * an APK, presign download URLs and upload JPEG images. Each of the three operations first calls
 * the synchronized getOssToken, which refetches only when forced, when the cache is empty or when
 * the clock has passed the stored expire. Each operation then builds its own OSSClient from the
 * cached token's credential provider. An upload rejected with an "invalid" error code is retried
 * once with a forced token refresh.
 */
package com.dp.smartscanner.module.oss

import android.os.Parcelable
import androidx.annotation.WorkerThread
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.GetObjectRequest
import com.alibaba.sdk.android.oss.model.ObjectMetadata
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.signer.SignVersion
import com.dp.smartscanner.app.App
import com.dp.smartscanner.utils.FileCacheManager
import com.dp.smartscanner.utils.okHttpClient
import com.dp.smartscanner.utils.serverUrl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize
import okhttp3.Request
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.util.UUID

object OssRepository {
    const val BUCKET = "xiaobai-scan"
    private const val OSS_ENDPOINT = "https://res-sc.example"
    private const val OSS_TOKEN_URL = "https://api.example/scan/api/st/resp/v1"

    private var tokenCache: OssToken? = null
    /**
     * Makes a blocking HTTP call and expects a "data" object holding ak, sk, token and expire. It
     * returns null on a non-success status, an I/O error or malformed JSON.
     */
    private fun getNewOssToken(): OssToken? {
        val request = Request.Builder().url(serverUrl(OSS_TOKEN_URL)).addHeader("pkg", "com.dp.smartscanner").build()
        return try {
            okHttpClient.newCall(request).execute().use { response -> response.takeIf { it.isSuccessful }?.run {
                // A missing body becomes an empty string, which makes JSONObject throw a
                // JSONException; that is caught below and turned into null.
                val json = body?.string() ?: ""
                val data = JSONObject(json).getJSONObject("data")
                val ak = data.getString("ak")
                val sk = data.getString("sk")
                val token = data.getString("token")
                val expire = data.getLong("expire")
                OssToken(ak, sk, token, expire)
            } }
        } catch (e: IOException) {
            null
        } catch (e: JSONException) {
            null
        }
    }

    @WorkerThread
    @Synchronized
    private fun getOssToken(force: Boolean = false): OssToken? {
        if (force || tokenCache == null || System.currentTimeMillis() > tokenCache!!.expire) {
            tokenCache = getNewOssToken()
        }

        return tokenCache
    }

    /**
     * Runs on the IO dispatcher and throws when no token is available or the status is not 200.
     * The whole object content is copied into a new private cache file, and both streams are
     * closed.
     */
    suspend fun downloadArApk(): File = withContext(Dispatchers.IO) {
        val token = getOssToken() ?: throw IllegalStateException("OssToken is null")
        val conf = ClientConfiguration()
        val oss = OSSClient(App.context, serverUrl(OSS_ENDPOINT), token.toOSSCredentialProvider(), conf)
        val objectRequest = GetObjectRequest(BUCKET, "gp_ar/google_play_services_for_ar.apk")
        val objectResult = oss.getObject(objectRequest)
        if (objectResult.statusCode != 200) {
            throw IllegalStateException("download apk failed")
        }
        val contentLength = objectResult.metadata.contentLength
        val inputStream = objectResult.objectContent
        val file = FileCacheManager.createPrivateCacheFile(".apk")
        file.outputStream().use {
            inputStream.use { input ->
                input.copyTo(it)
            }
        }
        file
    }

    /**
     * Returns an empty string when no token is available or presigning throws. It calls
     * getOssToken, which may do network I/O, so it belongs off the main thread.
     */
    fun generateDownloadUrl(bucket: String, key: String): String {
        val ossToken = getOssToken() ?: return ""
        val conf = ClientConfiguration().apply {
            // V4 signing is used together with the region set on the client below.
            signVersion = SignVersion.V4
        }
        val ossClient = OSSClient(App.context, serverUrl(OSS_ENDPOINT), ossToken.toOSSCredentialProvider(), conf)
        ossClient.setRegion("cn-hangzhou")
        return try {
            // Passed as the expiry argument for the presigned URL.
            val expire = 60480L
            ossClient.presignConstrainedObjectURL(bucket, key, expire)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * There is no dispatcher switch here, so the token fetch and the blocking putObject run on the
     * caller's dispatcher. With folder "scans/", the key becomes "scans/<uuid>.jpg", and that key
     * is what a success returns.
     */
    suspend fun putImageObject(folder: String, imageData: ByteArray): Result<String> {
        val token = getOssToken() ?: return Result.failure(NullPointerException("OssToken is null"))
        val configuration = ClientConfiguration()
        val ossKey = "$folder${UUID.randomUUID()}.jpg"
        var ossClient = OSSClient(App.context, serverUrl(OSS_ENDPOINT), token.toOSSCredentialProvider(), configuration)
        ossClient.setRegion("cn-hangzhou")
        val request = PutObjectRequest(BUCKET, ossKey, imageData)
        val metadata = ObjectMetadata()
        metadata.contentType = "image/jpeg"
        request.metadata = metadata
        var result = try {
            ossClient.putObject(request)
        } catch (e: ClientException) {
            // No connection or a timeout fails the upload like a rejection does.
            return Result.failure(e)
        } catch (e: ServiceException) {
            // Retry once with a freshly fetched token when the server rejects the current one as invalid.
            if (!e.errorCode.lowercase().contains("invalid")) return Result.failure(e)
            // The forced refresh replaces the shared cache. If it yields null, the upload fails
            // without a retry.
            ossClient = getOssToken(true)?.let { ossToken ->
                OSSClient(App.context, serverUrl(OSS_ENDPOINT), ossToken.toOSSCredentialProvider(), configuration).apply {
                    setRegion("cn-hangzhou")
                }
            } ?: return Result.failure(NullPointerException("OssToken is null"))
            // The retry's result becomes result, and a second failure of any kind is returned as
            // is.
            runCatching { ossClient.putObject(request) }.getOrElse { return Result.failure(it) }
        }
        // Any status outside 2xx counts as a failure, even when no exception was thrown.
        return if (result.statusCode in 200..299) Result.success(ossKey) else Result.failure(Exception("上传失败"))
    }

    /**
     * Parcelable, so a token can be passed through Android bundles and intents.
     */
    @Parcelize
    data class OssToken(val accessKey: String, val secretKey: String, val token: String, val expire: Long) :
        Parcelable

    fun OssToken.toOSSCredentialProvider(): OSSStsTokenCredentialProvider {
        return OSSStsTokenCredentialProvider(accessKey, secretKey, token)
    }
}
