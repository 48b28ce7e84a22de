/*
 * Hides the loading indicator and shows a network error toast when captcha sending fails.
 */
package com.dp.smartscanner.subs

import com.dp.smartscanner.utils.showNetworkErrorToast

/** 验证码发送请求异常处理 */
internal fun onCaptchaSendFailed(activity: SubsActivity, e: Exception) {
    activity.hideLoading()
    activity.showNetworkErrorToast()
}
