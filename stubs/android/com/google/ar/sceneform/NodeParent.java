// Stand-in for Sceneform's com.google.ar.sceneform.NodeParent (Sceneform is not served by Maven);
// not the vendor's code.
package com.google.ar.sceneform;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Something nodes can hang from: the scene or another node. */
public abstract class NodeParent {
    private final ArrayList<Node> children = new ArrayList<>();

    /** A read-only view of the direct children, in the order they were added. */
    public final List<Node> getChildren() {
        return Collections.unmodifiableList(children);
    }

    public final void addChild(Node child) {
        child.setParent(this);
    }

    public final void removeChild(Node child) {
        if (children.contains(child)) {
            child.setParent(null);
        }
    }

    final void attach(Node child) {
        children.add(child);
    }

    final void detach(Node child) {
        children.remove(child);
    }
}
