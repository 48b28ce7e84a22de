package com.dp.smartscanner.subs

import com.dp.smartscanner.subs.api.DpSubsApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 在 IO 线程调用一键登录接口，并在主线程处理返回的 DpLoginBean 或异常。
 * 需在协程中调用。
 */
internal suspend fun oneLoginClickFlow(activity: SubsActivity, token: String) {
    // The try also covers handleOneLoginSuccess, so an exception thrown there is reported through
    // handleOneLoginFailure too.
    try {
        val bean = withContext(Dispatchers.IO) {
            DpSubsApi.postOneClick(token)
        }
        withContext(Dispatchers.Main) {
            activity.handleOneLoginSuccess(bean)
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            activity.handleOneLoginFailure(e)
        }
    }
}
