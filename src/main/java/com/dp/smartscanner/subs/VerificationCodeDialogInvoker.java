/*
 * Kotlin no-argument function object that reports the verification code dialog closed and returns
 * Unit.
 */
package com.dp.smartscanner.subs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VerificationCodeDialogInvoker implements Function0 {

    @Override
    public final Object invoke() {
        VerificationCodeResultHandlerKt.onVerificationDialogClosed();
        return Unit.INSTANCE;
    }
}
