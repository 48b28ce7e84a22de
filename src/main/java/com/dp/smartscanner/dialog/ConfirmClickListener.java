/*
 * Routes a view click to the matching confirm dialog's item handler. The dialog and the item are
 * fixed at construction, and the type code picks which pair of casts to apply.
 */
package com.dp.smartscanner.dialog;

import android.view.View;

import com.dp.smartscanner.model.CountObjects;
import com.dp.smartscanner.model.DetectCategoryEnum;

public final class ConfirmClickListener implements View.OnClickListener {
    // 0 selects the count dialog, any other value the detect dialog
    public final int dialogType;
    public final BaseDialog dialog;
    public final Enum item;

    public ConfirmClickListener(BaseDialog dialogInstance, Enum listItem, int dialogType) {
        this.dialogType = dialogType;
        this.dialog = dialogInstance;
        this.item = listItem;
    }

    @Override
    public final void onClick(View view) {
        switch (this.dialogType) {
            case 0:
                // These casts throw ClassCastException if the dialog or the item given to the
                // constructor does not match the type code, for example a DetectConfirmDialog
                // paired with 0.
                CountObjects countObjects = (CountObjects) this.item;
                ((CountConfirmDialog) this.dialog).onItemClick(countObjects, view);
                return;
            default:
                DetectCategoryEnum category = (DetectCategoryEnum) this.item;
                ((DetectConfirmDialog) this.dialog).onItemClick(category, view);
                return;
        }
    }
}
