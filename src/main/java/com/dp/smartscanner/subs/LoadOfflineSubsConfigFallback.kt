/*
 * Delegates directly to loadOfflineSubsConfigProduct, adding no logic of its own.
 */
package com.dp.smartscanner.subs

private suspend fun SubsActivity.loadOfflineSubsConfigFallback() {
    loadOfflineSubsConfigProduct()
}
