/*
 * Callable that loads a Lottie composition from a named asset, with or without a cache key
 * depending on the view's j_2 flag.
 */
package com.dp.smartscanner;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;

import java.util.HashMap;
import java.util.concurrent.Callable;

public final class LottieLoadCallable implements Callable {
    public final LottieAnimationView animationView;
    public final String assetName;

    public LottieLoadCallable(LottieAnimationView lottieAnimationView, String str) {
        this.animationView = lottieAnimationView;
        this.assetName = str;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        LottieAnimationView lottieAnimationView = this.animationView;
        // When j_2 is true the key is "asset_" plus the name, for example "asset_scan.json" for
        // "scan.json"; otherwise null is passed as the key.
        boolean cached = lottieAnimationView.j_2;
        String str = this.assetName;
        if (cached) {
            // The view's context is read when the task runs, not when the Callable is built.
            Context context = lottieAnimationView.getContext();
            HashMap compositionCache = LottieCompositionFactory.a;
            return LottieCompositionFactory.b(context, str, "asset_" + str);
        }
        return LottieCompositionFactory.b(lottieAnimationView.getContext(), str, null);
    }
}
