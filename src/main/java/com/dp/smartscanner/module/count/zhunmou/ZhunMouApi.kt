/*
 * Retrofit endpoint for the signed JSON POST to ai/distinguish_v2, where ZhunMouService supplies
 * the three header values and Gson decodes the reply.
 */
package com.dp.smartscanner.module.count.zhunmou

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface ZhunMouApi {
    @POST("ai/distinguish_v2")
    suspend fun distinguish(
        @Body body: RequestBody, @Header(value = "Access-Key") accessKey: String,
        @Header(value = "Timestamp") timestamp: String, @Header(value = "Signature") signature: String
    ): ZhunMouResult

}
