package com.dp.smartscanner.subs

/**
 * App-wide settings of the pay flow.
 */
class AppConfigManager private constructor() {

    /**
     * True asks the backend for an Alipay sandbox order (accountType "1"), false for a real one
     * ("0"). Release builds keep false.
     */
    var isSandbox: Boolean? = false

    companion object {
        val instance: AppConfigManager = AppConfigManager()
    }
}
