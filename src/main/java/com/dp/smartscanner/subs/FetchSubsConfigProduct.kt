/*
 * Fetches the subscription product configuration from DpSubsApi and returns the response
 * unchanged.
 */
package com.dp.smartscanner.subs

import com.dp.smartscanner.subs.api.DpSubsApi
import com.dp.smartscanner.subs.bean.DpSubsConfigProductBean

private suspend fun fetchSubsConfigProduct(): DpSubsConfigProductBean {
    return DpSubsApi.getSubsConfigProduct()
}
