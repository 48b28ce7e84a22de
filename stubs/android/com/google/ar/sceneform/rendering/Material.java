// Stand-in for Sceneform's com.google.ar.sceneform.rendering.Material (Sceneform is not served by
// Maven); not the vendor's code. Nothing is drawn: the material only keeps its parameters.
package com.google.ar.sceneform.rendering;

import java.util.HashMap;
import java.util.Map;

/** A set of named material parameters. */
public class Material {
    private final Map<String, Object> parameters = new HashMap<>();

    Material() {
    }

    public void setBoolean(String name, boolean value) {
        parameters.put(name, value);
    }

    public void setFloat4(String name, Color color) {
        parameters.put(name, color);
    }

    /** The value last set under name, or null. */
    public Object getParameter(String name) {
        return parameters.get(name);
    }
}
