package com.dp.smartscanner;

import androidx.camera.core.impl.CameraConfigProvider;

/**
 * Implements CameraConfigProvider with an empty body and adds no state or logic of its own.
 */
public final class EmptyCameraConfigProvider implements CameraConfigProvider {
}
