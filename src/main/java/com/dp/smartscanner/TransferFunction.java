/*
 * Evaluates one of four Rgb transfer-function helpers with a fixed TransferParameters. This lets
 * the same parameters back more than one DoubleFunction of a color space.
 */
package com.dp.smartscanner;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.compose.ui.graphics.colorspace.TransferParameters;

public final class TransferFunction implements DoubleFunction {
    /**
     * Kind 0 selects Rgb.g, 1 selects Rgb.e, 2 selects Rgb.d, and any other value selects Rgb.i.
     * The parameters are passed first and the input value second.
     */
    public final int kind;
    public final TransferParameters parameters;

    public TransferFunction(TransferParameters transferParameters, int i) {
        this.kind = i;
        this.parameters = transferParameters;
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public final double invoke(double d) {
        int i = this.kind;
        TransferParameters transferParameters = this.parameters;
        switch (i) {
            case 0:
                return Rgb.g(transferParameters, d);
            case 1:
                return Rgb.e(transferParameters, d);
            case 2:
                return Rgb.d(transferParameters, d);
            default:
                return Rgb.i(transferParameters, d);
        }
    }
}
