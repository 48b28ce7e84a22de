/*
 * Supplies saved-state bundles to a SavedStateRegistry for five owner types. It casts the stored
 * owner according to kind and returns the bundle that owner's helper builds. Owner and kind are
 * fixed at construction, so a provider registered under a key always saves the same owner.
 */
package com.dp.smartscanner;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.compose.ui.platform.DisposableSaveableStateRegistry_androidKt;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.SavedStateHandle;
import androidx.savedstate.SavedStateRegistry;

public final class StateSaver implements SavedStateRegistry.SavedStateProvider {
    public final int kind;
    /**
     * The owner is cast on each save: 0 to ComponentActivity, 1 to SaveableStateRegistry, 2 to
     * FragmentActivity, 3 to FragmentManager (whose b0 is called directly), and any other value to
     * SavedStateHandle. A mismatch fails only when state is saved.
     */
    public final Object owner;

    public StateSaver(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override // androidx.savedstate.SavedStateRegistry.SavedStateProvider
    public final Bundle saveState() {
        Bundle bundle;
        int i = this.kind;
        Object obj = this.owner;
        switch (i) {
            case 0:
                return ComponentActivity.b((ComponentActivity) obj);
            case 1:
                return DisposableSaveableStateRegistry_androidKt.a((SaveableStateRegistry) obj);
            case 2:
                return FragmentActivity.f((FragmentActivity) obj);
            case 3:
                return ((FragmentManager) obj).b0();
            default:
                bundle = SavedStateHandle.a((SavedStateHandle) obj);
                return bundle;
        }
    }
}
