/*
 * Defers work to an executor: when run, it reads the context in the CameraX field i and submits a
 * new androidx.camera.core.c task built from the CameraX, that context, the executor, the
 * completer and the stored long.
 */
package com.dp.smartscanner;

import android.content.Context;

import androidx.camera.core.CameraX;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Executor;

public final class CameraXInitRunnable implements Runnable {
    public final CameraX cameraX;
    public final Executor executor;
    public final long time;
    public final CallbackToFutureAdapter.Completer completer;

    public CameraXInitRunnable(CameraX cameraX, Executor executor, long l, CallbackToFutureAdapter.Completer completer) {
        this.cameraX = cameraX;
        this.executor = executor;
        this.time = l;
        this.completer = completer;
    }

    @Override
    public final void run() {
        // The context is read at the moment run executes, not at construction, so it reflects the
        // CameraX state at that time.
        Context context = this.cameraX.i;
        this.executor.execute(new androidx.camera.core.c(this.cameraX, context, this.executor, this.completer, this.time));
    }
}
