/*
 * Routes ValueAnimator frame updates to one of several targets, chosen by an integer case id fixed
 * at construction. The first constructor stores any Drawable.Callback with a caller-chosen id. The
 * second always uses id 2, keeps only the listener and ignores the view. On each update the stored
 * target is cast to the type its case expects, so a mismatched id and target fails with
 * ClassCastException on the first frame.
 */
package com.dp.smartscanner;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.view.ViewPropertyAnimatorUpdateListener;

import com.airbnb.lottie.AsyncUpdates;
import com.airbnb.lottie.L;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.CompositionLayer;
import com.dp.smartscanner.weight.FocusView;
import com.dp.smartscanner.weight.XuanzPayFlashView;

public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    public final int caseId;
    public final Object target;

    public AnimatorUpdateDispatcher(Drawable.Callback callback, int i) {
        this.caseId = i;
        this.target = callback;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Object obj = this.target;
        // Id 0 scales a FocusView, 1 redraws a LottieDrawable, 2 notifies a
        // ViewPropertyAnimatorUpdateListener, and every other id drives a XuanzPayFlashView.
        switch (this.caseId) {
            case 0:
                FocusView.updateScaleFactor((FocusView) obj, valueAnimator);
                return;
            case 1:
                boolean staticFlag = LottieDrawable.V;
                LottieDrawable lottieDrawable = (LottieDrawable) obj;
                AsyncUpdates asyncUpdates = lottieDrawable.P;
                // A null P falls back to L.a before the ENABLED comparison.
                if (asyncUpdates == null) {
                    asyncUpdates = L.a;
                }
                boolean asyncEnabled = asyncUpdates == AsyncUpdates.ENABLED;
                // With ENABLED the frame is only invalidated; otherwise the composition layer s is
                // given b.d() directly, and a null layer makes the update do nothing.
                if (asyncEnabled) {
                    lottieDrawable.invalidateSelf();
                    return;
                }
                CompositionLayer compositionLayer = lottieDrawable.s;
                if (compositionLayer != null) {
                    compositionLayer.s(lottieDrawable.b.d());
                    return;
                }
                return;
            case 2:
                ((ViewPropertyAnimatorUpdateListener) obj).a();
                return;
            default:
                int i = XuanzPayFlashView.DEFAULT_VALUE;
                XuanzPayFlashView xuanzPayFlashView = (XuanzPayFlashView) obj;
                // getClass() serves as a null check, throwing NullPointerException before the
                // field write if the target is null.
                xuanzPayFlashView.getClass();
                // The animator must produce Integer values, for example from ValueAnimator.ofInt;
                // Float values throw ClassCastException here.
                xuanzPayFlashView.animatedValue = (Integer) valueAnimator.getAnimatedValue();
                xuanzPayFlashView.invalidate();
                return;
        }
    }

    /**
     * The view argument is not stored anywhere.
     */
    public AnimatorUpdateDispatcher(ViewPropertyAnimatorUpdateListener viewPropertyAnimatorUpdateListener, View view) {
        this.caseId = 2;
        this.target = viewPropertyAnimatorUpdateListener;
    }
}
