// Stand-in for Sceneform's com.google.ar.sceneform.rendering.ModelRenderable (Sceneform is not
// served by Maven); not the vendor's code. It keeps the shape's bounds instead of a mesh.
package com.google.ar.sceneform.rendering;

import com.google.ar.sceneform.math.Vector3;

/** A shape made by ShapeFactory: its axis-aligned size and centre in the node's space. */
public class ModelRenderable extends Renderable {
    private final Vector3 size;
    private final Vector3 center;

    ModelRenderable(Vector3 size, Vector3 center, Material material) {
        super(material);
        this.size = new Vector3(size);
        this.center = new Vector3(center);
    }

    public Vector3 getSize() {
        return new Vector3(size);
    }

    public Vector3 getCenter() {
        return new Vector3(center);
    }
}
