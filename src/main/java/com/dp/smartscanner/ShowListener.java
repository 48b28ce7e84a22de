/*
 * Dialog show listener for CameraActivity: kind 0 calls onCredentialsShow and any other kind calls
 * onScanGuideShow, each with the activity and the dialog that was shown.
 */
package com.dp.smartscanner;

import android.content.DialogInterface;

import com.dp.smartscanner.activity.CameraActivity;

public final class ShowListener implements DialogInterface.OnShowListener {
    public final int kind;
    /**
     * This is a strong reference, so the activity stays reachable for as long as a dialog holds
     * this listener.
     */
    public final CameraActivity activity;

    public ShowListener(CameraActivity cameraActivity, int i) {
        this.kind = i;
        this.activity = cameraActivity;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                CameraActivity.onCredentialsShow(this.activity, dialogInterface);
                return;
            default:
                CameraActivity.onScanGuideShow(this.activity, dialogInterface);
                return;
        }
    }
}
