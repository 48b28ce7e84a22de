/*
 * Bundles four comparators that each need a captured object, chosen by a type code. Two are
 * row-then-column orderings that pass a RectFCombiner to CountPointView helpers. One ranks session
 * output configs by the class of their surface container, and one orders sizes by how close they
 * are to a target Rect. The target's runtime type must match the chosen code, because every branch
 * casts it.
 */
package com.dp.smartscanner;

import android.graphics.Rect;
import android.media.MediaCodec;
import android.util.Size;

import androidx.camera.core.Preview;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.internal.compat.workaround.SurfaceSorter;
import androidx.camera.video.VideoCapture;

import com.dp.smartscanner.weight.CountPointView;

import java.util.Comparator;

public final class CompositeComparator implements Comparator {
   public final int type;
   public final Object target;

   public CompositeComparator(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final int compare(Object first, Object second) {
      Object target = this.target;
      switch (this.type) {
         case 0:
            return CountPointView.compareByRowThenColumn$lambda$5$lambda$4((RectFCombiner)target, first, second);
         case 1:
            return CountPointView.compareByRowThenColumnAlt$lambda$9$lambda$8((RectFCombiner)target, first, second);
         case 2: {
            // Preview surfaces sort first, MediaCodec surfaces last.
            SessionConfig.OutputConfig config = (SessionConfig.OutputConfig)first;
            SessionConfig.OutputConfig otherConfig = (SessionConfig.OutputConfig)second;
            ((SurfaceSorter)target).getClass();
            Class containerClass = config.e().j;
            // Starts at the middle rank, so only the two named classes move away from it.
            int otherRank = 1;
            // Ranks are 0 for Preview, 1 for any other class and 2 for MediaCodec. For example, a
            // MediaCodec output compared with a Preview output returns 2 - 0 = 2, so the Preview
            // output sorts first.
            int rank = containerClass == MediaCodec.class ? 2 : containerClass == Preview.class ? 0 : 1;
            Class otherContainerClass = otherConfig.e().j;
            if (otherContainerClass == MediaCodec.class) {
               otherRank = 2;
            } else if (otherContainerClass == Preview.class) {
               otherRank = 0;
            }
            return rank - otherRank;
         }
         default: {
            // Orders sizes by distance of width and height from the target rectangle.
            Size size = (Size)first;
            Size otherSize = (Size)second;
            VideoCapture.Defaults defaults = VideoCapture.y;
            int width = size.getWidth();
            Rect rect = (Rect)target;
            int widthDiff = Math.abs(width - rect.width());
            // Distance is the sum of the absolute width and height gaps: against a 1280x720
            // target, a 1920x1080 size scores 640 + 360 = 1000, and a smaller score sorts first.
            int distance = Math.abs(size.getHeight() - rect.height()) + widthDiff;
            int otherWidthDiff = Math.abs(otherSize.getWidth() - rect.width());
            // Sizes at equal distance compare as 0, so their relative order depends on whether the
            // sort is stable.
            return distance - (Math.abs(otherSize.getHeight() - rect.height()) + otherWidthDiff);
         }
      }
   }
}
