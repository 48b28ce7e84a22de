/*
 * BiFunction that takes a ModelRenderable and a Throwable and hands both, with the stored
 * AugmentedFaceNode, to AugmentedFaceNode.a for id 0 or to AugmentedFaceNode.b for any other id.
 */
package com.dp.smartscanner;

import com.google.ar.sceneform.rendering.ModelRenderable;
import com.google.ar.sceneform.ux.AugmentedFaceNode;

import java.util.function.BiFunction;

public final class AugmentedFaceBiFunction implements BiFunction {
    public final int caseId;
    public final AugmentedFaceNode node;

    public AugmentedFaceBiFunction(AugmentedFaceNode augmentedFaceNode, int i) {
        this.caseId = i;
        this.node = augmentedFaceNode;
    }

    @Override // java.util.function.BiFunction
    public final Object apply(Object obj, Object obj2) {
        int i = this.caseId;
        // Both casts run before the switch, so wrong argument types fail whatever the id; null
        // arguments pass, since casting null always succeeds.
        ModelRenderable modelRenderable = (ModelRenderable) obj;
        Throwable th = (Throwable) obj2;
        switch (i) {
            case 0:
                return AugmentedFaceNode.a(this.node, modelRenderable, th);
            default:
                return AugmentedFaceNode.b(this.node, modelRenderable, th);
        }
    }
}
