package com.dp.smartscanner.activity;

import kotlin.jvm.functions.Function0;

/**
 * Holds no state; each invoke returns the main pager's page count.
 */
public final class NewMainCreateAction implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return NewMainActivity.getPageCount();
    }
}
