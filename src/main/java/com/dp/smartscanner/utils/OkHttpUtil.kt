package com.dp.smartscanner.utils

import android.content.Context
import android.widget.Toast
import com.dp.smartscanner.R
import com.google.gson.GsonBuilder
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient

/**
 * One client, built on first use; every request through it carries the HeaderInterceptor headers.
 */
val okHttpClient: OkHttpClient by lazy {
    OkHttpClient.Builder()
        .addInterceptor(HeaderInterceptor())
        .build()
}

val gson by lazy {
    GsonBuilder().create()
}

/**
 * The literal is a valid media type, so the !! does not fail.
 */
val jsonMediaType: MediaType by lazy {
    "application/json".toMediaTypeOrNull()!!
}

fun Context.showNetworkErrorToast() {
    Toast.makeText(this, R.string.network_error, Toast.LENGTH_LONG).show()
}

/**
 * The address to use for [url], one of the outside servers the app names. The setting
 * "smartscanner.server" (a system property holding an origin such as http://127.0.0.1:8080) sends
 * every such server to that one origin, path and query kept; without it [url] is returned as is.
 */
fun serverUrl(url: String): String {
    val origin = System.getProperty("smartscanner.server")?.trimEnd('/') ?: return url
    val uri = java.net.URI(url)
    return origin + uri.rawPath.orEmpty() + (uri.rawQuery?.let { "?$it" } ?: "")
}
