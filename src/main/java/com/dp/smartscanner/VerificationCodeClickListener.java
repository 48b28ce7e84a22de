/*
 * Click listener for VerificationCodeDialog: id 0 passes the dialog and view to onCloseClicked,
 * and any other id passes them to onResendClicked.
 */
package com.dp.smartscanner;

import android.view.View;

import com.dp.smartscanner.dialog.VerificationCodeDialog;

public final class VerificationCodeClickListener implements View.OnClickListener {
    public final int caseId;
    public final VerificationCodeDialog dialog;

    public VerificationCodeClickListener(VerificationCodeDialog verificationCodeDialog, int i) {
        this.caseId = i;
        this.dialog = verificationCodeDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                VerificationCodeDialog.onCloseClicked(this.dialog, view);
                return;
            // Every id other than 0 resends, so the close button must be wired with exactly 0.
            default:
                VerificationCodeDialog.onResendClicked(this.dialog, view);
                return;
        }
    }
}
