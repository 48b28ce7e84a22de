// Stand-in for the Aliyun number-auth SDK's com.mobile.auth.gatewayauth.ActivityResultListener
// (not served by Maven); not the vendor's code.
package com.mobile.auth.gatewayauth;

import android.content.Intent;

/** Activity results that reach the login page. */
public interface ActivityResultListener {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
