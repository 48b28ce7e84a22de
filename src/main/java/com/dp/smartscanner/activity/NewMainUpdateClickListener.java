/*
 * Routes a click on an update prompt to the new main activity, passing the stored update bean and
 * the clicked view. Kind 0 calls openMarketForUpdate, and any other kind calls
 * finishIfForcedUpdate.
 */
package com.dp.smartscanner.activity;

import android.view.View;

import com.dp.smartscanner.module.config.UpdateBean;

public final class NewMainUpdateClickListener implements View.OnClickListener {
    public final NewMainActivity activity;
    public final UpdateBean bean;
    public final int kind;

    public NewMainUpdateClickListener(UpdateBean updateBean, NewMainActivity newMainActivity, int kind) {
        this.kind = kind;
        this.bean = updateBean;
        this.activity = newMainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // The activity is both the receiver and an explicit argument, so both calls get
                // the same instance twice.
                this.activity.openMarketForUpdate(this.bean, this.activity, view);
                return;
            default:
                this.activity.finishIfForcedUpdate(this.bean, this.activity, view);
                return;
        }
    }
}
