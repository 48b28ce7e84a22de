/*
 * Runs one stored Function0 through one of three static helpers chosen by the type given at
 * construction. Types 0 and 1 have their own cases, and every other value uses the ViewKt helper.
 */
package com.dp.smartscanner;

import androidx.compose.ui.viewinterop.AndroidViewHolder;
import androidx.core.view.ViewKt;

import com.permissionx.guolindev.request.InvisibleFragment;

import kotlin.jvm.functions.Function0;

public final class ActionRunnable implements Runnable {
    /**
     * Fixed at construction, so one instance always takes the same branch.
     */
    public final int type;
    public final Function0 action;

    public ActionRunnable(Function0 function0, int i) {
        this.type = i;
        this.action = function0;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                AndroidViewHolder.a(this.action);
                return;
            case 1:
                InvisibleFragment.b(this.action);
                return;
            default:
                ViewKt.a(this.action);
                return;
        }
    }
}
