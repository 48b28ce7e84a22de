/*
 * Static helpers that read straight from android.graphics.ColorSpace: enum positions of a few
 * named color spaces as ints, and the range of a color space's first component.
 */
package com.dp.smartscanner;

import android.graphics.ColorSpace;

public final class ColorSpaceIds {
    /**
     * Each id is the enum ordinal, so it follows the declaration order of ColorSpace.Named rather
     * than any fixed constant.
     */
    public static int acesCgId() {
        return ColorSpace.Named.ACESCG.ordinal();
    }

    public static int acesId() {
        return ColorSpace.Named.ACES.ordinal();
    }

    public static int adobeRgbId() {
        return ColorSpace.Named.ADOBE_RGB.ordinal();
    }

    public static int bt2020Id() {
        return ColorSpace.Named.BT2020.ordinal();
    }

    public static int bt709Id() {
        return ColorSpace.Named.BT709.ordinal();
    }

    public static int cieLabId() {
        return ColorSpace.Named.CIE_LAB.ordinal();
    }

    /**
     * This covers component 0 only. In CIE Lab, for example, the other two components have a
     * different range from the first.
     */
    public static float maxComponent(ColorSpace colorSpace) {
        return colorSpace.getMaxValue(0);
    }

    public static float minComponent(ColorSpace colorSpace) {
        return colorSpace.getMinValue(0);
    }
}
