/*
 * Wraps a threshold and a type code as a two-argument Kotlin function on RectF pairs. Each call
 * forwards both rectangles and the threshold to one of two CountPointView helpers.
 * CompositeComparator hands instances of this class to the matching CountPointView sort helpers.
 */
package com.dp.smartscanner;

import android.graphics.RectF;

import com.dp.smartscanner.weight.CountPointView;

import kotlin.jvm.functions.Function2;

public final class RectFCombiner implements Function2 {
   public final int type;
   public final float threshold;

   public RectFCombiner(float threshold, int type) {
      this.type = type;
      this.threshold = threshold;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      RectF rect = (RectF)first;
      RectF other = (RectF)second;
      switch (this.type) {
         case 0:
            return CountPointView.compareByRowThenColumn$lambda$6(this.threshold, rect, other);
         default:
            return CountPointView.compareByRowThenColumnAlt$lambda$10(this.threshold, rect, other);
      }
   }
}
