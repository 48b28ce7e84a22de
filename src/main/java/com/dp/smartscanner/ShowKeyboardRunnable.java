/*
 * Runs one deferred action on a stored view, chosen by kind. Kinds 0 and 2 both show the soft
 * keyboard for the view, and kind 1 calls onFadeOutEnd.
 */
package com.dp.smartscanner;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import com.dp.smartscanner.utils.extensions.ViewExtensionsKt;

public final class ShowKeyboardRunnable implements Runnable {
    public final int kind;
    public final View view;

    public ShowKeyboardRunnable(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            // Kind 0 looks up the input method service through the view's context and passes flags
            // 0.
            case 0:
                ((InputMethodManager) this.view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(this.view, 0);
                return;
            case 1:
                ViewExtensionsKt.onFadeOutEnd(this.view);
                return;
            // Any kind above 1 uses ContextCompat for the lookup and passes SHOW_IMPLICIT instead
            // of 0.
            default:
                ContextCompat.getSystemService(this.view.getContext(), InputMethodManager.class).showSoftInput(this.view, InputMethodManager.SHOW_IMPLICIT);
                return;
        }
    }
}
