// Stand-in for the Aliyun number-auth SDK's com.mobile.auth.gatewayauth.TokenResultListener (not
// served by Maven); not the vendor's code.
package com.mobile.auth.gatewayauth;

/** Receives TokenRet JSON strings from PhoneNumberAuthHelper. */
public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
