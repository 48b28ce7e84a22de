// Stand-in for Sceneform's com.google.ar.sceneform.rendering.ShapeFactory (Sceneform is not served
// by Maven); not the vendor's code.
package com.google.ar.sceneform.rendering;

import com.google.ar.sceneform.math.Vector3;

public final class ShapeFactory {
    private ShapeFactory() {
    }

    /** A sphere of the given radius: its bounds are 2 * radius on each axis. */
    public static ModelRenderable makeSphere(float radius, Vector3 center, Material material) {
        float d = radius * 2f;
        return new ModelRenderable(new Vector3(d, d, d), center, material);
    }

    /** A box of the given size centred on center. */
    public static ModelRenderable makeCube(Vector3 size, Vector3 center, Material material) {
        return new ModelRenderable(size, center, material);
    }
}
