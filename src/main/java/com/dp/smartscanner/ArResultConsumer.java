/*
 * Routes each accepted value to one of eight handlers, chosen by the kind fixed at construction.
 * Five are ArMeasureDistanceActivity callbacks, two are CameraStream and PlaneRenderer material
 * hooks, and one forwards a Location to an androidx Consumer. The type the target must have
 * depends on kind, so a mismatched target and kind fails only when accept runs, with a
 * ClassCastException.
 */
package com.dp.smartscanner;

import android.location.Location;

import com.dp.smartscanner.ar.ArMeasureDistanceActivity;
import com.google.ar.sceneform.rendering.CameraStream;
import com.google.ar.sceneform.rendering.Material;
import com.google.ar.sceneform.rendering.PlaneRenderer;

import java.util.function.Consumer;

public final class ArResultConsumer implements Consumer {
    /**
     * Selects the branch in accept; any value outside 0 to 6, for example 7 or -1, falls through
     * to the PlaneRenderer branch.
     */
    public final int kind;
    public final Object target;

    public ArResultConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                ArMeasureDistanceActivity.placeFirstPointCallback((ArHitResultHandler) target, obj);
                break;
            case 1:
                ArMeasureDistanceActivity.drawFinalLineCallback((AnchorPlacementFunction) target, obj);
                break;
            case 2:
                ArMeasureDistanceActivity.runCrosshairMaterialCallback((ArHitResultHandler) target, obj);
                break;
            case 3:
                ArMeasureDistanceActivity.placeSecondPointCallback((ScreenCallback) target, obj);
                break;
            case 4:
                ArMeasureDistanceActivity.updateDashedLineCallback((MeasureDistanceFunction) target, obj);
                break;
            case 5:
                CameraStream.a((CameraStream) target, (Material) obj);
                break;
            case 6:
                ((androidx.core.util.Consumer) target).accept((Location) obj);
                break;
            default:
                PlaneRenderer.a((PlaneRenderer) target, (Material) obj);
                break;
        }
    }
}
