/*
 * Routes clicks to three static PrivacyAgreementDialog handlers by type code: 0 and 1 map
 * directly, and any other value goes to the third. The dialog and the clicked view are passed
 * along unchanged.
 */
package com.dp.smartscanner;

import android.view.View;

import com.dp.smartscanner.dialog.PrivacyAgreementDialog;

public final class PrivacyClickListener implements View.OnClickListener {
   public final int type;
   public final PrivacyAgreementDialog dialog;

   public PrivacyClickListener(PrivacyAgreementDialog dialog, int type) {
      this.type = type;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      switch (this.type) {
         case 0:
            PrivacyAgreementDialog.onCreate$lambda$0(this.dialog, view);
            return;
         case 1:
            PrivacyAgreementDialog.onCreate$lambda$1(this.dialog, view);
            return;
         default:
            PrivacyAgreementDialog.onCreate$lambda$2(this.dialog, view);
            return;
      }
   }
}
