/*
 * Adapts a Kotlin two-argument function to Layout.TextInclusionStrategy, added in Android API 34.
 * It hands the function and both rectangles to a static AndroidLayoutApi34 helper and returns that
 * helper's answer.
 */
package com.dp.smartscanner;

import android.graphics.RectF;
import android.text.Layout;

import androidx.compose.ui.text.android.AndroidLayoutApi34;

import kotlin.jvm.functions.Function2;

public final class SegmentInsideStrategy implements Layout.TextInclusionStrategy {
    public final Function2 predicate;

    public SegmentInsideStrategy(Function2 function2) {
        this.predicate = function2;
    }

    @Override
    public final boolean isSegmentInside(RectF rectF, RectF rectF2) {
        return AndroidLayoutApi34.a(this.predicate, rectF, rectF2);
    }
}
