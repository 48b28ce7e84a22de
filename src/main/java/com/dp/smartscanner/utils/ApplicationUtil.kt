package com.dp.smartscanner.utils

/**
 * Facts about other installed apps.
 */
object ApplicationUtil {

    /**
     * App stores a market:// link may be handed to.
     */
    private val knownMarketPackages = setOf(
        "com.tencent.android.qqdownloader",
        "com.huawei.appmarket",
        "com.hihonor.appmarket",
        "com.xiaomi.market",
        "com.heytap.market",
        "com.oppo.market",
        "com.bbk.appstore",
        "com.meizu.mstore",
        "com.qihoo.appstore",
        "com.baidu.appsearch",
        "com.wandoujia.phoenix2",
        "com.sec.android.app.samsungapps",
        "com.android.vending",
    )

    /**
     * True when packageName is one of the known app stores.
     */
    @JvmStatic
    fun isKnownMarketPackage(packageName: String?): Boolean =
        packageName != null && packageName in knownMarketPackages
}
