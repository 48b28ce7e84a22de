/*
 * Acts as a step in a chain of futures. When the previous future yields a value, apply calls
 * method a on the stored creator with the stored camera device, session configuration and surface
 * list. It returns the ListenableFuture that call produces, so the chain continues with it.
 */
package com.dp.smartscanner;

import android.hardware.camera2.CameraDevice;

import androidx.camera.camera2.internal.compat.params.SessionConfigurationCompat;
import androidx.camera.core.impl.utils.futures.AsyncFunction;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public final class CaptureSessionOpener implements AsyncFunction {
    public final androidx.camera.camera2.internal.j sessionCreator;
    public final CameraDevice cameraDevice;
    public final SessionConfigurationCompat sessionConfig;
    public final List surfaces;

    public CaptureSessionOpener(androidx.camera.camera2.internal.j sessionCreator,
                                CameraDevice cameraDevice, SessionConfigurationCompat sessionConfigurationCompat, List list) {
        this.sessionCreator = sessionCreator;
        this.cameraDevice = cameraDevice;
        this.sessionConfig = sessionConfigurationCompat;
        this.surfaces = list;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        List list = (List) obj;
        return this.sessionCreator.a(this.cameraDevice, this.sessionConfig, this.surfaces);
    }
}
