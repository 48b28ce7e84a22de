/*
 * Runnable with two jobs on a LottieDrawable. Kind 0 asks the drawable's callback to redraw it.
 * Any other kind pushes the progress from b.d() into the composition layer on the calling thread,
 * then posts a kind-0 instance to the main looper when LottieDrawable.V and the drawable's O field
 * are both true. This is how the update path schedules the redraw path.
 */
package com.dp.smartscanner;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.CompositionLayer;

import java.util.concurrent.Semaphore;

public final class LottieRedrawRunnable implements Runnable {
    public final int kind;
    public final LottieDrawable drawable;

    public LottieRedrawRunnable(LottieDrawable lottieDrawable, int i) {
        this.kind = i;
        this.drawable = lottieDrawable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                LottieDrawable lottieDrawable = this.drawable;
                boolean flag = LottieDrawable.V;
                Drawable.Callback callback = lottieDrawable.getCallback();
                // A drawable with no callback set has nothing to notify, so the redraw request is
                // skipped.
                if (callback != null) {
                    callback.invalidateDrawable(lottieDrawable);
                    return;
                }
                return;
            default:
                LottieDrawable lottieDrawable2 = this.drawable;
                Semaphore semaphore = lottieDrawable2.Q;
                CompositionLayer compositionLayer = lottieDrawable2.s;
                // With no composition layer there is nothing to update, so the method returns
                // before touching the semaphore Q.
                if (compositionLayer == null) {
                    return;
                }
                // The layer update runs between acquiring and releasing Q. The finally block runs
                // on every exit from the try, including the early returns.
                try {
                    semaphore.acquire();
                    compositionLayer.s(lottieDrawable2.b.d());
                    if (LottieDrawable.V && lottieDrawable2.O) {
                        // The Handler and the kind-0 runnable are created on first use and cached
                        // in R and S, so later updates reuse the same pair.
                        if (lottieDrawable2.R == null) {
                            lottieDrawable2.R = new Handler(Looper.getMainLooper());
                            lottieDrawable2.S = new LottieRedrawRunnable(lottieDrawable2, 0);
                        }
                        lottieDrawable2.R.post(lottieDrawable2.S);
                    }
                    return;
                } catch (InterruptedException unused) {
                    return;
                } finally {
                    semaphore.release();
                }
        }
    }
}
