/*
 * Keeps one access token with its expiry time as JSON in the app's files directory, so callers can
 * reload it and check whether it is still usable before requesting a new one.
 */
package com.dp.smartscanner.module.ocr.impl.baidu

import android.content.Context
import com.google.gson.Gson
import java.io.File
import java.io.IOException

object TokenStore {

    private const val TOKEN_FILE_NAME = "baidu_token.json"

    data class TokenInfo(
        val token: String,
        val expiresAt: Long, // epoch millis
    )

    fun loadToken(context: Context): TokenInfo? {
        val file = File(context.filesDir, TOKEN_FILE_NAME)
        if (!file.exists()) return null
        /**
         * Any read or JSON parse failure counts as having no stored token.
         */
        return try {
            Gson().fromJson(file.readText(), TokenInfo::class.java)
        } catch (_: Exception) {
            null
        }
    }

    @Throws(IOException::class)
    fun saveToken(context: Context, token: String, expiresInSeconds: Long) {
        // Expiry is stored as an absolute time, so 3600 seconds saved at time T gives T plus
        // 3,600,000 milliseconds.
        val info = TokenInfo(token, System.currentTimeMillis() + expiresInSeconds * 1000)
        val file = File(context.filesDir, TOKEN_FILE_NAME)
        file.writeText(Gson().toJson(info))
    }

    /**
     * A null token, or one at or past its expiry, is invalid.
     */
    fun isTokenValid(info: TokenInfo?): Boolean = info != null && System.currentTimeMillis() < info.expiresAt
}
