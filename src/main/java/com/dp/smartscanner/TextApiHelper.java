/*
 * Static one-call wrappers over platform text segmentation and input-method APIs, so that callers
 * reach them through a single class.
 */
package com.dp.smartscanner;

import android.text.GraphemeClusterSegmentFinder;
import android.text.SegmentFinder;
import android.text.TextPaint;
import android.view.View;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.InputMethodManager;

public final class TextApiHelper {
    public static GraphemeClusterSegmentFinder newGraphemeClusterSegmentFinder(CharSequence charSequence, TextPaint textPaint) {
        return new GraphemeClusterSegmentFinder(charSequence, textPaint);
    }

    public static SegmentFinder asSegmentFinder(Object obj) {
        // This is an unchecked cast: an object that is not a SegmentFinder throws
        // ClassCastException here.
        return (SegmentFinder) obj;
    }

    /**
     * The body is empty, so calling it has no effect.
     */
    public static void noOp() {
    }

    public static void addVisibleLineBounds(CursorAnchorInfo.Builder builder, float left, float top, float right, float bottom) {
        // The coordinates go through in left, top, right, bottom order, the order the builder
        // takes them.
        builder.addVisibleLineBounds(left, top, right, bottom);
    }

    public static void acceptStylusHandwritingDelegation(InputMethodManager inputMethodManager, View view) {
        inputMethodManager.acceptStylusHandwritingDelegation(view);
    }
}
