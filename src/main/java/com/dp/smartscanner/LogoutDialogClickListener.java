/*
 * Click listener for LogoutConfirmationDialog. The fixed id routes the click to onCancelClick for
 * 0, onCloseClick for 1 and onLogoutClick for anything else, passing the dialog and the view.
 */
package com.dp.smartscanner;

import android.view.View;

import com.dp.smartscanner.dialog.LogoutConfirmationDialog;

public final class LogoutDialogClickListener implements View.OnClickListener {
    public final int caseId;
    public final LogoutConfirmationDialog dialog;

    public LogoutDialogClickListener(LogoutConfirmationDialog logoutConfirmationDialog, int i) {
        this.caseId = i;
        this.dialog = logoutConfirmationDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                LogoutConfirmationDialog.onCancelClick(this.dialog, view);
                return;
            case 1:
                LogoutConfirmationDialog.onCloseClick(this.dialog, view);
                return;
            // Logout is the default, so a wrong id on a cancel or close button would log the user
            // out.
            default:
                LogoutConfirmationDialog.onLogoutClick(this.dialog, view);
                return;
        }
    }
}
