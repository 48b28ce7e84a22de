/*
 * Provides several unrelated orderings behind one Comparator, selected by a type code fixed at
 * construction. Code 0 orders byte arrays and code 3 orders sizes by area, both computed here.
 * Code 4 compares option ids, and the remaining codes delegate to static comparison helpers in
 * Compose and Kotlin classes. Instances hold nothing but the code, so one instance per code can be
 * shared.
 */
package com.dp.smartscanner;

import android.util.Size;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.OptionsBundle;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.text.android.LayoutIntrinsics_androidKt;

import java.util.Comparator;

import kotlin.Pair;
import kotlin.uuid.Uuid;

public final class ComparatorAdapter implements Comparator {
   public final int type;

   public ComparatorAdapter(int type) {
      this.type = type;
   }

   @Override
   public final int compare(Object first, Object second) {
      switch (this.type) {
         case 0: {
            // Shorter arrays sort first; equal lengths compare byte by byte (signed).
            byte[] bytes = (byte[])first;
            byte[] otherBytes = (byte[])second;
            if (bytes.length == otherBytes.length) {
               for (int i = 0; i < bytes.length; i++) {
                  byte value = bytes[i];
                  byte otherValue = otherBytes[i];
                  if (value != otherValue) {
                     // Two bytes widened to int can't overflow when subtracted, so the sign is
                     // always right: {1,2} against {1,5} returns 2 - 5 = -3, and (byte)-1 against
                     // 1 returns -2.
                     return value - otherValue;
                  }
               }
               return 0;
            }
            return bytes.length - otherBytes.length;
         }
         case 1:
            return LayoutIntrinsics_androidKt.a((Pair)first, (Pair)second);
         case 2:
            return LayoutNode.a((LayoutNode)first, (LayoutNode)second);
         case 3: {
            // Orders sizes by area.
            Size size = (Size)first;
            Size otherSize = (Size)second;
            // The products are taken as long so large dimensions can't overflow int, and signum
            // keeps the result in -1..1 rather than narrowing a long difference; 1920x1080 against
            // 1280x720 gives signum(2073600 - 921600) = 1.
            return Long.signum((long)size.getWidth() * size.getHeight()
                  - (long)otherSize.getWidth() * otherSize.getHeight());
         }
         case 4: {
            Config.Option option = (Config.Option)first;
            Config.Option otherOption = (Config.Option)second;
            ComparatorAdapter idComparator = OptionsBundle.G;
            // Options are ordered by the natural ordering of their ids.
            return option.getId().compareTo(otherOption.getId());
         }
         default:
            return Uuid.a((Uuid)first, (Uuid)second);
      }
   }
}
