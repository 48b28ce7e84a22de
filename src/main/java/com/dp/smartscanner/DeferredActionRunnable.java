/*
 * Defers a single int-argument action until run. Kind 0 calls
 * HorizontalPickerView.runSnapToPosition with the stored value, and kind 1 passes the value to
 * ResourcesCompat.FontCallback.b. Any other kind calls A on a SideSheetBehavior's sheet view with
 * the value and false.
 */
package com.dp.smartscanner;

import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.dp.smartscanner.weight.HorizontalPickerView;
import com.google.android.material.sidesheet.SideSheetBehavior;

public final class DeferredActionRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int value;

    public DeferredActionRunnable(Object obj, int n, int i) {
        this.kind = i;
        this.target = obj;
        this.value = n;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                HorizontalPickerView.runSnapToPosition(
                        (HorizontalPickerView) target, value);
                break;
            case 1:
                ResourcesCompat.FontCallback.b(
                        (ResourcesCompat.FontCallback) target, value);
                break;
            default:
                final SideSheetBehavior behavior = (SideSheetBehavior) target;
                // The value of p.get() is read at run time and cast to View; when it is null, the
                // call to A is skipped instead of failing.
                View sheet = (View) behavior.p.get();
                if (sheet != null) {
                    behavior.A(sheet, value, false);
                }
                break;
        }
    }
}
