/*
 * Routes clicks from eight different screens and widgets through one listener class. The type
 * fixed at construction picks a static handler, and the stored target and argument are cast to the
 * types that handler expects before the clicked view is passed along. Callers therefore build a
 * listener with a type code instead of writing a separate listener class per button.
 */
package com.dp.smartscanner;

import android.view.View;

import com.dp.smartscanner.activity.CameraActivity;
import com.dp.smartscanner.detect.DetectResultActivity;
import com.dp.smartscanner.dialog.CredentialsConfirmDialog;
import com.dp.smartscanner.model.BottomMenu;
import com.dp.smartscanner.module.ocr.impl.baidu.DetectItem;
import com.dp.smartscanner.weight.EditeBottomMenu;
import com.dp.smartscanner.weight.ExportItemsView;
import com.dp.smartscanner.weight.ExportWays;
import com.dp.smartscanner.weight.HorizontalPickerView;
import com.permissionx.guolindev.dialog.RationaleDialog;
import com.permissionx.guolindev.dialog.RationaleDialogFragment;
import com.permissionx.guolindev.request.ChainTask;
import com.permissionx.guolindev.request.PermissionBuilder;

import java.util.List;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the handler in onClick: values 0 to 6 each pick their own case, and any other value
     * falls through to the last case.
     */
    public final int type;
    /**
     * Receiver for the chosen handler, with argument as its extra value. Their runtime types must
     * match the casts in the case that type selects, or onClick throws ClassCastException. For
     * type 2, for example, target must be a DetectItem and argument a String.
     */
    public final Object target;
    public final Object argument;

    public ActionClickListener(int i, Object obj, Object obj2) {
        this.type = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                CameraActivity.onRetakeDeleteClick((CameraActivity) this.target, (List) this.argument, view);
                return;
            case 1:
                CredentialsConfirmDialog.Adapter.onConfirmClick((CredentialsConfirmDialog) this.target, (CredentialsConfirmDialog.VH) this.argument, view);
                return;
            case 2:
                DetectResultActivity.DetectAdapter.openBaike((DetectItem) this.target, (String) this.argument, view);
                return;
            case 3:
                EditeBottomMenu.onBottomMenuClick((EditeBottomMenu) this.target, (BottomMenu) this.argument, view);
                return;
            case 4:
                ExportItemsView.onItemClick((ExportItemsView) this.target, (ExportWays) this.argument, view);
                return;
            case 5:
                HorizontalPickerView.PickerAdapter.runOnBindViewHolder((HorizontalPickerView) this.target, (HorizontalPickerView.VH) this.argument, view);
                return;
            case 6:
                PermissionBuilder.b((RationaleDialog) this.target, (ChainTask) this.argument, view);
                return;
            default:
                PermissionBuilder.d((RationaleDialogFragment) this.target, (ChainTask) this.argument, view);
                return;
        }
    }
}
