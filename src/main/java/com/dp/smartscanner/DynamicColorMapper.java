/*
 * Maps a DynamicScheme argument to a value chosen by the index set at construction. apply casts
 * its argument to DynamicScheme before branching, so an argument of another type throws
 * ClassCastException whatever the index. Index 5 builds a new DynamicColor and index 15 returns
 * MaterialDynamicColors.c(). The scheme is passed on only in index 12 and the default branch.
 */
package com.dp.smartscanner;

import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorMapper implements Function {
    /**
     * Branch selector. Values 0 through 28 have their own branches, and everything else, negative
     * included, reaches the default branch.
     */
    public final int index;

    public DynamicColorMapper(int index) {
        this.index = index;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        int index = this.index;
        DynamicScheme scheme = (DynamicScheme) obj;
        switch (index) {
            case 0:
                return null;
            case 1:
                return null;
            case 2:
                throw null;
            case 3:
                return null;
            case 4:
                throw null;
            case 5:
                // Index 5 creates a fresh DynamicColor on each call, named "background". It takes
                // SchemeFunction instances 28 and 29 as its two function arguments, true as the
                // flag, and null for the last three arguments.
                return new DynamicColor("background", new SchemeFunction(28), new SchemeFunction(29), true, null, null, null);
            case 6:
                return null;
            case 7:
                throw null;
            case 8:
                return null;
            case 9:
                throw null;
            case 10:
                return null;
            case 11:
                throw null;
            case 12:
                MaterialDynamicColors.e(scheme);
                throw null;
            case 13:
                return null;
            case 14:
                throw null;
            case 15:
                // Index 15 returns whatever MaterialDynamicColors.c() yields, without reading the
                // scheme.
                return MaterialDynamicColors.c();
            case 16:
                return null;
            case 17:
                throw null;
            case 18:
                return null;
            case 19:
                throw null;
            case 20:
                return null;
            case 21:
                return null;
            case 22:
                return null;
            case 23:
                throw null;
            case 24:
                return null;
            case 25:
                throw null;
            case 26:
                return null;
            case 27:
                throw null;
            case 28:
                return null;
            default:
                MaterialDynamicColors.e(scheme);
                throw null;
        }
    }

    public DynamicColorMapper(MaterialDynamicColors materialDynamicColors, int index) {
        this.index = index;
    }
}
