/*
 * Maps a DynamicScheme to a result according to kind. Kind 11 returns MaterialDynamicColors.c(),
 * and the grouped kinds listed together null-check the scheme and return null. The constructor
 * that takes a MaterialDynamicColors always selects kind 11.
 */
package com.dp.smartscanner;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorMapper2 implements Function {
    public final int kind;

    public DynamicColorMapper2(int i) {
        this.kind = i;
    }

    /**
     * Any MaterialDynamicColors instance yields kind 11, so apply takes the
     * MaterialDynamicColors.c() branch.
     */
    public DynamicColorMapper2(MaterialDynamicColors colors) {
        this.kind = 11;
    }

    @Override
    public final Object apply(Object scheme) {
        switch (kind) {
            case 0:
                MaterialDynamicColors.e((DynamicScheme) scheme);
                throw null;
            case 2:
                MaterialDynamicColors.e((DynamicScheme) scheme);
                throw null;
            case 1:
            case 3:
            case 5:
            case 7:
            case 9:
            case 12:
            case 13:
            case 14:
            case 15:
            case 17:
            case 19:
            case 21:
            case 24:
            case 26:
            case 28:
                ((DynamicScheme) scheme).getClass();
                return null;
            case 4:
            case 6:
            case 8:
            case 10:
            case 16:
            case 18:
            case 20:
            case 22:
            case 23:
            case 25:
            case 27:
                throw null;
            case 11:
                return MaterialDynamicColors.c();
            default:
                throw null;
        }
    }
}
