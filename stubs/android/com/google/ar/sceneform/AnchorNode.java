// Stand-in for Sceneform's com.google.ar.sceneform.AnchorNode (Sceneform is not served by Maven);
// not the vendor's code.
package com.google.ar.sceneform;

import com.google.ar.core.Anchor;
import com.google.ar.core.Pose;
import com.google.ar.core.TrackingState;
import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;

/** A node that sits on an ARCore anchor: its world pose follows the anchor's pose each frame. */
public class AnchorNode extends Node {
    private Anchor anchor;

    public AnchorNode() {
    }

    /** Takes the anchor's pose at once, so the world position is right before the first frame. */
    public AnchorNode(Anchor anchor) {
        setAnchor(anchor);
    }

    public Anchor getAnchor() {
        return anchor;
    }

    public void setAnchor(Anchor anchor) {
        this.anchor = anchor;
        followAnchor();
    }

    @Override
    public void onUpdate(FrameTime frameTime) {
        followAnchor();
    }

    private void followAnchor() {
        if (anchor == null || anchor.getTrackingState() != TrackingState.TRACKING) {
            return;
        }
        Pose pose = anchor.getPose();
        setWorldPosition(new Vector3(pose.tx(), pose.ty(), pose.tz()));
        setWorldRotation(new Quaternion(pose.qx(), pose.qy(), pose.qz(), pose.qw()));
    }
}
