/*
 * Receives the result of a one-key login: a switch to SMS login, a failure message or a token.
 */
package com.dp.smartscanner.onekeylogin

interface DpOneKeyLoginCallBack {

    fun onSmsLogin()

    fun onLoginFailed(error: String?)

    fun onLoginSuccess(token: String?)
}
