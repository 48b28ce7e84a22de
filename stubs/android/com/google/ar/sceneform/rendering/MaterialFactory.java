// Stand-in for Sceneform's com.google.ar.sceneform.rendering.MaterialFactory (Sceneform is not
// served by Maven); not the vendor's code. There is no renderer, so the future is already complete.
package com.google.ar.sceneform.rendering;

import android.content.Context;

import java.util.concurrent.CompletableFuture;

public final class MaterialFactory {
    public static final String MATERIAL_COLOR = "color";

    private MaterialFactory() {
    }

    /** An opaque material holding color under MATERIAL_COLOR. */
    public static CompletableFuture<Material> makeOpaqueWithColor(Context context, Color color) {
        Material material = new Material();
        material.setFloat4(MATERIAL_COLOR, color);
        return CompletableFuture.completedFuture(material);
    }
}
