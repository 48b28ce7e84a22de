/*
 * Routes a click on a NormalDialog button to the dialog's left- or right-click handler. It passes
 * along the wrapped listener and the clicked view, so one class serves both buttons.
 */
package com.dp.smartscanner;

import android.view.View;

import com.dp.smartscanner.dialog.NormalDialog;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * Kind 0 sends the click to onLeftClick, and any other value sends it to onRightClick.
     */
    public final int kind;
    public final View.OnClickListener listener;
    public final NormalDialog dialog;

    public DialogClickListener(NormalDialog normalDialog, View.OnClickListener onClickListener, int i) {
        this.kind = i;
        this.dialog = normalDialog;
        this.listener = onClickListener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                NormalDialog.onLeftClick(this.dialog, this.listener, view);
                return;
            default:
                NormalDialog.onRightClick(this.dialog, this.listener, view);
                return;
        }
    }
}
