/*
 * Hides loading and passes the exception's possibly null message to onOnkeyLoginFail.
 */
package com.dp.smartscanner.subs

internal suspend fun SubsActivity.handleOneLoginFailure(e: Exception) {
    hideLoading()
    onOnkeyLoginFail(e.message)
}
