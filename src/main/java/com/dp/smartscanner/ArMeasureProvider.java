/*
 * Wraps one of two actions on an ArMeasureDistanceActivity as a Kotlin no-argument function. The
 * kind fixed at construction decides which static activity helper invoke calls, and that helper's
 * result is returned unchanged.
 */
package com.dp.smartscanner;

import com.dp.smartscanner.ar.ArMeasureDistanceActivity;

import kotlin.jvm.functions.Function0;

public final class ArMeasureProvider implements Function0 {
    /**
     * A value of 0 calls createLoadingDialog. Any other value calls requireArCoreInstall, so kinds
     * 1 and 7 behave the same.
     */
    public final int kind;
    public final ArMeasureDistanceActivity activity;

    public ArMeasureProvider(ArMeasureDistanceActivity arMeasureDistanceActivity, int i) {
        this.kind = i;
        this.activity = arMeasureDistanceActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        ArMeasureDistanceActivity arMeasureDistanceActivity = this.activity;
        switch (i) {
            case 0:
                return ArMeasureDistanceActivity.createLoadingDialog(arMeasureDistanceActivity);
            default:
                return ArMeasureDistanceActivity.requireArCoreInstall(arMeasureDistanceActivity);
        }
    }
}
