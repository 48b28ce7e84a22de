package com.dp.smartscanner.subs

/**
 * Addresses of the subscription, login and pay backend. Base URLs end with "/" and take a path
 * such as "v1/get_product_token"; URL_GET_VERIFY_CODE is a whole endpoint.
 */
object BaseConstants {
    /** The backend's host. */
    const val HOST = "https://api.example/"

    /** Product config: "v1/get_dual_version_info". */
    const val URL_SUBS_PLAY_PRODUCT_CONFIG = HOST + "subs/"

    /** Alipay order token: "v1/get_product_token". */
    const val URL_SUBS_ALIPAY_TOKEN = HOST + "pay/"

    /** Account: one-key login, phone login, captcha, account info and counters. */
    const val URL_SUBS_ACCOUNT = HOST + "account/"

    /** Sends an SMS verification code to the "phone" query parameter. */
    const val URL_GET_VERIFY_CODE = URL_SUBS_ACCOUNT + "v1/captcha_send"

    /** contentId of the product set shown on the subscription page. */
    const val MULTI_NO1 = "multi_no1"
}
