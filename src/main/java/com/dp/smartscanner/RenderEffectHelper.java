/*
 * Static wrappers for newer graphics and view APIs: creating a blur effect, building a scroll
 * capture target, applying an effect to a RenderNode, and an unchecked cast to OutcomeReceiver.
 */
package com.dp.smartscanner;

import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.graphics.Shader;
import android.os.OutcomeReceiver;
import android.view.ScrollCaptureCallback;
import android.view.ScrollCaptureTarget;
import android.view.View;

public final class RenderEffectHelper {
    public static RenderEffect blurEffect(float radiusX, float radiusY, RenderEffect renderEffect) {
        // CLAMP repeats edge pixels beyond the bounds. The third argument is the input effect to
        // chain, and null blurs the content itself.
        return RenderEffect.createBlurEffect(radiusX, radiusY, renderEffect, Shader.TileMode.CLAMP);
    }

    public static OutcomeReceiver toOutcomeReceiver(Object obj) {
        // Nothing is checked: an argument that is not an OutcomeReceiver throws
        // ClassCastException, while null passes through.
        return (OutcomeReceiver) obj;
    }

    public static ScrollCaptureTarget newScrollCaptureTarget(View view, Rect rect, Point point, ScrollCaptureCallback scrollCaptureCallback) {
        return new ScrollCaptureTarget(view, rect, point, scrollCaptureCallback);
    }

    public static void applyRenderEffect(RenderNode renderNode, RenderEffect renderEffect) {
        // Passing null clears any effect already set on the node.
        renderNode.setRenderEffect(renderEffect);
    }
}
