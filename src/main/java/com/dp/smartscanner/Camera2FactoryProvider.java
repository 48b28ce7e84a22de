/*
 * CameraX provider that builds the Camera2-backed camera factory. It keeps no state and forwards
 * every argument unchanged, so each newInstance call yields a new Camera2CameraFactory.
 */
package com.dp.smartscanner;

import android.content.Context;

import androidx.camera.camera2.internal.Camera2CameraFactory;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraXConfig;
import androidx.camera.core.InitializationException;
import androidx.camera.core.impl.CameraFactory;
import androidx.camera.core.impl.CameraThreadConfig;
import androidx.camera.core.internal.StreamSpecsCalculator;

public final class Camera2FactoryProvider implements CameraFactory.Provider {
    @Override // androidx.camera.core.impl.CameraFactory.Provider
    public final Camera2CameraFactory newInstance(Context context, CameraThreadConfig cameraThreadConfig, CameraSelector cameraSelector, long cameraOpenRetryMaxTimeoutInMs, CameraXConfig cameraXConfig, StreamSpecsCalculator streamSpecsCalculator) throws InitializationException {
        // Exceptions from the factory constructor reach the caller unchanged; nothing is wrapped
        // or retried here.
        return new Camera2CameraFactory(context, cameraThreadConfig, cameraSelector, cameraOpenRetryMaxTimeoutInMs, cameraXConfig, streamSpecsCalculator);
    }
}
