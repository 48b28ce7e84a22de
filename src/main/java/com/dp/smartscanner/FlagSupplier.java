/*
 * Zero-argument Kotlin function that passes a captured boolean to a handleFlag method and returns
 * its result.
 */
package com.dp.smartscanner;

import com.dp.smartscanner.activity.MainActivity;
import com.dp.smartscanner.ui.compose.HomeScreenKt;

import kotlin.jvm.functions.Function0;

public final class FlagSupplier implements Function0 {
    /**
     * 0 calls HomeScreenKt.handleFlag. Any other value calls MainActivity.handleFlag.
     */
    public final int kind;
    public final boolean flag;

    public FlagSupplier(boolean flag, int kind) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return HomeScreenKt.handleFlag(this.flag);
            default:
                return MainActivity.handleFlag(this.flag);
        }
    }
}
