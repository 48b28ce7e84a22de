/*
 * Defers building one of two dialogs for a BaseActivity behind a no-argument Kotlin function: kind
 * 0 returns newProgressLoadingDialog and any other kind returns newPermissionExpDialog.
 */
package com.dp.smartscanner;

import com.dp.smartscanner.app.BaseActivity;

import kotlin.jvm.functions.Function0;

public final class BaseActivityFunction0 implements Function0 {
    public final int kind;
    public final BaseActivity activity;

    public BaseActivityFunction0(BaseActivity baseActivity, int i) {
        this.kind = i;
        this.activity = baseActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BaseActivity.newProgressLoadingDialog(this.activity);
            default:
                return BaseActivity.newPermissionExpDialog(this.activity);
        }
    }
}
