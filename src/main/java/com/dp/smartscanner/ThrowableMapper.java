/*
 * Implements java.util.function.Function for many unrelated steps chosen by kind: mapping an error
 * from an AR or rendering stage, rethrowing it wrapped in a CompletionException, passing a built
 * Material to a Builder helper, or handling a DynamicScheme. The expected argument type depends on
 * the kind. A mapper given to a CompletableFuture stage must therefore be built with a kind whose
 * cast matches what that stage supplies.
 */
package com.dp.smartscanner;

import com.dp.smartscanner.ar.ArMeasureDistanceActivity;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;
import com.google.android.material.color.utilities.Variant;
import com.google.ar.sceneform.rendering.CameraStream;
import com.google.ar.sceneform.rendering.Material;

import java.util.concurrent.CompletionException;
import java.util.function.Function;

public final class ThrowableMapper implements Function {
    /**
     * Kinds 0 to 2 take a Throwable, 3 and 4 rethrow it, and 5 and 6 take a Material. Kind 7
     * onward, including any value above 28, takes a DynamicScheme.
     */
    public final int kind;

    public ThrowableMapper(int i) {
        this.kind = i;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // Every branch casts its argument before doing anything else, so a wrong argument type
        // fails with ClassCastException before any helper runs.
        switch (this.kind) {
            case 0:
                return ArMeasureDistanceActivity.create3DCrosshairError((Throwable) obj);
            case 1:
                return ArMeasureDistanceActivity.updateDashedLineError((Throwable) obj);
            case 2:
                // Hands the throwable to the CameraStream helper and returns whatever it gives
                // back.
                return CameraStream.b((Throwable) obj);
            case 3:
                // Throwing instead of returning makes the stage complete exceptionally, so
                // dependent stages see a CompletionException with the original error as its cause.
                throw new CompletionException((Throwable) obj);
            case 4:
                // Same as kind 3 but adds the message "Texture Load Error" to the wrapper, with
                // the original throwable kept as the cause.
                throw new CompletionException("Texture Load Error", (Throwable) obj);
            case 5:
                // Kinds 5 and 6 pass the Material to two different Builder helpers: 5 uses d and 6
                // uses b.
                return Material.Builder.d((Material) obj);
            case 6:
                return Material.Builder.b((Material) obj);
            case 7:
                ((DynamicScheme) obj).getClass();
                // Each kind that calls getClass on the scheme and then returns null dereferences
                // the argument first, so a null scheme raises NullPointerException instead of
                // returning.
                return null;
            case 8:
                ((DynamicScheme) obj).getClass();
                return null;
            case 9:
                MaterialDynamicColors.e((DynamicScheme) obj);
                throw null;
            case 10:
                ((DynamicScheme) obj).getClass();
                return null;
            case 11:
                MaterialDynamicColors.e((DynamicScheme) obj);
                throw null;
            case 12:
                ((DynamicScheme) obj).getClass();
                return null;
            case 13:
                DynamicScheme dynamicScheme = (DynamicScheme) obj;
                throw null;
            case 14:
                ((DynamicScheme) obj).getClass();
                return null;
            case 15:
                DynamicScheme dynamicScheme2 = (DynamicScheme) obj;
                throw null;
            case 16:
                ((DynamicScheme) obj).getClass();
                return null;
            case 17:
                DynamicScheme dynamicScheme3 = (DynamicScheme) obj;
                throw null;
            case 18:
                ((DynamicScheme) obj).getClass();
                return null;
            case 19:
                DynamicScheme dynamicScheme4 = (DynamicScheme) obj;
                throw null;
            case 20:
                ((DynamicScheme) obj).getClass();
                return null;
            case 21:
                DynamicScheme dynamicScheme5 = (DynamicScheme) obj;
                throw null;
            case 22:
                DynamicScheme dynamicScheme6 = (DynamicScheme) obj;
                throw null;
            case 23:
                ((DynamicScheme) obj).getClass();
                return null;
            case 24:
                DynamicScheme dynamicScheme7 = (DynamicScheme) obj;
                throw null;
            case 25:
                DynamicScheme dynamicScheme8 = (DynamicScheme) obj;
                throw null;
            case 26:
                ((DynamicScheme) obj).getClass();
                return null;
            case 27:
                if (MaterialDynamicColors.d((DynamicScheme) obj)) {
                    throw null;
                }
                Variant variant = Variant.MONOCHROME;
                throw null;
            case 28:
                ((DynamicScheme) obj).getClass();
                return null;
            default:
                DynamicScheme dynamicScheme9 = (DynamicScheme) obj;
                throw null;
        }
    }
}
