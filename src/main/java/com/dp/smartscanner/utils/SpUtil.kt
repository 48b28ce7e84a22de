package com.dp.smartscanner.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * Small values kept in the app's default preferences file, the same file KVStoreUtil uses. Writes
 * are applied in the background and readable at once.
 */
object SpUtil {

    private fun preferences(context: Context): SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    fun getBoolean(context: Context, key: String, defValue: Boolean = false): Boolean =
        preferences(context).getBoolean(key, defValue)

    fun putBoolean(context: Context, key: String, value: Boolean) {
        preferences(context).edit().putBoolean(key, value).apply()
    }

    fun getString(context: Context, key: String, defValue: String): String =
        preferences(context).getString(key, defValue) ?: defValue

    fun putString(context: Context, key: String, value: String) {
        preferences(context).edit().putString(key, value).apply()
    }
}
