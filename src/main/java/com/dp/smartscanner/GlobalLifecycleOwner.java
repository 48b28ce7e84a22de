/*
 * LifecycleOwner whose lifecycle is taken from the static GlobalLifecycle.b call on every request.
 * The class holds no state of its own.
 */
package com.dp.smartscanner;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import coil.request.GlobalLifecycle;

public final class GlobalLifecycleOwner implements LifecycleOwner {

    @Override
    public final Lifecycle getLifecycle() {
        return GlobalLifecycle.b();
    }
}
