/*
 * Adapts several Sceneform loading steps to java.util.function.Function, with the type chosen at
 * construction deciding how the stored target and the incoming value are used. Cases 0, 2, 4 and
 * the default pass both to a static helper, case 1 shows an error toast, and case 3 returns the
 * target itself.
 */
package com.dp.smartscanner;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.dp.smartscanner.ar.CustomBaseArFragment;
import com.google.ar.sceneform.rendering.LightProbe;
import com.google.ar.sceneform.rendering.Material;
import com.google.ar.sceneform.rendering.Texture;
import com.google.ar.sceneform.ux.BaseArFragment;
import com.google.ar.schemas.sceneform.LightingDef;
import com.google.ar.schemas.sceneform.SceneformBundleDef;

import java.nio.ByteBuffer;
import java.util.function.Function;

public final class ArFunction implements Function {
    public final int type;
    public final Object target;

    public ArFunction(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            case 0:
                return BaseArFragment.c((BaseArFragment) this.target, (Throwable) obj);
            case 1:
                Throwable th = (Throwable) obj;
                // Treats the input as the failure and reports it with a long toast, since length 1
                // is Toast.LENGTH_LONG. The toast is centred on screen because gravity 17 is
                // Gravity.CENTER. The case returns null, so the result carries no value.
                Toast toast = Toast.makeText(((CustomBaseArFragment) this.target).getContext(), "Unable to load footprint renderable", 1);
                toast.setGravity(17, 0, 0);
                toast.show();
                return null;
            case 2:
                return LightProbe.Builder.a((LightProbe) this.target, (LightingDef) obj);
            case 3:
                SceneformBundleDef sceneformBundleDef = (SceneformBundleDef) this.target;
                // Ignores the input and hands back the stored bundle definition unchanged.
                return sceneformBundleDef;
            case 4:
                return Material.Builder.a((Material.Builder) this.target, (ByteBuffer) obj);
            default:
                return Texture.Builder.a((Texture.Builder) this.target, (Bitmap) obj);
        }
    }
}
