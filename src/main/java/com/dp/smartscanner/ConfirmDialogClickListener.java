/*
 * Click listener for ConfirmDialog buttons: id 0 passes the dialog and view to handleCancelClick,
 * and any other id passes them to handleOkClick.
 */
package com.dp.smartscanner;

import android.view.View;

import com.dp.smartscanner.dialog.ConfirmDialog;

public final class ConfirmDialogClickListener implements View.OnClickListener {
    public final int caseId;
    public final ConfirmDialog dialog;

    public ConfirmDialogClickListener(ConfirmDialog confirmDialog, int i) {
        this.caseId = i;
        this.dialog = confirmDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                ConfirmDialog.handleCancelClick(this.dialog, view);
                return;
            // An unexpected id is therefore treated as OK, not as cancel.
            default:
                ConfirmDialog.handleOkClick(this.dialog, view);
                return;
        }
    }
}
