/*
 * Forwards each lifecycle event, together with its owner, to one of three static handlers chosen
 * by index: 0 to Lifecycle.a with a MutableStateFlow, 1 to SavedStateRegistry.a with the registry,
 * anything else to ViewCompositionStrategy_androidKt.a with an AbstractComposeView.
 */
package com.dp.smartscanner;

import androidx.compose.ui.platform.AbstractComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy_androidKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistry;

import kotlinx.coroutines.flow.MutableStateFlow;

// 合并的 lambda 类：按序号分派生命周期事件
public final class LifecycleDispatchObserver implements LifecycleEventObserver {
    public final int index;
    /**
     * Held as Object and cast at dispatch time, so a type that does not match the index throws
     * ClassCastException on the first event, not at construction.
     */
    public final Object target;

    public LifecycleDispatchObserver(final Object target, final int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onStateChanged(final LifecycleOwner lifecycleOwner, final Lifecycle.Event event) {
        // No event is filtered here; every event reaches the selected handler.
        switch (this.index) {
            case 0: {
                Lifecycle.a((MutableStateFlow) this.target, lifecycleOwner, event);
                break;
            }
            case 1: {
                SavedStateRegistry.a((SavedStateRegistry) this.target, lifecycleOwner, event);
                break;
            }
            default: {
                ViewCompositionStrategy_androidKt.a((AbstractComposeView) this.target, lifecycleOwner, event);
            }
        }
    }
}
