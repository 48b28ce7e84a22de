package com.dp.smartscanner.subs;

import kotlin.jvm.functions.Function0;

/**
 * Lets Kotlin code call onVerificationDialogClosed as a no-argument function and returns its
 * result.
 */
public final class VerificationCodeDialogInvoker implements Function0 {

    @Override
    public final Object invoke() {
        return SubsActivity$showVerificationCodeDialog$1$1.onVerificationDialogClosed();
    }
}
