/*
 * Retrofit declaration of the GET request that returns the update config as an UpdateBean.
 */
package com.dp.smartscanner.module.config

import retrofit2.http.GET
import retrofit2.http.Header

interface ConfigApi {
    @GET("scanexpert/update.json")
    suspend fun updateConfig(
        @Header("Content-Type") contentType: String = "application/json",
    ): UpdateBean?
}
