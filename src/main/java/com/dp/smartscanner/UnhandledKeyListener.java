/*
 * Adapts a ViewCompat.OnUnhandledKeyEventListenerCompat to the platform
 * View.OnUnhandledKeyEventListener so that it can be registered on a view directly.
 */
package com.dp.smartscanner;

import android.view.KeyEvent;
import android.view.View;

import androidx.core.view.ViewCompat;

public final class UnhandledKeyListener implements View.OnUnhandledKeyEventListener {
    /**
     * Its boolean result is returned as is, so returning true there marks the key event as
     * consumed.
     */
    public final ViewCompat.OnUnhandledKeyEventListenerCompat listener;

    public UnhandledKeyListener(ViewCompat.OnUnhandledKeyEventListenerCompat onUnhandledKeyEventListenerCompat) {
        this.listener = onUnhandledKeyEventListenerCompat;
    }

    @Override // android.view.View.OnUnhandledKeyEventListener
    public final boolean onUnhandledKeyEvent(View view, KeyEvent keyEvent) {
        // The view and the key event go to the wrapped listener unchanged.
        return this.listener.onUnhandledKeyEvent(view, keyEvent);
    }
}
