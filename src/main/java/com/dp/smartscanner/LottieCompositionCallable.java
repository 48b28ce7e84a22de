/*
 * Loads a Lottie composition from a raw resource synchronously when called, so the work runs on
 * whatever thread calls it, such as a background executor. Whether the result is cached depends on
 * the view's cacheComposition flag, read at call time rather than at construction.
 */
package com.dp.smartscanner;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;

import java.util.concurrent.Callable;

public final class LottieCompositionCallable implements Callable {
   public final LottieAnimationView view;
   public final int rawRes;

   public LottieCompositionCallable(LottieAnimationView view, int rawRes) {
      this.view = view;
      this.rawRes = rawRes;
   }

   @Override
   public final Object call() {
      LottieAnimationView view = this.view;
      boolean cacheComposition = view.cacheComposition;
      int rawRes = this.rawRes;
      // With caching on, the key is built from the context and the resource id, so repeat loads of
      // the same resource can share a composition; passing a null key skips the cache.
      if (cacheComposition) {
         Context context = view.getContext();
         return LottieCompositionFactory.fromRawResSync(context, rawRes, LottieCompositionFactory.rawResCacheKey(context, rawRes));
      }
      return LottieCompositionFactory.fromRawResSync(view.getContext(), rawRes, null);
   }
}
