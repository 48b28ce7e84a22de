/*
 * Delegates to loadOfflineSubsConfigProduct and returns whatever that call returns.
 */
package com.dp.smartscanner.subs

private suspend fun SubsActivity.reloadOfflineSubsConfigAfterPay() = loadOfflineSubsConfigProduct()
