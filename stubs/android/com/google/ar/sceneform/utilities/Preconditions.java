// Stand-in for Sceneform's com.google.ar.sceneform.utilities.Preconditions (Sceneform is not served
// by Maven); not the vendor's code.
package com.google.ar.sceneform.utilities;

/** Argument checks. */
public final class Preconditions {
    private Preconditions() {
    }

    /** Returns the reference, or throws NullPointerException when it is null. */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
