/*
 * Wraps the MobclickAgent analytics SDK in static entry points that Java can call. Each typed
 * reporter builds a fresh HashMap of string-keyed attributes and passes it, with a fixed event id,
 * to report(eventId, map), which sends it with the application context. report(value) sends a bare
 * event id with no attributes, and no mutable state is kept between calls.
 */
package com.dp.smartscanner.dpreporter

import com.dp.smartscanner.app.App
import com.umeng.analytics.MobclickAgent
import kotlin.jvm.JvmStatic

object DpUMReporter {
    private val TAG = "UMReporter"

    @JvmStatic
    fun report(eventId: String, map: Map<String, Any>) {
        MobclickAgent.onEventObject(App.context, eventId, map)
    }

    @JvmStatic
    fun reportApiStatus(url: String, code: Int) {
        val params = HashMap<String, Any>()
        // Drop the fixed-length base part of the url
        val realUrl = url.substring(19)
        params["status"] = "$code-$realUrl"
        params["app_channel"] = "Tencent"
        report("api_request_status", params)
    }

    @JvmStatic
    fun reportLogin(status: String, loginType: String, reason: String = "") {
        val params = HashMap<String, Any>()
        params["status"] = status
        params["login_type"] = loginType
        params["reason"] = reason
        report("login", params)
    }

    @JvmStatic
    fun reportPaySuccessCyclePayment(cyclePayment: Boolean) {
        val params = HashMap<String, Any>()
        params["cycle_payment"] = cyclePayment
        report("pay_success_cycle_payment", params)
    }

    @JvmStatic
    fun reportSubscribeClick(pageTye: String, source: String?, item: Int) {
        val params = HashMap<String, Any>()
        params["page"] = pageTye
        params["source"] = source ?: "unknown"
        params["product_id"] = item.toString()
        params["app_channel"] = "Tencent"
        report("subscribe_click", params)
    }

    @JvmStatic
    fun reportSubscribeFailed(pageTye: String, source: String?, item: Int, price: Int, reason: String) {
        val params = HashMap<String, Any>()
        params["page"] = pageTye
        params["source"] = source ?: "unknown"
        params["product_id"] = item.toString()
        params["price"] = price.toString()
        params["reason"] = reason
        params["app_channel"] = "Tencent"
        report("subscribe_fail", params)
    }

    @JvmStatic
    fun reportSubscribeShow(pageTye: String, source: String?) {
        val params = HashMap<String, Any>()
        params["page"] = pageTye
        params["source"] = source ?: "unknown"
        params["app_channel"] = "Tencent"
        report("subscribe_show", params)
    }

    @JvmStatic
    fun reportSubscribeSuccess(pageTye: String, source: String?, item: Int, price: Int) {
        val params = HashMap<String, Any>()
        params["page"] = pageTye
        params["source"] = source ?: "unknown"
        params["product_id"] = item.toString()
        params["price"] = price.toString()
        params["app_channel"] = "Tencent"
        report("subscribe_success_new", params)
    }

    @JvmStatic
    fun report(value: String) {
        MobclickAgent.onEvent(App.context, value)
    }
}
