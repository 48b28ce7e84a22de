package com.dp.smartscanner.activity;

import kotlin.jvm.functions.Function0;

/**
 * Holds no state; each invoke delegates with no arguments.
 */
public final class NewMainCreateAction implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return NewMainActivity$onCreate$1.invoke$lambda$2();
    }
}
