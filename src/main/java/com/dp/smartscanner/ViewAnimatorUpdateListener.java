/*
 * Forwards each ValueAnimator frame for one view to a ViewExtensionsKt handler. Type 0 calls the
 * expand update handler and any other value the collapse one, so an instance built for one
 * direction never runs the other's code.
 */
package com.dp.smartscanner;

import android.animation.ValueAnimator;
import android.view.View;

import com.dp.smartscanner.utils.extensions.ViewExtensionsKt;

public final class ViewAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final View view;

    public ViewAnimatorUpdateListener(int type, View view) {
        this.type = type;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.type) {
            case 0:
                ViewExtensionsKt.onExpandAnimationUpdate(this.view, valueAnimator);
                return;
            default:
                ViewExtensionsKt.onCollapseAnimationUpdate(this.view, valueAnimator);
                return;
        }
    }
}
