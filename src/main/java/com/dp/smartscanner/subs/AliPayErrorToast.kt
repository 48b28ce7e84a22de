/*
 * Hides loading, then shows the given Alipay error as a short toast.
 */
package com.dp.smartscanner.subs

import android.widget.Toast
import com.dp.smartscanner.app.App

internal suspend fun SubsActivity.showAliPayError(errMsg: String) {
    hideLoading()
    Toast.makeText(App.context, errMsg, Toast.LENGTH_SHORT).show()
}
