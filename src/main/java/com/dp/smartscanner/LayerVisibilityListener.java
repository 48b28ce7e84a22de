/*
 * On each animation value change, sets the layer's x flag to whether r.m() equals exactly 1.0f. o
 * is asked to invalidate itself only when that flag flips, so unchanged results cause no
 * invalidation.
 */
package com.dp.smartscanner;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.layer.BaseLayer;

public final class LayerVisibilityListener implements BaseKeyframeAnimation.AnimationListener {
    public final BaseLayer layer;

    public LayerVisibilityListener(BaseLayer baseLayer) {
        this.layer = baseLayer;
    }

    @Override // com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation.AnimationListener
    public final void onValueChanged() {
        BaseLayer baseLayer = this.layer;
        // The comparison uses exact float equality, so 0.999f counts as false.
        boolean z = baseLayer.r.m() == 1.0f;
        if (z != baseLayer.x) {
            baseLayer.x = z;
            baseLayer.o.invalidateSelf();
        }
    }
}
