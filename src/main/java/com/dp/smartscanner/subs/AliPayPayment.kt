/*
 * Pays with Alipay using the server-issued token; the SDK result goes to mHandler, while a failed
 * response shows its message on the main thread.
 */
package com.dp.smartscanner.subs

import android.os.Message
import android.text.TextUtils
import com.alipay.sdk.app.PayTask
import com.dp.smartscanner.subs.bean.DpAlipayPayBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 使用支付宝支付
 */
private suspend fun SubsActivity.payWithAliPay(dpAliPayBean: DpAlipayPayBean) {
    if (dpAliPayBean.code == 200 && dpAliPayBean.data != null) {
        // A null token returns silently, showing no error.
        val authInfo = dpAliPayBean.data?.token ?: return
        val alipay = PayTask(this@payWithAliPay)
        val result = alipay.payV2(authInfo, true)
        val msg = Message()
        msg.what = SDK_PAY_FLAG
        msg.obj = result
        mHandler.sendMessage(msg)
    } else {
        val err = dpAliPayBean.msg
        // isEmpty is true for null, so err!! below cannot throw.
        if (!TextUtils.isEmpty(err)) {
            withContext(Dispatchers.Main) {
                showAliPayError(err!!)
            }
        }
    }
}
