/*
 * Consumes a SurfaceRequest.Result in one of two ways chosen by index: index 0 logs and calls a()
 * on the held androidx.camera.view.c if present; any other index completes the held future with
 * the result.
 */
package com.dp.smartscanner;

import androidx.camera.core.Logger;
import androidx.camera.core.SurfaceRequest;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.Consumer;

// 合并的 lambda 类：按序号分派 Surface 结果

public final class SurfaceResultConsumer implements Consumer {
    public final int index;
    public final Object target;

    public SurfaceResultConsumer(final Object target, final int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void accept(final Object o) {
        switch (this.index) {
            case 0: {
                // The cast checks the type only; the result's contents are not used further on
                // this path.
                final SurfaceRequest.Result result = (SurfaceRequest.Result) o;
                Logger.a("SurfaceViewImpl", "Safe to release surface.");
                final androidx.camera.view.c callback = (androidx.camera.view.c) this.target;
                // On this path the target may be null; the default path needs a non-null
                // completer.
                if (callback != null) {
                    callback.a();
                }
                break;
            }
            default: {
                ((CallbackToFutureAdapter.Completer) this.target).set((SurfaceRequest.Result) o);
            }
        }
    }
}
