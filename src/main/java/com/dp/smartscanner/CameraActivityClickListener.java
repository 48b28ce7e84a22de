/*
 * Shared click listener for CameraActivity controls. The id fixed in the constructor selects one
 * of eleven static handlers on CameraActivity, and each handler receives the stored activity and
 * the clicked view. Ids 0 to 9 map to fixed handlers, and all other ids take the photo.
 */
package com.dp.smartscanner;

import android.view.View;

import com.dp.smartscanner.activity.CameraActivity;

public final class CameraActivityClickListener implements View.OnClickListener {
    public final int caseId;
    public final CameraActivity activity;

    public CameraActivityClickListener(CameraActivity cameraActivity, int i) {
        this.caseId = i;
        this.activity = cameraActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each instance is bound to one action, so the id chosen when wiring a view decides what
        // that view does; for example, new CameraActivityClickListener(activity, 9) makes the view
        // call onFlashClick.
        switch (this.caseId) {
            case 0:
                CameraActivity.onPermissionClick(this.activity, view);
                return;
            case 1:
                CameraActivity.onRequestPermissionClick(this.activity, view);
                return;
            case 2:
                CameraActivity.onAlbumClick(this.activity, view);
                return;
            case 3:
                CameraActivity.onDoneClick(this.activity, view);
                return;
            case 4:
                CameraActivity.onCountConfirmClick(this.activity, view);
                return;
            case 5:
                CameraActivity.onPdfImportClick(this.activity, view);
                return;
            case 6:
                CameraActivity.onCredentialsClick(this.activity, view);
                return;
            case 7:
                CameraActivity.onDetectConfirmClick(this.activity, view);
                return;
            case 8:
                CameraActivity.onBackClick(this.activity, view);
                return;
            case 9:
                CameraActivity.onFlashClick(this.activity, view);
                return;
            // Ids of 10 and above, and negative ids, all reach onTakePhotoClick.
            default:
                CameraActivity.onTakePhotoClick(this.activity, view);
                return;
        }
    }
}
