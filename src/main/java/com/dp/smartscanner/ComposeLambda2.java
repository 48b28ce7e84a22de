/*
 * Stores the arguments of one of two composable functions and replays them when Compose calls
 * invoke with a Composer and an int. Kind 0 calls the home screen's small menu item and kind 1 the
 * search bar's bottom menu. Each call passes the stored modifier, change flags, expanded flag,
 * content lambda and defaults mask, followed by the two invoke arguments.
 */
package com.dp.smartscanner;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.dp.smartscanner.ui.compose.HomeScreenKt;
import com.dp.smartscanner.ui.compose.SearchBarKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda2 implements Function2 {
    public final int kind;
    public final int $changed;
    public final int $changed1;
    public final int $changed2;
    public final int defaultsMask;
    public final Function0 $content;
    public final boolean $expanded;
    public final Modifier $modifier;

    /**
     * Sets kind 0. With arguments (m, 3, 5, true, c, 7, 0), invoke later calls
     * restartSmallMenuItem(m, 3, 5, true, c, 7, 0, composer, n).
     */
    public ComposeLambda2(Modifier modifier, int changed, int changed1, boolean expanded, Function0 content, int changed2, int defaultsMask) {
        this.kind = 0;
        this.$modifier = modifier;
        this.$changed = changed;
        this.$changed1 = changed1;
        this.$expanded = expanded;
        this.$content = content;
        this.$changed2 = changed2;
        this.defaultsMask = defaultsMask;
    }

    /**
     * Sets kind 1. The expanded flag comes before the two change ints here, which is the only
     * thing that tells this constructor apart from the kind 0 one. Swapping the argument order
     * would select the other constructor and kind.
     */
    public ComposeLambda2(Modifier modifier, boolean expanded, int changed, int changed1, Function0 content, int changed2, int defaultsMask) {
        this.kind = 1;
        this.$modifier = modifier;
        this.$expanded = expanded;
        this.$changed = changed;
        this.$changed1 = changed1;
        this.$content = content;
        this.$changed2 = changed2;
        this.defaultsMask = defaultsMask;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                // The second argument is unboxed from Integer, so a null value throws
                // NullPointerException.
                int intValue = (Integer) obj2;
                return HomeScreenKt.restartSmallMenuItem(this.$modifier, this.$changed, this.$changed1, this.$expanded, this.$content, this.$changed2, this.defaultsMask, (Composer) obj, intValue);
            }
            // Any kind other than 0 lands here, though only 1 is ever set.
            default: {
                int intValue = (Integer) obj2;
                return SearchBarKt.bottomMenuRecompose(this.$modifier, this.$changed, this.$changed1, this.$expanded, this.$content, this.$changed2, this.defaultsMask, (Composer) obj, intValue);
            }
        }
    }
}
