/*
 * Stateless checkbox listener that forwards every change, with the button and its new checked
 * state, to the agreement handler in SmsLoginActivity.
 */
package com.dp.smartscanner;

import android.widget.CompoundButton;

import com.dp.smartscanner.activity.SmsLoginActivity;

public final class SmsLoginCheckedListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        SmsLoginActivity.onAgreementChanged(compoundButton, z);
    }
}
