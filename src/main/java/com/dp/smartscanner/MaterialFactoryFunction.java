/*
 * Combines the stored Texture with an incoming Material. Kind 0 calls MaterialFactory.b, any other
 * kind calls MaterialFactory.c, and the call's result is returned.
 */
package com.dp.smartscanner;

import com.google.ar.sceneform.rendering.Material;
import com.google.ar.sceneform.rendering.MaterialFactory;
import com.google.ar.sceneform.rendering.Texture;

import java.util.function.Function;

public final class MaterialFactoryFunction implements Function {
    public final int kind;
    public final Texture texture;

    public MaterialFactoryFunction(Texture texture, int kind) {
        this.kind = kind;
        this.texture = texture;
    }

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 0:
                return MaterialFactory.b(this.texture, (Material) obj);
            default:
                return MaterialFactory.c(this.texture, (Material) obj);
        }
    }
}
