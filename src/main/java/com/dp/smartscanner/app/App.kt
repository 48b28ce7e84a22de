package com.dp.smartscanner.app

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import com.dp.smartscanner.onekeylogin.DpOneKeyLoginManager
import com.dp.smartscanner.utils.SpUtil
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        context = this
        // Pre-init only records the key and channel; nothing is collected before consent.
        UMConfigure.preInit(this, UM_APP_KEY, UM_CHANNEL)
        // Consent given on an earlier launch starts the SDKs here, because the splash skips the
        // privacy dialog then.
        if (SpUtil.getBoolean(this, "agree_privacy")) {
            initThirdParty()
        }
    }

    companion object {
        /**
         * Umeng app key. The real key is not in the repository; this placeholder stands in for it.
         */
        const val UM_APP_KEY = "umeng_app_key"

        /**
         * The channel every report carries, the same one the request headers send.
         */
        const val UM_CHANNEL = "Tencent"

        /**
         * Secret of the one-key login SDK. The real secret is not in the repository; this
         * placeholder stands in for it.
         */
        const val ONE_KEY_LOGIN_SECRET_INFO = "one_key_login_secret_info"

        /**
         * The application context, set in onCreate. Null only before the Application is created.
         */
        @SuppressLint("StaticFieldLeak")
        @JvmStatic
        var context: Context? = null

        /**
         * Requests to the subscription and login backend go through this one instance.
         */
        val httpUtils: HttpUtils by lazy { HttpUtils() }

        /**
         * Starts Umeng and the one-key login SDK. Call only after the user agreed to the privacy
         * policy.
         */
        fun initThirdParty() {
            val ctx = context ?: return
            UMConfigure.init(ctx, UM_APP_KEY, UM_CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, "")
            DpOneKeyLoginManager.instance.sdkInit(ONE_KEY_LOGIN_SECRET_INFO, ctx)
        }

        /**
         * Saves Umeng's pending data before the app exits.
         */
        fun exitUM() {
            MobclickAgent.onKillProcess(context)
        }
    }
}
