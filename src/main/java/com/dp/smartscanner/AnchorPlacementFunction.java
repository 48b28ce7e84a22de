/*
 * Holds the geometry of a measured segment: an origin, two endpoints and a rotation, along with
 * the activity and anchor node. When a Material is supplied, it passes all of these to
 * ArMeasureDistanceActivity.drawFinalLineMaterial. As a one-argument Kotlin function, it is the
 * target type that ArResultConsumer kind 1 passes to drawFinalLineCallback.
 */
package com.dp.smartscanner;

import com.dp.smartscanner.ar.ArMeasureDistanceActivity;
import com.google.ar.sceneform.AnchorNode;
import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.Material;

import kotlin.jvm.functions.Function1;

public final class AnchorPlacementFunction implements Function1 {
    public final Vector3 origin;
    public final ArMeasureDistanceActivity activity;
    public final AnchorNode anchorNode;
    public final Vector3 start;
    public final Vector3 end;
    public final Quaternion rotation;

    public AnchorPlacementFunction(Vector3 vector3, ArMeasureDistanceActivity arMeasureDistanceActivity, AnchorNode anchorNode, Vector3 vector32, Vector3 vector33, Quaternion quaternion) {
        this.origin = vector3;
        this.activity = arMeasureDistanceActivity;
        this.anchorNode = anchorNode;
        this.start = vector32;
        this.end = vector33;
        this.rotation = quaternion;
    }

    /**
     * The argument is cast to Material, so a non-null argument of any other type throws
     * ClassCastException; the return value is whatever drawFinalLineMaterial returns.
     */
    @Override
    public final Object invoke(Object obj) {
        Material material = (Material) obj;
        return ArMeasureDistanceActivity.drawFinalLineMaterial(this.origin, this.activity, this.anchorNode, this.start, this.end, this.rotation, material);
    }
}
