/*
 * Runs one of two actions on a CameraX SurfaceRequest. Type 0 calls its c method, and any other
 * type cancels the future in its d field with interruption allowed.
 */
package com.dp.smartscanner;

import androidx.camera.core.SurfaceRequest;

public final class SurfaceRequestRunnable implements Runnable {
    public final int type;
    public final SurfaceRequest request;

    public SurfaceRequestRunnable(SurfaceRequest surfaceRequest, int i) {
        this.type = i;
        this.request = surfaceRequest;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                this.request.c();
                return;
            default:
                this.request.d.cancel(true);
                return;
        }
    }
}
