/*
 * Static helpers, each a single platform call on a RenderNode, TextPaint or Window, or a
 * RenderNode constructor. Several fix arguments that the caller cannot choose. Overlapping
 * rendering and the compositing layer are always turned on, status bar contrast enforcement is
 * always turned off, and the overscroll node always gets the same name.
 */
package com.dp.smartscanner;

import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RenderNode;
import android.text.TextPaint;
import android.view.Window;

public final class RenderNodeCompat {
    public static void setClipToBounds(RenderNode renderNode, boolean clipToBounds) {
        renderNode.setClipToBounds(clipToBounds);
    }

    public static void setClipToOutline(RenderNode renderNode, boolean clipToOutline) {
        renderNode.setClipToOutline(clipToOutline);
    }

    public static void setHasOverlappingRendering(RenderNode renderNode) {
        // Only true is ever passed, so this wrapper cannot turn overlapping rendering off.
        renderNode.setHasOverlappingRendering(true);
    }

    public static int getTextRunCursorAfter(TextPaint textPaint, CharSequence charSequence, int contextEnd, int offset) {
        // The context runs from 0 to contextEnd and the direction is fixed left to right; offset is
        // where the cursor moves from.
        return textPaint.getTextRunCursor(charSequence, 0, contextEnd, false, offset, Paint.CURSOR_AFTER);
    }

    /**
     * Uses the same fixed context and direction as getTextRunCursorAfter, but returns the cursor
     * position before offset.
     */
    public static int getTextRunCursorBefore(TextPaint textPaint, CharSequence charSequence, int contextEnd, int offset) {
        return textPaint.getTextRunCursor(charSequence, 0, contextEnd, false, offset, Paint.CURSOR_BEFORE);
    }

    public static RenderNode createOverscrollRenderNode() {
        // The string only names the node; it does not change what is drawn.
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }

    public static void setAlpha(RenderNode renderNode, float f) {
        renderNode.setAlpha(f);
    }

    public static void setOutline(RenderNode renderNode, Outline outline) {
        renderNode.setOutline(outline);
    }

    public static void setPosition(RenderNode renderNode, int width, int height) {
        // Left and top are always 0, so width and height become right and bottom. For example,
        // (100, 40) gives bounds from 0,0 to 100,40.
        renderNode.setPosition(0, 0, width, height);
    }

    public static void setScaleX(RenderNode renderNode, float f) {
        renderNode.setScaleX(f);
    }

    public static void setUseCompositingLayer(RenderNode renderNode, Paint paint) {
        // This wrapper can only turn the layer on. paint is handed through for compositing the
        // layer.
        renderNode.setUseCompositingLayer(true, paint);
    }

    public static void disableStatusBarContrast(Window window) {
        // Contrast enforcement is always switched off; nothing here turns it back on.
        window.setStatusBarContrastEnforced(false);
    }
}
