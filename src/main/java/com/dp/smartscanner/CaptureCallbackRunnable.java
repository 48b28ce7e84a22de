/*
 * Runnable that delivers a made-up outcome to the capture callbacks of one CaptureConfig, so
 * callers can report a capture as finished or failed without any real camera data. The outcome is
 * fixed by kind at construction. Every callback receives the same config id.
 */
package com.dp.smartscanner;

import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraCaptureFailure;
import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.CaptureConfig;

import java.util.Iterator;

/**
 * Notifies every callback in captureConfig.getCameraCaptureCallbacks(). Kinds 0 and 2 report an empty capture
 * result through onCaptureCompleted; every other kind reports a failure with reason ERROR through
 * onCaptureFailed.
 */
public final class CaptureCallbackRunnable implements Runnable {
    /**
     * No range check is made, so 0 and 2 mean completed while 1 and every other value, for example
     * 7 or -1, mean failed.
     */
    public final int kind;
    public final CaptureConfig captureConfig;

    public CaptureCallbackRunnable(CaptureConfig captureConfig, int kind) {
        this.kind = kind;
        this.captureConfig = captureConfig;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // An empty callback list makes this case do nothing.
                Iterator<CameraCaptureCallback> it = this.captureConfig.getCameraCaptureCallbacks().iterator();
                while (it.hasNext()) {
                    // A new empty result object is created for each callback, so no two callbacks
                    // share a result instance.
                    it.next().onCaptureCompleted(this.captureConfig.getId(), new CameraCaptureResult.EmptyCameraCaptureResult());
                }
                return;
            case 1:
                Iterator<CameraCaptureCallback> it2 = this.captureConfig.getCameraCaptureCallbacks().iterator();
                while (it2.hasNext()) {
                    // Each failure carries Reason.ERROR, and no other reason is produced in any
                    // branch.
                    it2.next().onCaptureFailed(this.captureConfig.getId(), new CameraCaptureFailure(CameraCaptureFailure.Reason.ERROR));
                }
                return;
            case 2:
                Iterator<CameraCaptureCallback> it3 = this.captureConfig.getCameraCaptureCallbacks().iterator();
                while (it3.hasNext()) {
                    it3.next().onCaptureCompleted(this.captureConfig.getId(), new CameraCaptureResult.EmptyCameraCaptureResult());
                }
                return;
            default:
                Iterator<CameraCaptureCallback> it4 = this.captureConfig.getCameraCaptureCallbacks().iterator();
                while (it4.hasNext()) {
                    it4.next().onCaptureFailed(this.captureConfig.getId(), new CameraCaptureFailure(CameraCaptureFailure.Reason.ERROR));
                }
                return;
        }
    }
}
