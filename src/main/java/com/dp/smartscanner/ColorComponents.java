/*
 * Reads single channels from an android.graphics.Color by component index, using 0 for red, 1 for
 * green and 2 for blue, as laid out in an RGB color space.
 */
package com.dp.smartscanner;

import android.graphics.Color;

public final class ColorComponents {

    public static float red(Color color) {
        return color.getComponent(0);
    }

    public static float blue(Color color) {
        return color.getComponent(2);
    }

    public static float green(Color color) {
        return color.getComponent(1);
    }
}
