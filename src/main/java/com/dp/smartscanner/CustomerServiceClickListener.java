/*
 * Binds one of three customer-service dialog handlers to a view. Type 0 calls the cancel handler,
 * 1 the close handler, and any other value the copy handler, each given the dialog and the clicked
 * view.
 */
package com.dp.smartscanner;

import android.view.View;

import com.dp.smartscanner.dialog.CustomerServiceDialog;

public final class CustomerServiceClickListener implements View.OnClickListener {
    public final int type;
    /**
     * The dialog that every handler receives.
     */
    public final CustomerServiceDialog dialog;

    public CustomerServiceClickListener(CustomerServiceDialog customerServiceDialog, int i) {
        this.type = i;
        this.dialog = customerServiceDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                CustomerServiceDialog.onCancelClick(this.dialog, view);
                return;
            case 1:
                CustomerServiceDialog.onCloseClick(this.dialog, view);
                return;
            default:
                CustomerServiceDialog.onCopyClick(this.dialog, view);
                return;
        }
    }
}
