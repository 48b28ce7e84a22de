/*
 * Static pass-throughs to android.graphics.RenderNode, plus two view inspector helpers, so callers
 * can create and configure render nodes from one place. The factories create nodes with the debug
 * names "Compose", "graphicsLayer", "OffscreenLayer.main" and "OffscreenLayer.shadow"; each call
 * returns a new node. RenderNode needs API level 29, and no method checks the level or its
 * arguments.
 */
package com.dp.smartscanner;

import android.graphics.Paint;
import android.graphics.RenderNode;
import android.view.inspector.InspectionCompanion;
import android.view.inspector.PropertyMapper;

public final class RenderNodeHelper {
    public static RenderNode createComposeRenderNode() {
        return new RenderNode("Compose");
    }

    public static void enableCompositingLayer(final RenderNode renderNode) {
        // A null paint means the layer is composited without a custom paint.
        renderNode.setUseCompositingLayer(true, null);
    }

    public static void offsetLeftRight(final RenderNode renderNode, final int n) {
        // Moves left and right edges by n pixels together, so the width stays the same; the
        // platform call's boolean result is dropped.
        renderNode.offsetLeftAndRight(n);
    }

    public static void disableCompositingLayer(final RenderNode renderNode) {
        // Same effect as the two-argument overload called with a null paint.
        renderNode.setUseCompositingLayer(false, null);
    }

    public static void offsetTopBottom(final RenderNode renderNode, final int n) {
        renderNode.offsetTopAndBottom(n);
    }

    public static void setTranslationX(RenderNode renderNode, float f) {
        renderNode.setTranslationX(f);
    }

    public static void setRotationY(RenderNode renderNode, float f) {
        renderNode.setRotationY(f);
    }

    public static void setRotationZ(RenderNode renderNode, float f) {
        renderNode.setRotationZ(f);
    }

    public static void setTranslationY(RenderNode renderNode, float f) {
        renderNode.setTranslationY(f);
    }

    public static RenderNode createOffscreenLayer() {
        return new RenderNode("OffscreenLayer.main");
    }

    public static void disableClipToBounds(RenderNode renderNode) {
        renderNode.setClipToBounds(false);
    }

    public static void setElevation(RenderNode renderNode, float f) {
        renderNode.setElevation(f);
    }

    public static int mapIconPadding(PropertyMapper propertyMapper) {
        // Maps the Material library's iconPadding attribute and returns the id the mapper assigns,
        // which the caller keeps to write the value later.
        return propertyMapper.mapInt("iconPadding", com.google.android.material.R.attr.iconPadding);
    }

    public static RenderNode createGraphicsLayer() {
        return new RenderNode("graphicsLayer");
    }

    public static RenderNode createOffscreenShadowLayer() {
        return new RenderNode("OffscreenLayer.shadow");
    }

    public static InspectionCompanion.UninitializedPropertyMapException createUninitializedPropertyMapException() {
        // Only creates the exception; the caller decides whether to throw it.
        return new InspectionCompanion.UninitializedPropertyMapException();
    }

    public static void disableOverlappingRendering(RenderNode renderNode) {
        // Marks the content as non-overlapping, which lets the renderer skip an offscreen buffer
        // when alpha is applied.
        renderNode.setHasOverlappingRendering(false);
    }

    public static void setAmbientShadowColor(RenderNode renderNode, int i) {
        renderNode.setAmbientShadowColor(i);
    }

    public static void setPosition(RenderNode renderNode, int left, int top, int right, int bottom) {
        // Bounds are in pixels, so width is right minus left: left 10, top 20, right 110, bottom
        // 70 gives a 100 by 50 node.
        renderNode.setPosition(left, top, right, bottom);
    }

    public static void disableCompositingLayer(RenderNode renderNode, Paint paint) {
        renderNode.setUseCompositingLayer(false, paint);
    }

    public static void resetPivot(RenderNode renderNode) {
        // Discards any pivot set with setPivotX or setPivotY and returns to the default centered
        // pivot.
        renderNode.resetPivot();
    }

    public static void setPivotX(RenderNode renderNode, float f) {
        renderNode.setPivotX(f);
    }

    public static void setPivotY(RenderNode renderNode, float f) {
        renderNode.setPivotY(f);
    }

    public static void setRotationX(RenderNode renderNode, float f) {
        renderNode.setRotationX(f);
    }

    public static void setScaleY(RenderNode renderNode, float f) {
        renderNode.setScaleY(f);
    }

    public static void setSpotShadowColor(RenderNode renderNode, int i) {
        renderNode.setSpotShadowColor(i);
    }

    public static void setCameraDistance(RenderNode renderNode, float f) {
        // Affects the perspective applied by setRotationX and setRotationY.
        renderNode.setCameraDistance(f);
    }
}
