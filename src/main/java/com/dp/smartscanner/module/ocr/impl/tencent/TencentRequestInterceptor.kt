/*
 * Signs every outgoing OCR request with the TC3-HMAC-SHA256 scheme before it is sent. intercept
 * reads the credentials from the request's TencentRequestTag, hashes the body, and passes them to
 * getAuth, which builds the canonical request, the string to sign, the derived signing key and
 * finally the Authorization header. One timestamp value feeds both the signature and the
 * X-TC-Timestamp header.
 */
package com.dp.smartscanner.module.ocr.impl.tencent

import java.io.IOException
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer

class TencentRequestInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // A request without the tag cannot be signed, so it fails here rather than being sent.
        val tencentCloudAuth = request.tag(TencentRequestTag::class.java)
            ?: throw IllegalStateException("Missing TencentCloudAuthTag")

        // A missing body is signed as the text {}.
        val body = request.body?.itToString() ?: "{}"

        // Whole seconds; getAuth turns this back into the UTC date for the credential scope.
        val timestamp = System.currentTimeMillis() / 1000

        val getAuth = getAuth(
            tencentCloudAuth.secretId,
            tencentCloudAuth.secretKey,
            "ocr.tencentcloudapi.com",
            "application/json; charset=utf-8",
            timestamp.toString(),
            body,
            tencentCloudAuth.service
        )

        // header() replaces any existing value, and the signed content type is fixed, so the body
        // must be sent as exactly application/json; charset=utf-8 for the signature to match.
        val request2 = request.newBuilder() // 原来的 Request
            .header("Host", "ocr.tencentcloudapi.com")
            .header("X-TC-Timestamp", timestamp.toString())
            .header("X-TC-Version", tencentCloudAuth.version)
            .header("X-TC-Action", tencentCloudAuth.action)
            .header("X-TC-Region", tencentCloudAuth.region)
            .header("X-TC-Token", tencentCloudAuth.token)
            .header("X-TC-RequestClient", "SDK_KOTLIN_BAREBONE")
            .header("Authorization", getAuth)
            .build()

        return chain.proceed(request2)
    }

    private fun sha256Hex(s: String): String {
        val md = MessageDigest.getInstance("SHA-256")
        val d = md.digest(s.toByteArray())
        // Each byte becomes two lowercase hex digits, giving 64 characters for a SHA-256 digest.
        return d.joinToString("") { String.format("%02x", it) }
    }

    private fun RequestBody.itToString(): String {
        val buffer = Buffer()
        // Writing into an okio Buffer copies out the bytes that will be sent, which the payload
        // hash must match.
        this.writeTo(buffer)
        return buffer.readUtf8()
    }


    private fun getAuth(
        secretId: String,
        secretKey: String,
        host: String,
        contentType: String,
        timestamp: String,
        body: String,
        service: String
    ): String {
        // ************* 步骤 1：拼接规范请求串 *************
        val httpRequestMethod = "POST"
        val canonicalUri = "/"
        val canonicalQueryString = ""
        // trimIndent drops the first and last blank lines but keeps the inner empty one, so this
        // ends in a newline and the canonical request gets an empty line before signedHeaders, as
        // the scheme requires.
        val canonicalHeaders = """
            content-type:$contentType
            host:$host
            
        """.trimIndent()
        val signedHeaders = "content-type;host"

        val hashedRequestPayload: String = sha256Hex(body)

        val canonicalRequest =
            "$httpRequestMethod\n$canonicalUri\n$canonicalQueryString\n$canonicalHeaders\n$signedHeaders\n$hashedRequestPayload"

        // ************* 步骤 2：拼接待签名字符串 *************
        val algorithm = "TC3-HMAC-SHA256"
        val requestTimestamp = timestamp
        val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd")
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        // Formatting in UTC ties the scope date to the UTC day, not the device's time zone.
        val date = sdf.format(Date(timestamp.toLong() * 1000))

        val credentialScope = "$date/$service/tc3_request"
        val hashedCanonicalRequest: String = sha256Hex(canonicalRequest)
        val stringToSign =
            """
                $algorithm
                $requestTimestamp
                $credentialScope
                $hashedCanonicalRequest
            """.trimIndent()

        // ************* 步骤 3：计算签名 *************
        val secretDate: ByteArray =
            hmacSha256(("TC3" + secretKey).toByteArray(StandardCharsets.UTF_8), date)
        // The signing key is chained: secretDate keys the service HMAC, whose result keys the
        // tc3_request HMAC, so the key holds only for this date and service.
        val secretService: ByteArray = hmacSha256(secretDate, service)
        val secretSigning: ByteArray = hmacSha256(secretService, "tc3_request")
        val signature: String =
            hmacSha256(secretSigning, stringToSign).joinToString("") { "%02x".format(it) }

        // ************* 步骤 4：拼接 Authorization *************
        val authorization: String =
            (algorithm
                    + " "
                    + "Credential="
                    + secretId
                    + "/"
                    + credentialScope
                    + ", "
                    + "SignedHeaders="
                    + signedHeaders
                    + ", "
                    + "Signature="
                    + signature)

        return authorization
    }

    @Throws(Exception::class)
    private fun hmacSha256(key: ByteArray, msg: String): ByteArray {
        val mac = Mac.getInstance("HmacSHA256")
        val secretKeySpec = SecretKeySpec(key, mac.getAlgorithm())
        mac.init(secretKeySpec)
        return mac.doFinal(msg.toByteArray(StandardCharsets.UTF_8))
    }
}
