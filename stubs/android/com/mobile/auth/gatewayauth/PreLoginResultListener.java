// Stand-in for the Aliyun number-auth SDK's com.mobile.auth.gatewayauth.PreLoginResultListener
// (not served by Maven); not the vendor's code.
package com.mobile.auth.gatewayauth;

/** Result of accelerateLoginPage, naming the carrier that answered. */
public interface PreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
