/*
 * Lottie result listener that removes one key from the static map LottieCompositionFactory.a and
 * marks completion. It does this the same way whether the load succeeded or failed.
 */
package com.dp.smartscanner;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class LottieCacheCleaner implements LottieListener {
    public final int kind;
    public final String cacheKey;
    /**
     * Set to true when either listener kind fires, so any code holding the same AtomicBoolean can
     * see that the task has finished.
     */
    public final AtomicBoolean completed;

    /**
     * Kind 0 expects a LottieComposition result and any other kind a Throwable. Only the cast
     * differs between them.
     */
    public LottieCacheCleaner(String str, AtomicBoolean atomicBoolean, int i) {
        this.kind = i;
        this.cacheKey = str;
        this.completed = atomicBoolean;
    }

    @Override
    public final void onResult(Object obj) {
        switch (this.kind) {
            case 0:
                LottieComposition lottieComposition = (LottieComposition) obj;
                HashMap hashMap = LottieCompositionFactory.a;
                hashMap.remove(this.cacheKey);
                this.completed.set(true);
                // LottieCompositionFactory.j(true) runs only when this removal empties the map.
                // With two entries before removal, one is left and the call is skipped.
                if (hashMap.size() == 0) {
                    LottieCompositionFactory.j(true);
                    return;
                }
                return;
            default:
                Throwable th = (Throwable) obj;
                HashMap hashMap2 = LottieCompositionFactory.a;
                hashMap2.remove(this.cacheKey);
                this.completed.set(true);
                if (hashMap2.size() == 0) {
                    LottieCompositionFactory.j(true);
                    return;
                }
                return;
        }
    }
}
