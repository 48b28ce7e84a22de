/*
 * Supplies the body of a CallbackToFutureAdapter future that adds capture request options on a
 * Camera2CameraControl (kind 0) or clears them (any other kind). The work goes to the control's
 * executor d as a CaptureRequestOptionsTask holding the completer and the same kind number, and
 * the returned string labels the operation.
 */
package com.dp.smartscanner;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class Camera2ControlResolver implements CallbackToFutureAdapter.Resolver {
    public final int kind;
    public final Camera2CameraControl control;

    public Camera2ControlResolver(Camera2CameraControl camera2CameraControl, int i) {
        this.kind = i;
        this.control = camera2CameraControl;
    }

    @Override
    public final Object c(CallbackToFutureAdapter.Completer completer) {
        switch (kind) {
            case 0: {
                Camera2CameraControl camera2CameraControl = this.control;
                // getClass() forces a null check, so a null control throws NullPointerException
                // before any task is queued.
                camera2CameraControl.getClass();
                camera2CameraControl.d.execute(new CaptureRequestOptionsTask(camera2CameraControl, completer, 0));
                return "addCaptureRequestOptions";
            }
            default: {
                Camera2CameraControl camera2CameraControl2 = this.control;
                camera2CameraControl2.getClass();
                camera2CameraControl2.d.execute(new CaptureRequestOptionsTask(camera2CameraControl2, completer, 1));
                return "clearCaptureRequestOptions";
            }
        }
    }
}
