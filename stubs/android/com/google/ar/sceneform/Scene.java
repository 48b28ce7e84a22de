// Stand-in for Sceneform's com.google.ar.sceneform.Scene (Sceneform is not served by Maven); not
// the vendor's code.
package com.google.ar.sceneform;

import java.util.ArrayList;

/** The root of the node tree, with its camera and the listeners run once per frame. */
public class Scene extends NodeParent {

    /** Runs once per frame, before the nodes' own onUpdate. */
    public interface OnUpdateListener {
        void onUpdate(FrameTime frameTime);
    }

    private final Camera camera = new Camera();
    private final ArrayList<OnUpdateListener> onUpdateListeners = new ArrayList<>();

    public Scene() {
    }

    public Camera getCamera() {
        return camera;
    }

    public void addOnUpdateListener(OnUpdateListener listener) {
        if (!onUpdateListeners.contains(listener)) {
            onUpdateListeners.add(listener);
        }
    }

    public void removeOnUpdateListener(OnUpdateListener listener) {
        onUpdateListeners.remove(listener);
    }

    /** Runs the listeners, then onUpdate down every node in the tree. */
    void dispatchUpdate(FrameTime frameTime) {
        for (OnUpdateListener listener : onUpdateListeners.toArray(new OnUpdateListener[0])) {
            listener.onUpdate(frameTime);
        }
        for (Node child : getChildren().toArray(new Node[0])) {
            child.dispatchUpdate(frameTime);
        }
    }
}
