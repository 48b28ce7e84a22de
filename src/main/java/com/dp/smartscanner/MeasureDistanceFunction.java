/*
 * Captures the activity, a flag, two points, a color and a point list, and when invoked with a
 * Material passes them all plus that material to
 * ArMeasureDistanceActivity.updateDashedLineMaterial, returning its result.
 */
package com.dp.smartscanner;

import com.dp.smartscanner.ar.ArMeasureDistanceActivity;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.Material;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class MeasureDistanceFunction implements Function1 {

    public final ArMeasureDistanceActivity activity;
    public final int flag;
    /**
     * Both points are fixed at construction, so every invoke passes the same pair.
     */
    public final Vector3 startPoint, endPoint;
    public final int color;
    /**
     * The list reference is stored, not copied, so changes the caller makes to it later are seen
     * when invoke runs.
     */
    public final List points;

    public MeasureDistanceFunction(final ArMeasureDistanceActivity activity,
                                   final int flag, final Vector3 startPoint,
                                   final Vector3 endPoint, final int color,
                                   final List points) {
        this.activity = activity;
        this.flag = flag;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.color = color;
        this.points = points;
    }

    @Override
    public final Object invoke(final Object o) {
        return ArMeasureDistanceActivity.updateDashedLineMaterial(
                activity, flag, startPoint, endPoint, color, points,
                (Material) o
        );
    }
}
