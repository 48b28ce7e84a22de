/*
 * Forwards consumed values to one of two static FragmentActivity handlers by type code: 0 treats
 * the value as a Configuration, and any other code treats it as an Intent.
 */
package com.dp.smartscanner;

import android.content.Intent;
import android.content.res.Configuration;

import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentActivity;

public final class FragmentActivityConsumer implements Consumer {
   public final int type;
   public final FragmentActivity activity;

   public FragmentActivityConsumer(FragmentActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final void accept(Object value) {
      switch (this.type) {
         case 0:
            // The cast throws ClassCastException if this consumer receives a value of another
            // type.
            FragmentActivity.e(this.activity, (Configuration)value);
            return;
         default:
            FragmentActivity.g(this.activity, (Intent)value);
            return;
      }
   }
}
