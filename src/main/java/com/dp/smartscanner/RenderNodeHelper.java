package com.dp.smartscanner;

import android.graphics.RenderNode;

public final class RenderNodeHelper {
    /**
     * RenderNode needs API level 29; "Compose" is only its debug name.
     */
    public static RenderNode createComposeRenderNode() {
        return new RenderNode("Compose");
    }

    public static void enableCompositingLayer(final RenderNode renderNode) {
        // A null Paint means the default layer paint is used.
        renderNode.setUseCompositingLayer(true, null);
    }

    /**
     * Both edges shift by n pixels, e.g. n = 10 moves left 0 and right 100 to 10 and 110.
     */
    public static void offsetLeftRight(final RenderNode renderNode, final int n) {
        renderNode.offsetLeftAndRight(n);
    }

    public static void disableCompositingLayer(final RenderNode renderNode) {
        renderNode.setUseCompositingLayer(false, null);
    }

    public static void offsetTopBottom(final RenderNode renderNode, final int n) {
        renderNode.offsetTopAndBottom(n);
    }
}
