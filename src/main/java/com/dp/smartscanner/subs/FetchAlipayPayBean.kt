/*
 * Posts the stored login account id and itemId to get an Alipay order; !! throws if the context or
 * account id is null.
 */
package com.dp.smartscanner.subs

import com.dp.smartscanner.app.App
import com.dp.smartscanner.subs.api.DpSubsApi
import com.dp.smartscanner.subs.bean.DpAlipayPayBean
import com.dp.smartscanner.utils.DpPersist

private suspend fun SubsActivity.fetchAlipayPayBean(): DpAlipayPayBean {
    val accountId = DpPersist.getLoginAccountId(App.context!!)
    return DpSubsApi.postAlipayPayBean(accountId!!, itemId)
}
