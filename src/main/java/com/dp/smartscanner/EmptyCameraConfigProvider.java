package com.dp.smartscanner;

import android.content.Context;

import androidx.camera.core.CameraInfo;
import androidx.camera.core.impl.CameraConfig;
import androidx.camera.core.impl.CameraConfigProvider;

/**
 * Implements CameraConfigProvider with an empty body and adds no state or logic of its own.
 */
public final class EmptyCameraConfigProvider implements CameraConfigProvider {
    /** No camera gets a config of its own here. */
    @Override
    public CameraConfig getConfig(CameraInfo cameraInfo, Context context) {
        return null;
    }
}
