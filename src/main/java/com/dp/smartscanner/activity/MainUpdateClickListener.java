/*
 * Routes a click on an update prompt to the main activity, passing the stored update bean and the
 * clicked view. Kind 0 calls onMarketUpdate, and any other kind calls onForceUpdateCancel.
 */
package com.dp.smartscanner.activity;

import android.view.View;

import com.dp.smartscanner.module.config.UpdateBean;

public final class MainUpdateClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final UpdateBean bean;
    public final int kind;

    /**
     * The argument order is bean, activity, kind, while the fields are assigned kind first.
     */
    public MainUpdateClickListener(UpdateBean updateBean, MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.bean = updateBean;
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.activity.onMarketUpdate(this.bean, view);
                return;
            default:
                this.activity.onForceUpdateCancel(this.bean, view);
                return;
        }
    }
}
