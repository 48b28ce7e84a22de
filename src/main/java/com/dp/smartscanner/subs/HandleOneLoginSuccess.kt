/*
 * Handles a one-key login response: stores the account id and VIP flag, then sends non-VIP users
 * to payment or confirms and closes for VIP users.
 */
package com.dp.smartscanner.subs

import com.dp.smartscanner.R
import android.widget.Toast
import com.dp.smartscanner.app.App
import com.dp.smartscanner.subs.bean.DpLoginBean
import com.dp.smartscanner.utils.DpPersist

internal suspend fun SubsActivity.handleOneLoginSuccess(loginBean: DpLoginBean) {
    hideLoading()
    // A non-200 code or missing data counts as failure, reported with the server's message.
    if (loginBean.code == 200 && loginBean.data != null) {
        val accountId = loginBean.data!!.userAccount.id
        DpPersist.setLoginAccountId(App.context!!, accountId)
        DpSubscribeManager.setSubscribed(loginBean.data!!.isVipFlag)
        if (!loginBean.data!!.isVipFlag) {
            showLoading()
            goToPay()
        } else {
            Toast.makeText(App.context, getString(R.string.xuanz_pay_success), Toast.LENGTH_SHORT)
                .show()
            finish()
        }
    } else {
        onOnkeyLoginFail(msg = loginBean.msg)
    }
}
