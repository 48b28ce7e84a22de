/*
 * Routes a click to one of four AboutActivity handlers, picked by the index fixed at construction.
 * Each handler receives the stored activity and the clicked view.
 */
package com.dp.smartscanner;

import android.view.View;

import com.dp.smartscanner.activity.AboutActivity;

public final class AboutClickListener implements View.OnClickListener {
    /**
     * Selects the handler: 0 is back, 1 is privacy policy and 2 is user agreement. Any other
     * value, negative ones included, falls to the contact handler.
     */
    public final int index;
    public final AboutActivity activity;

    public AboutClickListener(AboutActivity aboutActivity, int index) {
        this.index = index;
        this.activity = aboutActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                AboutActivity.onBackClick(this.activity, view);
                return;
            case 1:
                AboutActivity.onPrivacyPolicyClick(this.activity, view);
                return;
            case 2:
                AboutActivity.onUserAgreementClick(this.activity, view);
                return;
            default:
                AboutActivity.onContactClick(this.activity, view);
                return;
        }
    }
}
