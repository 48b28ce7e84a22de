/*
 * Maps a CameraX instance to the ProcessCameraProvider held in the static field f and returns that
 * same provider.
 */
package com.dp.smartscanner;

import android.content.Context;

import androidx.arch.core.util.Function;
import androidx.camera.core.CameraX;
import androidx.camera.core.impl.utils.ContextUtil;
import androidx.camera.lifecycle.ProcessCameraProvider;

public final class CameraProviderFunction implements Function {
    public final Context context;

    public CameraProviderFunction(Context context) {
        this.context = context;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        CameraX cameraX = (CameraX) obj;
        ProcessCameraProvider processCameraProvider = ProcessCameraProvider.f;
        // The provider keeps the CameraX it receives in field e, so each call replaces whatever an
        // earlier call stored.
        processCameraProvider.e = cameraX;
        ContextUtil.a(this.context);
        return processCameraProvider;
    }
}
