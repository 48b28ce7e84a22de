/*
 * Forwards a click to SplashActivity: kind 0 goes to onAgreePrivacyClick and any other kind to
 * onRefusePrivacyClick, each with the stored activity and the clicked view.
 */
package com.dp.smartscanner;

import android.view.View;

import com.dp.smartscanner.activity.SplashActivity;

public final class SplashClickListener implements View.OnClickListener {
    /**
     * Only 0 agrees, and every other value, including 1, refuses.
     */
    public final int kind;
    public final SplashActivity activity;

    public SplashClickListener(SplashActivity splashActivity, int n) {
        this.kind = n;
        this.activity = splashActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                SplashActivity.onAgreePrivacyClick(activity, view);
                return;
            default:
                SplashActivity.onRefusePrivacyClick(activity, view);
        }
    }
}
