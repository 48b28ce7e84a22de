/*
 * Stores the arguments of one of three composable calls and replays them when invoked with a
 * Composer and an Integer. Kind 0 passes a String to invokeTimeTextLambda, kind 1 passes a
 * CameraModel to invokeTypedTextLambda, and any other kind passes a Function1 to
 * restartMoreToolsItem. Each call also forwards the stored modifier and both stored ints.
 */
package com.dp.smartscanner;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.dp.smartscanner.model.CameraModel;
import com.dp.smartscanner.ui.compose.HistoryItemKt;
import com.dp.smartscanner.ui.compose.HomeScreenKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {
    public final int kind;
    public final int changed;
    public final int defaultFlags;
    public final Modifier modifier;
    public final Object payload;

    /**
     * Fixes kind to 2, so invoke takes the default branch with this Function1; the first int
     * becomes changed and the second becomes defaultFlags.
     */
    public ComposeContentLambda(Modifier modifier, int n, Function1 function1, int n2) {
        this.kind = 2;
        this.modifier = modifier;
        this.payload = function1;
        this.changed = n;
        this.defaultFlags = n2;
    }

    /**
     * The payload must match kind, a String for 0, a CameraModel for 1 and a Function1 otherwise,
     * or invoke throws ClassCastException.
     */
    public ComposeContentLambda(Object payload, Modifier modifier, int n, int n2, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.modifier = modifier;
        this.changed = n;
        this.defaultFlags = n2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                String concept = (String) payload;
                return HistoryItemKt.invokeTimeTextLambda(concept, modifier, changed, defaultFlags, (Composer) obj, (Integer) obj2);
            }
            case 1: {
                CameraModel model = (CameraModel) payload;
                return HistoryItemKt.invokeTypedTextLambda(model, modifier, changed, defaultFlags, (Composer) obj, (Integer) obj2);
            }
            default: {
                Function1 function1 = (Function1) payload;
                return HomeScreenKt.restartMoreToolsItem(modifier, function1, changed, defaultFlags, (Composer) obj, (Integer) obj2);
            }
        }
    }
}
