/*
 * Adapts three kinds of back handler to the platform back-invoked callback. The constructor's kind
 * picks how the stored object is called: 0 a Material back handler, 1 a Kotlin no-argument
 * function, and any other value a Runnable.
 */
package com.dp.smartscanner;

import android.window.OnBackInvokedCallback;

import androidx.activity.OnBackPressedDispatcher;

import com.google.android.material.motion.MaterialBackHandler;

import kotlin.jvm.functions.Function0;

public final class BackInvokedCallbackAdapter implements OnBackInvokedCallback {
    public final int kind;
    public final Object obj;

    public BackInvokedCallbackAdapter(Object obj, int kind) {
        this.kind = kind;
        this.obj = obj;
    }

    @Override // android.window.OnBackInvokedCallback
    public final void onBackInvoked() {
        // The kind is not checked against the object's type when the adapter is built. A
        // mismatched pair throws ClassCastException only when back is invoked.
        switch (this.kind) {
            case 0:
                ((MaterialBackHandler) this.obj).handleBackInvoked();
                return;
            case 1:
                ((Function0) this.obj).invoke();
                return;
            default:
                ((Runnable) this.obj).run();
                return;
        }
    }
}
