/*
 * Static pass-throughs to platform graphics, content and view APIs: clearing a canvas, blend mode
 * ordinals and filters, opening image assets, and view attribute settings. Every method forwards
 * its arguments without checks, and several need API level 29.
 */
package com.dp.smartscanner;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.TypedArray;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.io.FileNotFoundException;

public final class ViewCompatHelper {
    public static void clearCanvas(final Canvas canvas) {
        // CLEAR ignores the source color, so every pixel inside the canvas clip becomes fully
        // transparent.
        canvas.drawColor(0, BlendMode.CLEAR);
    }

    public static int dstAtopOrdinal() {
        return BlendMode.DST_ATOP.ordinal();
    }

    public static int xorOrdinal() {
        return BlendMode.XOR.ordinal();
    }

    public static int plusOrdinal() {
        return BlendMode.PLUS.ordinal();
    }

    public static int srcOutOrdinal() {
        return BlendMode.SRC_OUT.ordinal();
    }

    public static AssetFileDescriptor openImageAssetFile(final ContentResolver contentResolver, final Uri uri, final Bundle bundle) throws FileNotFoundException {
        // Asks for any image MIME type; the null final argument means no CancellationSignal, so
        // the open cannot be cancelled, and a missing file throws FileNotFoundException.
        return contentResolver.openTypedAssetFile(uri, "image/*", bundle, null);
    }

    public static BlendModeColorFilter createBlendModeFilter(final int n, final BlendMode blendMode) {
        // n is a packed ARGB color int applied with the given blend mode.
        return new BlendModeColorFilter(n, blendMode);
    }

    /**
     * Empty body; calling it has no effect.
     */
    public static void noOp() {
    }

    public static void disableForceDark(final View view) {
        // Excludes this view from automatic force-dark recoloring.
        view.setForceDarkAllowed(false);
    }

    public static void saveStyleableAttributes(final CoordinatorLayout coordinatorLayout, final Context context, final int[] array, final AttributeSet set, final TypedArray typedArray) {
        // Records styleable attribute data for inspection, using coordinatorLayoutStyle as the
        // default style attribute and 0 as the default style resource.
        coordinatorLayout.saveAttributeDataForStyleable(context, array, set, typedArray, androidx.coordinatorlayout.R.attr.coordinatorLayoutStyle, 0);
    }

    public static int dstOutOrdinal() {
        return BlendMode.DST_OUT.ordinal();
    }

    public static int srcAtopOrdinal() {
        return BlendMode.SRC_ATOP.ordinal();
    }
}
