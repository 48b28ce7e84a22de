package com.dp.smartscanner;

import android.content.Context;

import com.airbnb.lottie.L;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;
import com.airbnb.lottie.model.LottieCompositionCache;
import com.airbnb.lottie.network.DefaultLottieNetworkFetcher;
import com.airbnb.lottie.network.NetworkCache;
import com.airbnb.lottie.network.NetworkFetcher;

import java.util.HashMap;
import java.util.concurrent.Callable;

/**
 * Loads a Lottie composition on the calling thread, either by fetching it from a URL (code 0) or
 * through a LottieCompositionFactory helper (any other code). The network path first makes sure
 * one shared fetcher and one shared network cache exist, creating them under class-level locks the
 * first time. It then fetches synchronously and stores a successful composition in the shared
 * composition cache under the given key.
 */
public final class LottieFetchCallable implements Callable {
   public final int type;
   public final Context context;
   public final String path;
   /**
    * May be null, in which case the fetched composition is not added to the composition cache.
    */
   public final String cacheKey;

   public LottieFetchCallable(Context context, int type, String path, String cacheKey) {
      this.type = type;
      this.context = context;
      this.path = path;
      this.cacheKey = cacheKey;
   }

   @Override
   public final Object call() {
      switch (this.type) {
         case 0: {
            Context context = this.context;
            String url = this.path;
            String cacheKey = this.cacheKey;
            HashMap taskCache = LottieCompositionFactory.taskCache;
            // Lazily creates the shared network fetcher and its cache.
            NetworkFetcher fetcher = L.networkFetcher;
            // Double-checked creation: the unlocked read skips locking once the fetcher exists,
            // and the second read inside the lock stops two threads from both building one.
            if (fetcher == null) {
               synchronized (NetworkFetcher.class) {
                  fetcher = L.networkFetcher;
                  if (fetcher == null) {
                     // The application context is used so the long-lived cache provider doesn't
                     // keep an activity context alive.
                     Context applicationContext = context.getApplicationContext();
                     NetworkCache cache = L.networkCache;
                     if (cache == null) {
                        synchronized (NetworkCache.class) {
                           cache = L.networkCache;
                           if (cache == null) {
                              ContextLambda provider = new ContextLambda(applicationContext, 11);
                              cache = new NetworkCache(provider);
                              L.networkCache = cache;
                           }
                        }
                     }
                     // The cache has to exist by this point because the fetcher is constructed
                     // around it.
                     DefaultLottieNetworkFetcher defaultFetcher = new DefaultLottieNetworkFetcher();
                     fetcher = new NetworkFetcher(cache, defaultFetcher);
                     L.networkFetcher = fetcher;
                  }
               }
            }
            LottieResult<LottieComposition> result = fetcher.fetchSync(context, url, cacheKey);
            if (cacheKey != null) {
               LottieComposition composition = result.value;
               // A failed fetch carries no composition, so nothing is cached, but the result is
               // still returned to the caller.
               if (composition != null) {
                  LottieCompositionCache.INSTANCE.cache.put(cacheKey, composition);
               }
            }
            return result;
         }
         default:
            return LottieCompositionFactory.b(this.context, this.path, this.cacheKey);
      }
   }
}
