/*
 * Thin wrapper over one SharedPreferences file for reading and writing booleans, longs and strings
 * by key, plus the key names used with it.
 */
package com.dp.smartscanner.utils

import android.content.Context
import android.content.SharedPreferences
import com.dp.smartscanner.app.App

object KVStoreUtil {

    fun getBoolean(key: String, defValue: Boolean = false) =
        commonPreference.getBoolean(key, defValue)

    fun getLong(key: String, defValue: Long = 0) = commonPreference.getLong(key, defValue)

    fun getString(key: String, defValue: String? = null): String? =
        commonPreference.getString(key, defValue) ?: defValue

    /**
     * Each save uses apply(), which updates the in-memory values at once and writes to disk in the
     * background.
     */
    fun saveString(key: String, value: String) {
        val preferences = commonPreference
        val editor = preferences.edit()
        editor.putString(key, value)
        editor.apply()
    }

    fun saveLong(key: String, value: Long) {
        val preferences = commonPreference
        val editor = preferences.edit()
        editor.putLong(key, value)
        editor.apply()
    }

    fun saveBoolean(key: String, value: Boolean) {
        val preferences = commonPreference
        val editor = preferences.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    /**
     * Opened on first use, so App.context must be set by then; packageName + "_preferences" is the
     * file name Android uses for default shared preferences.
     */
    private val commonPreference by lazy {
        val context = App.context!!
        context.getSharedPreferences(context.packageName + "_preferences",
            Context.MODE_PRIVATE)
    }

    const val KEY_AR_CORE_PATH = "ar_core_path"

    const val KEY_SAVED_UPDATE_CONFIG = "saved_update_config"

    const val KEY_LAST_REQUEST_UPDATE_TIME = "last_request_update_time"
}
