/*
 * Picks one of seven Compose easing curves by kind and delegates transform to it, so a single
 * class stands in for several Easing instances.
 */
package com.dp.smartscanner;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingFunctionsKt;
import androidx.compose.animation.core.EasingKt;

public final class EasingSelector implements Easing {
    /**
     * Kinds 0 to 5 map to EasingFunctionsKt helpers a, d, c, b, f and e, in that order. Any other
     * value, including a negative one, uses EasingKt.a.
     */
    public final int kind;

    public EasingSelector(int i) {
        this.kind = i;
    }

    @Override // androidx.compose.animation.core.Easing
    public final float transform(float f) {
        switch (this.kind) {
            case 0:
                return EasingFunctionsKt.a(f);
            case 1:
                return EasingFunctionsKt.d(f);
            case 2:
                return EasingFunctionsKt.c(f);
            case 3:
                return EasingFunctionsKt.b(f);
            case 4:
                return EasingFunctionsKt.f(f);
            case 5:
                return EasingFunctionsKt.e(f);
            default:
                return EasingKt.a(f);
        }
    }
}
