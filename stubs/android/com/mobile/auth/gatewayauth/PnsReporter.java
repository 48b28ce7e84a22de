// Stand-in for the Aliyun number-auth SDK's com.mobile.auth.gatewayauth.PnsReporter (not served by
// Maven); not the vendor's code.
package com.mobile.auth.gatewayauth;

/** The SDK's log switch. */
public class PnsReporter {
    private boolean loggerEnable = true;

    public void setLoggerEnable(boolean enable) {
        loggerEnable = enable;
    }

    public boolean isLoggerEnable() {
        return loggerEnable;
    }
}
