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
        switch (this.kind) {
            case 0:
                this.listener.onTransformationInfoUpdate(this.info);
                return;
            default:
                this.listener.onTransformationInfoUpdate(this.info);
                return;
        }
    }
}
