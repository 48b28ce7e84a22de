// Stand-in for Sceneform's com.google.ar.sceneform.rendering.Renderable (Sceneform is not served by
// Maven); not the vendor's code. Nothing is drawn.
package com.google.ar.sceneform.rendering;

/** What a node shows: a material plus the draw settings a caller may change. */
public abstract class Renderable {
    private Material material;
    private int renderPriority = 4;
    private boolean shadowCaster = true;
    private boolean shadowReceiver = true;

    Renderable(Material material) {
        this.material = material;
    }

    public Material getMaterial() {
        return material;
    }

    public void setMaterial(Material material) {
        this.material = material;
    }

    /** 0 draws first and 7 last; values are clamped to that range. */
    public int getRenderPriority() {
        return renderPriority;
    }

    public void setRenderPriority(int renderPriority) {
        this.renderPriority = Math.max(0, Math.min(7, renderPriority));
    }

    public boolean isShadowCaster() {
        return shadowCaster;
    }

    public void setShadowCaster(boolean shadowCaster) {
        this.shadowCaster = shadowCaster;
    }

    public boolean isShadowReceiver() {
        return shadowReceiver;
    }

    public void setShadowReceiver(boolean shadowReceiver) {
        this.shadowReceiver = shadowReceiver;
    }
}
