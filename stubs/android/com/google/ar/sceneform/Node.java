// Stand-in for Sceneform's com.google.ar.sceneform.Node (Sceneform is not served by Maven); not the
// vendor's code. Transforms are computed for real; nothing is drawn.
package com.google.ar.sceneform;

import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.Renderable;

/**
 * A point in the scene graph with a local position, rotation and scale relative to its parent.
 * World values are derived from the parent chain each time they are read.
 */
public class Node extends NodeParent {
    private NodeParent parent;
    private Vector3 localPosition = Vector3.zero();
    private Quaternion localRotation = Quaternion.identity();
    private Vector3 localScale = Vector3.one();
    private Renderable renderable;

    /**
     * Moves this node under parent (a Scene or a Node), or detaches it when parent is null. The
     * local transform is kept.
     */
    public void setParent(NodeParent parent) {
        if (this.parent == parent) {
            return;
        }
        if (this.parent != null) {
            this.parent.detach(this);
        }
        this.parent = parent;
        if (parent != null) {
            parent.attach(this);
        }
    }

    /** The parent node, or null when the node hangs directly from the scene or from nothing. */
    public final Node getParent() {
        return parent instanceof Node ? (Node) parent : null;
    }

    /** The scene this node is in, or null while it is detached. */
    public Scene getScene() {
        if (parent instanceof Scene) {
            return (Scene) parent;
        }
        if (parent instanceof Node) {
            return ((Node) parent).getScene();
        }
        return null;
    }

    public Renderable getRenderable() {
        return renderable;
    }

    public void setRenderable(Renderable renderable) {
        this.renderable = renderable;
    }

    public Vector3 getLocalPosition() {
        return new Vector3(localPosition);
    }

    public void setLocalPosition(Vector3 position) {
        localPosition = new Vector3(position);
    }

    public Quaternion getLocalRotation() {
        return new Quaternion(localRotation.x, localRotation.y, localRotation.z, localRotation.w);
    }

    public void setLocalRotation(Quaternion rotation) {
        localRotation = rotation.normalized();
    }

    public Vector3 getLocalScale() {
        return new Vector3(localScale);
    }

    public void setLocalScale(Vector3 scale) {
        localScale = new Vector3(scale);
    }

    public Vector3 getWorldPosition() {
        Node p = getParent();
        if (p == null) {
            return getLocalPosition();
        }
        Vector3 s = p.getWorldScale();
        Vector3 scaled = new Vector3(localPosition.x * s.x, localPosition.y * s.y, localPosition.z * s.z);
        return Vector3.add(p.getWorldPosition(), Quaternion.rotateVector(p.getWorldRotation(), scaled));
    }

    public void setWorldPosition(Vector3 position) {
        Node p = getParent();
        if (p == null) {
            setLocalPosition(position);
            return;
        }
        Vector3 rel = Quaternion.rotateVector(p.getWorldRotation().inverted(),
                Vector3.subtract(position, p.getWorldPosition()));
        Vector3 s = p.getWorldScale();
        localPosition = new Vector3(div(rel.x, s.x), div(rel.y, s.y), div(rel.z, s.z));
    }

    public Quaternion getWorldRotation() {
        Node p = getParent();
        if (p == null) {
            return getLocalRotation();
        }
        return Quaternion.multiply(p.getWorldRotation(), localRotation).normalized();
    }

    public void setWorldRotation(Quaternion rotation) {
        Node p = getParent();
        if (p == null) {
            setLocalRotation(rotation);
            return;
        }
        localRotation = Quaternion.multiply(p.getWorldRotation().inverted(), rotation).normalized();
    }

    /** The product of the scales along the parent chain, axis by axis. */
    public Vector3 getWorldScale() {
        Node p = getParent();
        if (p == null) {
            return getLocalScale();
        }
        Vector3 s = p.getWorldScale();
        return new Vector3(s.x * localScale.x, s.y * localScale.y, s.z * localScale.z);
    }

    /** Called once per frame while the node is in a scene. */
    public void onUpdate(FrameTime frameTime) {
    }

    /** Runs onUpdate on this node and then on each child. */
    void dispatchUpdate(FrameTime frameTime) {
        onUpdate(frameTime);
        for (Node child : getChildren().toArray(new Node[0])) {
            child.dispatchUpdate(frameTime);
        }
    }

    private static float div(float a, float b) {
        return b == 0f ? 0f : a / b;
    }
}
