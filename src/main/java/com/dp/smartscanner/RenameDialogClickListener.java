/*
 * Forwards a click to RenameDialog: kind 0 goes to onCancelClick and any other kind to
 * onConfirmClick, each with the stored dialog and the clicked view.
 */
package com.dp.smartscanner;

import android.view.View;

import com.dp.smartscanner.dialog.RenameDialog;

public final class RenameDialogClickListener implements View.OnClickListener {
    /**
     * Only 0 selects cancel, so any other value, such as 1 or -1, confirms.
     */
    public final int kind;
    public final RenameDialog dialog;

    public RenameDialogClickListener(RenameDialog renameDialog, int kind) {
        this.kind = kind;
        this.dialog = renameDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                RenameDialog.onCancelClick(dialog, view);
                return;
            default:
                RenameDialog.onConfirmClick(dialog, view);
        }
    }
}
