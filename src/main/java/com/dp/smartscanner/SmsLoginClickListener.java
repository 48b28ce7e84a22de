/*
 * Click listener for the SMS login screen. Type 0 calls the activity's send-code handler and any
 * other value its login handler, each given the activity and the clicked view.
 */
package com.dp.smartscanner;

import android.view.View;

import com.dp.smartscanner.activity.SmsLoginActivity;

public final class SmsLoginClickListener implements View.OnClickListener {
    public final int type;
    public final SmsLoginActivity activity;

    public SmsLoginClickListener(SmsLoginActivity smsLoginActivity, int i) {
        this.type = i;
        this.activity = smsLoginActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                SmsLoginActivity.onSendCodeClick(this.activity, view);
                return;
            default:
                SmsLoginActivity.onLoginClick(this.activity, view);
                return;
        }
    }
}
