/*
 * A single no-argument Kotlin function class that serves seven different call sites. kind picks
 * which static method runs and how the untyped target is cast, and invoke returns that method's
 * result.
 */
package com.dp.smartscanner;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.State;

import com.dp.smartscanner.activity.CameraActivity;
import com.dp.smartscanner.activity.SettingsActivity;
import com.dp.smartscanner.dialog.VerificationCodeDialog;
import com.dp.smartscanner.ui.compose.HistoryScreenKt;
import com.dp.smartscanner.ui.fragment.InsetAwareFragment;
import com.dp.smartscanner.ui.fragment.SaveAndExportFragment;

import kotlin.jvm.functions.Function0;

public final class DispatchFunction0 implements Function0 {
    public final int kind;
    /**
     * This must match kind: a CameraActivity for 0, a ComponentActivity for 1, a Compose State for
     * 2, an InsetAwareFragment for 3, a SaveAndExportFragment for 4, a SettingsActivity for 5, and
     * a VerificationCodeDialog for anything else. A wrong pairing fails with ClassCastException on
     * invoke.
     */
    public final Object target;

    public DispatchFunction0(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CameraActivity.createCredentialsPopupWindow((CameraActivity) this.target);
            case 1:
                return ComponentActivity.c((ComponentActivity) this.target);
            case 2:
                return HistoryScreenKt.historyCount((State) this.target);
            case 3:
                return InsetAwareFragment.createLoadingDialog((InsetAwareFragment) this.target);
            case 4:
                return SaveAndExportFragment.createPermissionExpDialog((SaveAndExportFragment) this.target);
            case 5:
                return SettingsActivity.onLogoutConfirmed((SettingsActivity) this.target);
            // Every kind above 5 or below 0 ends up here.
            default:
                return VerificationCodeDialog.createCodeEditTexts((VerificationCodeDialog) this.target);
        }
    }
}
