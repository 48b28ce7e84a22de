/*
 * Serves two unrelated interfaces from one object. As an activity-result callback it forwards the
 * result, with the wrapped Kotlin function, to an ActivityResultCallerKt helper. As a color-space
 * DoubleFunction it passes that function and the input to an Rgb helper. The two switches overlap:
 * kinds 0 and 1 fall to Rgb.c in invoke, and kinds 2 to 4 fall to ActivityResultCallerKt.b in
 * onActivityResult.
 */
package com.dp.smartscanner;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCallerKt;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

import kotlin.jvm.functions.Function1;

public final class DualCallback implements ActivityResultCallback, DoubleFunction {
    public final int kind;
    /**
     * This function is passed unchanged to every helper and is never called directly in this
     * class.
     */
    public final Function1 function;

    public DualCallback(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public double invoke(double d) {
        switch (this.kind) {
            case 2:
                return Rgb.f(this.function, d);
            case 3:
                return Rgb.k(this.function, d);
            case 4:
                return Rgb.m(this.function, d);
            default:
                return Rgb.c(this.function, d);
        }
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        switch (this.kind) {
            case 0:
                ActivityResultCallerKt.a(this.function, obj);
                return;
            default:
                ActivityResultCallerKt.b(this.function, obj);
                return;
        }
    }
}
