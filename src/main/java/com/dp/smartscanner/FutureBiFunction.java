/*
 * BiFunction adapter whose type picks one of three static helpers. Types 0 and 1 treat the pair as
 * a result and a Throwable and pass them on with a stored Function2 or Job. Any other type passes
 * a Material and a Texture to a PlaneRenderer helper, and every result is returned unchanged.
 */
package com.dp.smartscanner;

import com.google.ar.sceneform.rendering.Material;
import com.google.ar.sceneform.rendering.PlaneRenderer;
import com.google.ar.sceneform.rendering.Texture;

import java.util.function.BiFunction;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.future.FutureKt;

public final class FutureBiFunction implements BiFunction {
    public final int type;
    public final Object target;

    public FutureBiFunction(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                return FutureKt.a((Function2) this.target, obj, (Throwable) obj2);
            case 1:
                return FutureKt.b((Job) this.target, obj, (Throwable) obj2);
            default:
                return PlaneRenderer.b((PlaneRenderer) this.target, (Material) obj, (Texture) obj2);
        }
    }
}
