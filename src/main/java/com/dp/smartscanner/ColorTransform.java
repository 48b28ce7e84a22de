/*
 * Wraps a fixed double parameter as a Compose color-space DoubleFunction. Each instance chooses
 * between two Rgb static helpers, each given the stored parameter first and the input second.
 */
package com.dp.smartscanner;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

public final class ColorTransform implements DoubleFunction {
    /**
     * Kind 0 selects Rgb.l, and any other value selects Rgb.j.
     */
    public final int kind;
    public final double parameter;

    public ColorTransform(double d, int i) {
        this.kind = i;
        this.parameter = d;
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public final double invoke(double d) {
        int i = this.kind;
        double d2 = this.parameter;
        switch (i) {
            case 0:
                return Rgb.l(d2, d);
            default:
                return Rgb.j(d2, d);
        }
    }
}
