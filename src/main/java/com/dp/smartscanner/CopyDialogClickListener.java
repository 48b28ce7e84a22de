/*
 * Click listener for CopyDialog that routes by its fixed id: 0 to onCloseClick, 1 to
 * onCopyAllClick and anything else to onCopyPageClick, always passing the dialog and the clicked
 * view.
 */
package com.dp.smartscanner;

import android.view.View;

import com.dp.smartscanner.dialog.CopyDialog;

public final class CopyDialogClickListener implements View.OnClickListener {
    public final int caseId;
    public final CopyDialog dialog;

    public CopyDialogClickListener(CopyDialog copyDialog, int i) {
        this.caseId = i;
        this.dialog = copyDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                CopyDialog.onCloseClick(this.dialog, view);
                return;
            case 1:
                CopyDialog.onCopyAllClick(this.dialog, view);
                return;
            // The default branch covers id 2 and any other unlisted value.
            default:
                CopyDialog.onCopyPageClick(this.dialog, view);
                return;
        }
    }
}
