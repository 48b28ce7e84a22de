/*
 * Defers one of three DpFreeUsageExample launches for an activity behind a Kotlin no-argument
 * function. The kind decides which launch runs on invoke, and that launch's result is returned.
 */
package com.dp.smartscanner;

import android.app.Activity;

import com.dp.smartscanner.utils.DpFreeUsageExample;

import kotlin.jvm.functions.Function0;

public final class FreeUsageProvider implements Function0 {
    public final Activity activity;
    /**
     * Kind 0 calls launchPhotoRecognition, 1 calls launchOcr, and any other value calls
     * launchTableRecognition.
     */
    public final int kind;

    public FreeUsageProvider(Activity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Activity activity = this.activity;
        switch (i) {
            case 0:
                return DpFreeUsageExample.launchPhotoRecognition(activity);
            case 1:
                return DpFreeUsageExample.launchOcr(activity);
            default:
                return DpFreeUsageExample.launchTableRecognition(activity);
        }
    }
}
