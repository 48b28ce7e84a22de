/*
 * OkHttp interceptor that stamps every outgoing request with identifying headers: an encoded
 * device ID, package, OS, language, timestamp, version and channel.
 */
package com.dp.smartscanner.utils

import android.text.TextUtils
import android.util.Base64
import com.dp.smartscanner.app.App
import java.nio.charset.StandardCharsets
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // Requires App.context to be set; the !! throws otherwise.
        val oaid = DpPersist.getOaid(App.context!!)
        // Base64-encoded OAID, or null when none is stored
        val token = if (TextUtils.isEmpty(oaid)) {
            null
        } else Base64.encodeToString(oaid?.toByteArray(StandardCharsets.UTF_8), Base64.NO_WRAP)
        // .header replaces any same-named header; ts keeps a value the caller already set and
        // otherwise uses the current time in milliseconds.
        return chain.proceed(
            originalRequest.newBuilder()
                .header("tk", token!!)
                .header("pkg", DeviceUtil.app_package())
                .header("os", "android")
                .header("lang", DeviceUtil.language())
                .header("ts", originalRequest.header("ts") ?: System.currentTimeMillis().toString())
                .header("version", "1.2.0")
                .header("channel", "Tencent")
                .build()
        )
    }
}
