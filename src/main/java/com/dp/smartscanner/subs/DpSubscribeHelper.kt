/*
 * Fetches account info and translate config from the subscription API on the IO dispatcher, then
 * reports each result to the caller's callback on the main thread. Each method follows the same
 * path: API call, then onSuccess or onError, so exactly one callback method fires per request.
 */
package com.dp.smartscanner.subs

import com.dp.smartscanner.subs.api.DpSubsApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// [DP] 在 IO 线程调用 API，并在主线程通过回调通知结果

object DpSubscribeHelper {

    private const val TAG = "DpSubscribeHelper"

    // 获取账户信息，结果在主线程回调
    fun getAccountInfo(callback: DpSubscribeManager.AccountInfoCallback) {
        // Each request gets its own new scope, so concurrent calls run independently and this
        // object cancels none of them.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val accountInfo = DpSubsApi.getAccountInfo()
                withContext(Dispatchers.Main) {
                    callback.onSuccess(accountInfo)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    // Any Exception from the API ends here; a null message falls back to fixed
                    // text, so onError never receives null.
                    callback.onError(e.message ?: "获取账户信息失败")
                }
            }
        }
    }

    // 获取翻译配置，结果在主线程回调
    fun getTranslateConfig(callback: DpSubscribeManager.TranslateConfigCallback) {
        // Same flow as getAccountInfo; only the API call and the fallback error text differ.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val translateConfig = DpSubsApi.postTranslateConfig()
                withContext(Dispatchers.Main) {
                    callback.onSuccess(translateConfig)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    callback.onError(e.message ?: "获取翻译配置失败")
                }
            }
        }
    }
}
