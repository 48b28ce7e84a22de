package com.dp.smartscanner.subs.api

import com.dp.smartscanner.app.App
import com.dp.smartscanner.subs.AppConfigManager
import com.dp.smartscanner.subs.BaseConstants
import com.dp.smartscanner.subs.bean.DpAccountInfoBean
import com.dp.smartscanner.subs.bean.DpAlipayPayBean
import com.dp.smartscanner.subs.bean.DpBaseResponse
import com.dp.smartscanner.subs.bean.DpLoginBean
import com.dp.smartscanner.subs.bean.DpPostCounterGet
import com.dp.smartscanner.subs.bean.DpSubsConfigProductBean
import com.dp.smartscanner.subs.bean.DpTranslateConfigBean
import com.dp.smartscanner.utils.DpPersist
import com.google.gson.Gson
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Requests to the subscription and login backend. Each runs on the IO dispatcher and returns the
 * parsed reply whatever its code; a missing reply throws IOException. Callers check code == 200.
 */
object DpSubsApi {

    private val gson = Gson()

    /** Logs in with the one-key login token. */
    suspend fun postOneClick(token: String): DpLoginBean =
        post(BaseConstants.URL_SUBS_ACCOUNT, "v1/one_click_login", mapOf("token" to token))

    /** The stored account's name, avatar, VIP flag and expiry. */
    suspend fun getAccountInfo(): DpAccountInfoBean =
        post(BaseConstants.URL_SUBS_ACCOUNT, "v1/get_account_info", mapOf("accountId" to accountId()))

    /** The stored account's document-translation counter. */
    suspend fun postTranslateConfig(): DpTranslateConfigBean =
        post(
            BaseConstants.URL_SUBS_ACCOUNT,
            "v1/counter_get",
            mapOf("accountId" to accountId(), "key" to DpPostCounterGet.KEY_COUNT),
        )

    /** Sends an SMS verification code to phoneNumber. */
    suspend fun postCaptchaSend(phoneNumber: String): DpBaseResponse =
        post(BaseConstants.URL_SUBS_ACCOUNT, "v1/captcha_send", mapOf("phoneNumber" to phoneNumber))

    /** Logs in with the phone number and the code it received. */
    suspend fun postPhoneNumber(phoneNumber: String, code: String): DpLoginBean =
        post(
            BaseConstants.URL_SUBS_ACCOUNT,
            "v1/phone_login",
            mapOf("phoneNumber" to phoneNumber, "captcha" to code),
        )

    /** An Alipay order token for itemId, bought by accountId. */
    suspend fun postAlipayPayBean(accountId: String, itemId: Int): DpAlipayPayBean =
        post(
            BaseConstants.URL_SUBS_ALIPAY_TOKEN,
            "v1/get_product_token",
            mapOf(
                "itemId" to itemId.toString(),
                "accountId" to accountId,
                "accountType" to if (AppConfigManager.instance.isSandbox == true) "1" else "0",
            ),
        )

    /** The products shown on the subscription page. */
    suspend fun getSubsConfigProduct(): DpSubsConfigProductBean =
        post(
            BaseConstants.URL_SUBS_PLAY_PRODUCT_CONFIG,
            "v1/get_dual_version_info",
            mapOf("contentId" to BaseConstants.MULTI_NO1),
        )

    private fun accountId(): String = DpPersist.getLoginAccountId(App.context!!)

    private suspend inline fun <reified T> post(baseUrl: String, path: String, params: Map<String, Any?>): T =
        withContext(Dispatchers.IO) {
            val response = App.httpUtils.post(baseUrl, path, params)
                ?: throw IOException("no reply from $baseUrl$path")
            gson.fromJson(response, T::class.java) ?: throw IOException("empty reply from $baseUrl$path")
        }
}
