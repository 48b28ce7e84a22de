/*
 * Uses the fetched product config on code 200 with data; otherwise falls back to the offline
 * config.
 */
package com.dp.smartscanner.subs

import com.dp.smartscanner.subs.bean.DpSubsConfigProductBean

private suspend fun SubsActivity.applySubsConfigProduct(result: DpSubsConfigProductBean) {
    if (result.code == 200 && result.data != null) {
        updateData(result)
    } else {
        loadOfflineSubsConfigProduct()
    }
}
