/*
 * Click listener for PermissionX rationale buttons, shared by the dialog and dialog-fragment
 * forms. It stores the dialog, the reason flag, the chain task, the permission list and the
 * builder. On click it forwards them with the view to PermissionBuilder.a for id 0, or to
 * PermissionBuilder.e for any other id.
 */
package com.dp.smartscanner;

import android.view.View;

import com.permissionx.guolindev.dialog.RationaleDialog;
import com.permissionx.guolindev.dialog.RationaleDialogFragment;
import com.permissionx.guolindev.request.ChainTask;
import com.permissionx.guolindev.request.PermissionBuilder;

import java.util.List;

public final class PermissionClickListener implements View.OnClickListener {
    public final int caseId;
    public final boolean showReason;
    public final List permissions;
    public final PermissionBuilder builder;
    public final ChainTask chainTask;
    /**
     * Typed as OnCreateContextMenuListener, which both Dialog and Fragment implement, so the field
     * can hold either a RationaleDialog or a RationaleDialogFragment; onClick casts it according
     * to the id.
     */
    public final View.OnCreateContextMenuListener dialog;

    public PermissionClickListener(View.OnCreateContextMenuListener onCreateContextMenuListener, boolean z, ChainTask chainTask, List list, PermissionBuilder permissionBuilder, int i) {
        this.caseId = i;
        this.dialog = onCreateContextMenuListener;
        this.showReason = z;
        this.chainTask = chainTask;
        this.permissions = list;
        this.builder = permissionBuilder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                List list = this.permissions;
                PermissionBuilder permissionBuilder = this.builder;
                // Id 0 needs the stored dialog to be a RationaleDialog, and any other id needs a
                // RationaleDialogFragment, or the cast throws ClassCastException.
                PermissionBuilder.a((RationaleDialog) this.dialog, this.showReason, this.chainTask, list, permissionBuilder, view);
                return;
            default:
                List list2 = this.permissions;
                PermissionBuilder permissionBuilder2 = this.builder;
                PermissionBuilder.e((RationaleDialogFragment) this.dialog, this.showReason, this.chainTask, list2, permissionBuilder2, view);
                return;
        }
    }
}
