/*
 * Observes lifecycle events and forwards them along one of two paths chosen by index: 0 hands the
 * LifecycleController, its Job, the owner and the event to LifecycleController.a; any other index
 * treats subject as a MenuHostHelper and argument as a MenuProvider.
 */
package com.dp.smartscanner;

import androidx.core.view.MenuHostHelper;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleController;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.Job;

// 合并的 lambda 类：按序号分派生命周期事件

public final class LifecycleCallbackObserver implements LifecycleEventObserver {
    public final int index;
    /**
     * Typed as Object so one class serves both paths; their runtime types must match the index or
     * the casts throw ClassCastException.
     */
    public final Object subject, argument;

    public LifecycleCallbackObserver(final int index, final Object subject, final Object argument) {
        this.index = index;
        this.subject = subject;
        this.argument = argument;
    }

    @Override
    public final void onStateChanged(final LifecycleOwner lifecycleOwner, final Lifecycle.Event event) {
        switch (this.index) {
            case 0: {
                LifecycleController.a((LifecycleController) this.subject, (Job) this.argument, lifecycleOwner, event);
                break;
            }
            default: {
                ((MenuHostHelper) this.subject).getClass();
                // Only ON_DESTROY calls c with the provider; every other event is ignored on this
                // path.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    ((MenuHostHelper) this.subject).c((MenuProvider) this.argument);
                }
            }
        }
    }
}
