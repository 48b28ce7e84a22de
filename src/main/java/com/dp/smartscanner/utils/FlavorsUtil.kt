/*
 * Both device-brand checks are fixed to return false in this code.
 */
package com.dp.smartscanner.utils

object FlavorsUtil {
    fun isHuawei(): Boolean {
        return false
    }

    fun isHonor(): Boolean {
        return false
    }

}
