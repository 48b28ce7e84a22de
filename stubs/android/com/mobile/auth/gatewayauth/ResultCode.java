// Stand-in for the Aliyun number-auth SDK's com.mobile.auth.gatewayauth.ResultCode (not served by
// Maven); not the vendor's code. Only the codes this stand-in reports.
package com.mobile.auth.gatewayauth;

public final class ResultCode {
    /** A token was obtained. */
    public static final String CODE_SUCCESS = "600000";
    /** The login page was shown. */
    public static final String CODE_START_AUTHPAGE_SUCCESS = "600001";
    /** The environment supports number authentication. */
    public static final String CODE_ERROR_ENV_CHECK_SUCCESS = "600024";
    /** The user left the login page. */
    public static final String CODE_ERROR_USER_CANCEL = "700000";

    private ResultCode() {
    }
}
