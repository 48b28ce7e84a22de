/*
 * Turns a stored target into a Choreographer frame callback. Type 0 runs it as a plain Runnable
 * and ignores the frame time. Type 1 passes the Runnable and the frame time to a
 * TextInputServiceAndroid_androidKt helper, and any other type passes a continuation and the frame
 * time to a HandlerDispatcherKt helper.
 */
package com.dp.smartscanner;

import android.view.Choreographer;

import androidx.compose.ui.text.input.TextInputServiceAndroid_androidKt;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.android.HandlerDispatcherKt;

public final class FrameCallbackRunner implements Choreographer.FrameCallback {
    public final int type;
    /**
     * Must be a Runnable for types 0 and 1 and a CancellableContinuation otherwise, or doFrame
     * throws ClassCastException.
     */
    public final Object target;

    public FrameCallbackRunner(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void doFrame(long j) {
        switch (this.type) {
            case 0:
                ((Runnable) this.target).run();
                return;
            case 1:
                TextInputServiceAndroid_androidKt.a((Runnable) this.target, j);
                return;
            default:
                HandlerDispatcherKt.a((CancellableContinuation) this.target, j);
                return;
        }
    }
}
