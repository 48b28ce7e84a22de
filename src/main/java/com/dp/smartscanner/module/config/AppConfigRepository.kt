/*
 * Loads the app's update config from a remote server and allows at most one network attempt every
 * twelve hours. The last good response is cached as JSON in a key-value store. getUpdateConfig
 * returns the cache while it is recent and readable. Otherwise it records the attempt time, calls
 * ConfigApi, and falls back to the cache if the request fails. The Retrofit client and API are
 * built lazily on first use.
 */
package com.dp.smartscanner.module.config

import android.content.Context
import com.dp.smartscanner.app.App
import com.dp.smartscanner.utils.KVStoreUtil
import com.dp.smartscanner.utils.gson
import com.dp.smartscanner.utils.okHttpClient
import com.dp.smartscanner.utils.serverUrl
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object AppConfigRepository {
    private const val CHECK_UPDATE_INTERVAL_TIME = 12 * 3600 * 1000L //每半天检查一次版本更新
    private const val MAX_IMAGE_SIZE = 2 * 1024 * 1024
    private val retrofitLazy = lazy { createRetrofit() }
    private val retrofit get() = retrofitLazy.value
    private val apiLazy = lazy { createApi() }
    private val api get() = apiLazy.value

    private fun createApi() = retrofit.create(ConfigApi::class.java)
    private fun createRetrofit(): Retrofit = Retrofit.Builder()
        .baseUrl(serverUrl("https://config.example"))
        .addConverterFactory(GsonConverterFactory.create())
        .client(okHttpClient)
        .build()

    suspend fun getUpdateConfig(): UpdateBean? {
        val preferences = App.context!!.getSharedPreferences(
            "${App.context!!.packageName}_preferences", Context.MODE_PRIVATE
        )
        val now = System.currentTimeMillis()
        // A missing timestamp defaults to 0, so the difference is the whole epoch time and the
        // check fails, forcing a request.
        val frequentlyRequest = now - KVStoreUtil.getLong(
            "last_request_update_time", 0L
        ) < CHECK_UPDATE_INTERVAL_TIME
        // Cached JSON that cannot be parsed is treated as absent.
        val updateBean = KVStoreUtil.getString("saved_update_config", null)?.let {
            try {
                gson.fromJson(it, UpdateBean::class.java)
            } catch (e: Exception) {
                null
            }
        }
        // The cache short-cuts only when it is both recent and present; a recent attempt with no
        // usable cache still goes to the network.
        if (frequentlyRequest && updateBean != null) {
            return updateBean
        }

        KVStoreUtil.saveLong("last_request_update_time", now) // 无论成功与否，优先记录请求时间
        // Any network or conversion exception becomes null here.
        val remoteBean = try {
            api.updateConfig()
        } catch (e: Exception) {
            null
        }

        // A successful response is re-serialized and replaces the cache.
        if (remoteBean != null) {
            val bean = gson.toJson(remoteBean)
            KVStoreUtil.saveString("saved_update_config", bean)
        } else {
            return updateBean // 请求失败了 返回上次成功的请求
        }

        return remoteBean
    }
}
