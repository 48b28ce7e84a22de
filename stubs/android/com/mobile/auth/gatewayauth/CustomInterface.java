// Stand-in for the Aliyun number-auth SDK's com.mobile.auth.gatewayauth.CustomInterface (not
// served by Maven); not the vendor's code.
package com.mobile.auth.gatewayauth;

import android.content.Context;

/** Click handler of a view added to the login page. */
public interface CustomInterface {
    void onClick(Context context);
}
