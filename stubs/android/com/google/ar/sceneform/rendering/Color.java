// Stand-in for Sceneform's com.google.ar.sceneform.rendering.Color (Sceneform is not served by
// Maven); not the vendor's code.
package com.google.ar.sceneform.rendering;

/** A linear RGBA colour with components from 0 to 1. */
public class Color {
    public float r;
    public float g;
    public float b;
    public float a;

    public Color(float r, float g, float b) {
        this(r, g, b, 1f);
    }

    public Color(float r, float g, float b, float a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
    }
}
