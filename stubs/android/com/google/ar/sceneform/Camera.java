// Stand-in for Sceneform's com.google.ar.sceneform.Camera (Sceneform is not served by Maven); not
// the vendor's code.
package com.google.ar.sceneform;

import com.google.ar.core.Pose;
import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;

/** The scene's viewpoint. ArSceneView moves it to the ARCore camera pose on every frame. */
public class Camera extends Node {
    Camera() {
    }

    void updatePose(Pose pose) {
        setWorldPosition(new Vector3(pose.tx(), pose.ty(), pose.tz()));
        setWorldRotation(new Quaternion(pose.qx(), pose.qy(), pose.qz(), pose.qw()));
    }
}
