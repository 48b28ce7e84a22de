/*
 * Builds the attach step for a CallbackToFutureAdapter future. It hands the Completer to the
 * caller through a shared AtomicReference and returns a debug tag made from the stored name plus a
 * kind-specific suffix. The caller reads the reference after the future is created so it can
 * complete it later.
 */
package com.dp.smartscanner;


import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.atomic.AtomicReference;

public final class CompleterResolver implements CallbackToFutureAdapter.Resolver {
    public final int kind;
    public final String name;
    /**
     * Every attach writes to this reference whatever the kind, so it holds only the most recently
     * attached completer.
     */
    public final AtomicReference completerReference;

    public CompleterResolver(AtomicReference atomicReference, String str, int kind) {
        this.kind = kind;
        this.completerReference = atomicReference;
        this.name = str;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // For example, name "camera" with kind 1 yields "camera-status". Kind 0 appends
        // "-cancellation", and any other kind appends "-Surface".
        switch (this.kind) {
            case 0:
                this.completerReference.set(completer);
                StringBuilder sb = new StringBuilder();
                sb.append(this.name);
                sb.append("-cancellation");
                return sb.toString();
            case 1:
                this.completerReference.set(completer);
                StringBuilder sb2 = new StringBuilder();
                sb2.append(this.name);
                sb2.append("-status");
                return sb2.toString();
            default:
                this.completerReference.set(completer);
                StringBuilder sb3 = new StringBuilder();
                sb3.append(this.name);
                sb3.append("-Surface");
                return sb3.toString();
        }
    }
}
