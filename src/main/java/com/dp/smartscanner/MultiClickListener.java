/*
 * A single click listener class shared by fourteen screens and dialogs, where kind picks both the
 * handler and the cast applied to the untyped target. Most kinds pass the target and the clicked
 * view to a static handler. Kind 0 calls onBackPressed directly, and kind 8 works on a
 * MaterialDatePicker's fields inline.
 */
package com.dp.smartscanner;

import android.view.View;

import com.dp.smartscanner.activity.PhoneNumberInfoActivity;
import com.dp.smartscanner.activity.SystemInfoActivity;
import com.dp.smartscanner.activity.WebViewActivity;
import com.dp.smartscanner.detect.BaikeActivity;
import com.dp.smartscanner.detect.DetectResultActivity;
import com.dp.smartscanner.detect.main.WikiListActivity;
import com.dp.smartscanner.dialog.CountConfirmDialog;
import com.dp.smartscanner.dialog.CredentialsConfirmDialog;
import com.dp.smartscanner.dialog.DetectConfirmDialog;
import com.dp.smartscanner.dialog.ScanGuideDialog;
import com.dp.smartscanner.onekeylogin.DpOneKeyLoginCallBack;
import com.dp.smartscanner.onekeylogin.DpOneKeyLoginManager;
import com.dp.smartscanner.onekeylogin.DpOneKeyLoginManager$configAuthPage$1;
import com.dp.smartscanner.weight.EditeBottomMenu;
import com.google.android.material.datepicker.MaterialDatePicker;

public final class MultiClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * The type must match kind: for example a CountConfirmDialog for 1, a DpOneKeyLoginManager for
     * 5, a DpOneKeyLoginCallBack for 6 and a MaterialDatePicker for 8. Any other pairing throws
     * ClassCastException when the view is clicked.
     */
    public final Object target;

    public MultiClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                int i = BaikeActivity.DEFAULT_VALUE;
                ((BaikeActivity) this.target).onBackPressed();
                return;
            case 1:
                CountConfirmDialog.onCancelClick((CountConfirmDialog) this.target, view);
                return;
            case 2:
                CredentialsConfirmDialog.onConfirmClick((CredentialsConfirmDialog) this.target, view);
                return;
            case 3:
                DetectConfirmDialog.onCancelClick((DetectConfirmDialog) this.target, view);
                return;
            case 4:
                DetectResultActivity.handleBackClick((DetectResultActivity) this.target, view);
                return;
            case 5:
                // Kinds 5 and 6 call into the same helper class but cast the target to different
                // types, so swapping their targets fails at click time.
                DpOneKeyLoginManager$configAuthPage$1.onQuitLoginClick((DpOneKeyLoginManager) this.target, view);
                return;
            case 6:
                DpOneKeyLoginManager$configAuthPage$1.onSmsLoginClick((DpOneKeyLoginCallBack) this.target, view);
                return;
            case 7:
                EditeBottomMenu.onBottomMenuToggle((EditeBottomMenu) this.target, view);
                return;
            case 8:
                MaterialDatePicker materialDatePicker = (MaterialDatePicker) this.target;
                // The steps run in this order: Q is enabled or disabled from f().h(), O is
                // toggled, D is flipped, and then j(O) and i() run after the new D is in place.
                materialDatePicker.Q.setEnabled(materialDatePicker.f().h());
                materialDatePicker.O.toggle();
                // D alternates between 0 and 1, and any value other than 1, not only 0, becomes 1.
                materialDatePicker.D = materialDatePicker.D == 1 ? 0 : 1;
                materialDatePicker.j(materialDatePicker.O);
                materialDatePicker.i();
                return;
            case 9:
                PhoneNumberInfoActivity.onBackClick((PhoneNumberInfoActivity) this.target, view);
                return;
            case 10:
                ScanGuideDialog.handleClick((ScanGuideDialog) this.target, view);
                return;
            case 11:
                SystemInfoActivity.onBackClicked((SystemInfoActivity) this.target, view);
                return;
            case 12:
                WebViewActivity.onBackClicked((WebViewActivity) this.target, view);
                return;
            default:
                // Every kind from 13 upward, and any negative kind, reaches
                // WikiListActivity.handleClick.
                WikiListActivity.handleClick((WikiListActivity) this.target, view);
                return;
        }
    }
}
