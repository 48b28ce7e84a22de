/*
 * Dialog dismiss listener that forwards to a CameraActivity handler or to PermissionBuilder.c,
 * depending on kind.
 */
package com.dp.smartscanner;

import android.content.DialogInterface;

import com.dp.smartscanner.activity.CameraActivity;
import com.permissionx.guolindev.request.PermissionBuilder;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    /**
     * This must be a CameraActivity for kinds 0 and 1 and a PermissionBuilder for any other kind.
     * A mismatch throws ClassCastException when the dialog is dismissed.
     */
    public final Object target;

    public DismissListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                CameraActivity.onCredentialsDismiss((CameraActivity) this.target, dialogInterface);
                return;
            case 1:
                CameraActivity.onScanGuideDismiss((CameraActivity) this.target, dialogInterface);
                return;
            default:
                PermissionBuilder.c((PermissionBuilder) this.target, dialogInterface);
                return;
        }
    }
}
