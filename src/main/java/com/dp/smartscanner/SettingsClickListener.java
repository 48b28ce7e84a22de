/*
 * Routes clicks from the settings screen to one of eight static handlers on SettingsActivity,
 * selected by kind. Each handler receives the activity and the clicked view.
 */
package com.dp.smartscanner;

import android.view.View;

import com.dp.smartscanner.activity.SettingsActivity;

public final class SettingsClickListener implements View.OnClickListener {
    /**
     * 0 calls onBackClick, 1 onAboutClick, 2 onPrivacyClick, 3 onUserAgreementClick, 4
     * onLoginClick, 5 onVipClick and 6 onLogoutClick. 7 and every other value, negatives included,
     * go to onCustomerServiceClick.
     */
    public final int kind;
    public final SettingsActivity activity;

    public SettingsClickListener(SettingsActivity settingsActivity, int i) {
        this.kind = i;
        this.activity = settingsActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SettingsActivity.onBackClick(this.activity, view);
                return;
            case 1:
                SettingsActivity.onAboutClick(this.activity, view);
                return;
            case 2:
                SettingsActivity.onPrivacyClick(this.activity, view);
                return;
            case 3:
                SettingsActivity.onUserAgreementClick(this.activity, view);
                return;
            case 4:
                SettingsActivity.onLoginClick(this.activity, view);
                return;
            case 5:
                SettingsActivity.onVipClick(this.activity, view);
                return;
            case 6:
                // SettingsActivity.onLogoutConfirmed is reached through DispatchFunction0 kind 5,
                // not through this listener.
                SettingsActivity.onLogoutClick(this.activity, view);
                return;
            default:
                SettingsActivity.onCustomerServiceClick(this.activity, view);
                return;
        }
    }
}
