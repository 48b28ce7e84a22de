/*
 * Chooses its mapping by kind. Kind 0 null-checks a DynamicScheme and returns null. Any kind other
 * than 0, 1 or 2 treats the argument as a Throwable, passes it to PlaneRenderer.c and returns the
 * result.
 */
package com.dp.smartscanner;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;
import com.google.ar.sceneform.rendering.PlaneRenderer;

import java.util.function.Function;

public final class ErrorMapper implements Function {
    /**
     * Every value other than 0, 1 and 2 reaches the PlaneRenderer branch, so for example -1 and 3
     * behave the same.
     */
    public final int kind;

    public ErrorMapper(int i) {
        this.kind = i;
    }

    public ErrorMapper(MaterialDynamicColors colors) {
        this.kind = 2;
    }

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 0:
                ((DynamicScheme) obj).getClass();
                return null;
            case 1:
                DynamicScheme dynamicScheme = (DynamicScheme) obj;
                throw null;
            case 2:
                DynamicScheme dynamicScheme2 = (DynamicScheme) obj;
                throw null;
            default:
                return PlaneRenderer.c((Throwable) obj);
        }
    }
}
