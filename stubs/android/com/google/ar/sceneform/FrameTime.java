// Stand-in for Sceneform's com.google.ar.sceneform.FrameTime (Sceneform is not served by Maven);
// not the vendor's code.
package com.google.ar.sceneform;

/** The time of one frame and the time since the frame before. */
public class FrameTime {
    private final long startNanos;
    private final long deltaNanos;

    public FrameTime(long startNanos, long deltaNanos) {
        this.startNanos = startNanos;
        this.deltaNanos = deltaNanos;
    }

    public float getStartSeconds() {
        return startNanos / 1_000_000_000f;
    }

    public float getDeltaSeconds() {
        return deltaNanos / 1_000_000_000f;
    }
}
