package com.dp.smartscanner;

import android.util.Range;

import androidx.camera.core.SurfaceRequest;

/**
 * Both kinds make the same call, passing the stored info to the listener's
 * onTransformationInfoUpdate. The kind changes nothing about the outcome.
 */
public final class TransformationNotifier implements Runnable {
    public final int kind;
    public final SurfaceRequest.TransformationInfo info;
    public final SurfaceRequest.TransformationInfoListener listener;

    public TransformationNotifier(SurfaceRequest.TransformationInfoListener transformationInfoListener, SurfaceRequest.TransformationInfo transformationInfo, int kind) {
        this.kind = kind;
        this.listener = transformationInfoListener;
        this.info = transformationInfo;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        SurfaceRequest.TransformationInfoListener transformationInfoListener = this.listener;
        SurfaceRequest.TransformationInfo transformationInfo = this.info;
        switch (i) {
            case 0:
                transformationInfoListener.onTransformationInfoUpdate(transformationInfo);
                return;
            default:
                transformationInfoListener.onTransformationInfoUpdate(transformationInfo);
                return;
        }
    }
}
