package com.dp.smartscanner.app

import com.dp.smartscanner.utils.gson
import com.dp.smartscanner.utils.jsonMediaType
import com.dp.smartscanner.utils.okHttpClient
import com.dp.smartscanner.utils.serverUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Blocking requests through the shared OkHttp client, so call them off the main thread. Each
 * returns the response body, or null when the request fails or the server answers with an error
 * code.
 */
class HttpUtils {

    /**
     * Posts params as a JSON object to baseUrl + path. baseUrl ends with "/" and path has none at
     * its start.
     */
    fun post(baseUrl: String, path: String, params: Map<String, Any?>): String? {
        val request = Request.Builder()
            .url(serverUrl(baseUrl + path))
            .post(gson.toJson(params).toRequestBody(jsonMediaType))
            .build()
        return execute(request)
    }

    /**
     * Gets url with params added as query parameters. Null values are left out.
     */
    fun get(url: String, params: Map<String, Any?>): String? {
        val builder = serverUrl(url).toHttpUrlOrNull()?.newBuilder() ?: return null
        params.forEach { (key, value) ->
            if (value != null) builder.addQueryParameter(key, value.toString())
        }
        val request = Request.Builder().url(builder.build()).get().build()
        return execute(request)
    }

    private fun execute(request: Request): String? {
        return try {
            okHttpClient.newCall(request).execute().use { response ->
                if (response.isSuccessful) response.body?.string() else null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
