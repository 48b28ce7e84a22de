/*
 * CameraX provider that creates a new Camera2DeviceSurfaceManager on each call, forwarding the
 * context, object and set untouched.
 */
package com.dp.smartscanner;

import android.content.Context;

import androidx.camera.camera2.internal.Camera2DeviceSurfaceManager;
import androidx.camera.core.CameraUnavailableException;
import androidx.camera.core.InitializationException;
import androidx.camera.core.impl.CameraDeviceSurfaceManager;

import java.util.Set;

public final class Camera2SurfaceManagerProvider implements CameraDeviceSurfaceManager.Provider {
    @Override // androidx.camera.core.impl.CameraDeviceSurfaceManager.Provider
    public final Camera2DeviceSurfaceManager newInstance(Context context, Object obj, Set set) throws InitializationException {
        try {
            return new Camera2DeviceSurfaceManager(context, obj, set);
        } catch (CameraUnavailableException e) {
            // CameraUnavailableException is wrapped so callers see only the
            // InitializationException the Provider interface declares, and the original is kept as
            // its cause.
            throw new InitializationException(e);
        }
    }
}
