/*
 * Exposes five Compose text-selection adjustment strategies through one SelectionAdjustment class.
 * Each adjust call forwards the layout to the companion helper chosen by type code: codes 0 to 3
 * map to their own helpers and any other value to the fifth. Instances hold only the code, so one
 * instance per code can be shared.
 */
package com.dp.smartscanner;

import androidx.compose.foundation.text.selection.Selection;
import androidx.compose.foundation.text.selection.SelectionAdjustment;
import androidx.compose.foundation.text.selection.SelectionLayout;

public final class SelectionAdjustmentAdapter implements SelectionAdjustment {
   public final int type;

   public SelectionAdjustmentAdapter(int type) {
      this.type = type;
   }

   @Override
   public final Selection adjust(SelectionLayout layout) {
      switch (this.type) {
         case 0:
            return SelectionAdjustment.Companion.d(layout);
         case 1:
            return SelectionAdjustment.Companion.e(layout);
         case 2:
            return SelectionAdjustment.Companion.a(layout);
         case 3:
            return SelectionAdjustment.Companion.b(layout);
         default:
            return SelectionAdjustment.Companion.c(layout);
      }
   }
}
