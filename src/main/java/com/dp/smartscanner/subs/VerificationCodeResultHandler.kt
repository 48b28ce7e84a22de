/*
 * Handles a captcha-send response: on code 200 it opens the verification dialog, whose success
 * callback saves the account id, sets the subscribed flag from isVipFlag and calls goToAliPay; any
 * other code shows the server msg in a long toast.
 */
package com.dp.smartscanner.subs

import android.util.Log
import android.widget.Toast
import com.dp.smartscanner.R
import com.dp.smartscanner.dialog.VerificationCodeDialog
import com.dp.smartscanner.subs.bean.DpBaseResponse
import com.dp.smartscanner.utils.DpPersist

/**
 * 发送验证码结果回调：成功后弹出验证码弹窗，验证通过后写入账号与 VIP 状态并进入支付宝；失败时展示 msg。
 * @param phoneNumber 用户输入的手机号，传给验证码弹窗
 */
internal fun onVerificationCodeResult(
    activity: SubsActivity,
    result: DpBaseResponse,
    phoneNumber: String?
) {
    activity.hideLoading()
    // Only exactly 200 counts as success; any other code, even another 2xx, goes to the toast
    // branch.
    if (result.code == 200) {
        VerificationCodeDialog.show(activity, phoneNumber.orEmpty(), { bean ->
            Log.d(
                "SubsActivity",
                "验证码验证成功，accountId: ${bean.userAccount?.id}, vipFlag: ${bean.isVipFlag}"
            )
            // A null userAccount or id is stored as an empty string.
            DpPersist.setLoginAccountId(activity, bean.userAccount?.id ?: "")
            DpSubscribeManager.setSubscribed(bean.isVipFlag)
            activity.goToAliPay()
        }, ::onVerificationDialogClosed)
    } else {
        Toast.makeText(
            activity,
            activity.getString(R.string.send_verification_code_failed_subs_msg, result.msg),
            Toast.LENGTH_LONG
        ).show()
    }
}

/** Dismiss callback of the verification code dialog; it only logs. */
fun onVerificationDialogClosed() {
    Log.d("SubsActivity", "验证码弹窗已关闭")
}
