/*
 * Lets one View.OnClickListener class serve four click targets on PersonalInfoActivity by calling
 * the static handler matching its type code. Codes 0, 1 and 2 each pick their own handler, and any
 * other value falls through to the fourth; the clicked view is passed along unchanged.
 */
package com.dp.smartscanner;

import android.view.View;

import com.dp.smartscanner.activity.PersonalInfoActivity;

public final class PersonalInfoClickListener implements View.OnClickListener {
   /**
    * Fixed for each view the listener is attached to.
    */
   public final int type;
   public final PersonalInfoActivity activity;

   public PersonalInfoClickListener(PersonalInfoActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch (this.type) {
         case 0:
            PersonalInfoActivity.onCreate$lambda$0(this.activity, view);
            return;
         case 1:
            PersonalInfoActivity.onCreate$lambda$1(this.activity, view);
            return;
         case 2:
            PersonalInfoActivity.onCreate$lambda$2(this.activity, view);
            return;
         default:
            PersonalInfoActivity.onCreate$lambda$3(this.activity, view);
            return;
      }
   }
}
