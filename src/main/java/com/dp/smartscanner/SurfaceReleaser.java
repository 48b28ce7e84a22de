/*
 * Wraps a cleanup step for a CameraX DeferrableSurface in a Runnable so it can be run later on an
 * executor. The surface reference is fixed at construction.
 */
package com.dp.smartscanner;

import androidx.camera.core.impl.DeferrableSurface;

/**
 * Kind 0 closes the surface; every other kind drops one use of it.
 */
public final class SurfaceReleaser implements Runnable {
    public final int kind;
    public final DeferrableSurface surface;

    public SurfaceReleaser(DeferrableSurface deferrableSurface, int kind) {
        this.kind = kind;
        this.surface = deferrableSurface;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.surface.close();
                return;
            default:
                // Dropping a use count rather than closing leaves the surface open for other users
                // that still hold a use.
                this.surface.decrementUseCount();
                return;
        }
    }
}
