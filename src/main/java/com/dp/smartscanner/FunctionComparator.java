/*
 * Wraps a two-argument Kotlin function as a Comparator. On each comparison it passes the function
 * and both operands to a static helper chosen by type code: 0 uses the accessibility delegate
 * helper and any other value the selection registrar helper. Those helpers decide how the
 * function's result becomes the int ordering.
 */
package com.dp.smartscanner;

import androidx.compose.foundation.text.selection.SelectionRegistrarImpl;
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

public final class FunctionComparator implements Comparator {
   public final int type;
   /**
    * Handed unchanged to the helper on every comparison.
    */
   public final Function2 function;

   public FunctionComparator(Function2 function, int type) {
      this.type = type;
      this.function = function;
   }

   @Override
   public final int compare(Object first, Object second) {
      switch (this.type) {
         case 0:
            return AndroidComposeViewAccessibilityDelegateCompat.b(this.function, first, second);
         default:
            return SelectionRegistrarImpl.a(this.function, first, second);
      }
   }
}
