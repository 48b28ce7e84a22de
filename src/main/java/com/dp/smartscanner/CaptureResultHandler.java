/*
 * Listens to camera capture results and looks for one whose request tag holds the hash of the
 * completer stored in Camera2CameraControl.g. On a match it takes that completer, clears the
 * field, and calls its b with null. Because the field is cleared on the shared control object, a
 * later matching result finds nothing, so this path reaches a given completer at most once.
 */
package com.dp.smartscanner;

import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.impl.TagBundle;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CaptureResultHandler implements Camera2CameraControlImpl.CaptureResultListener {
    public final Camera2CameraControl control;

    public CaptureResultHandler(Camera2CameraControl camera2CameraControl) {
        this.control = camera2CameraControl;
    }

    @Override // androidx.camera.camera2.internal.Camera2CameraControlImpl.CaptureResultListener
    public final boolean a(TotalCaptureResult totalCaptureResult) {
        Camera2CameraControl camera2CameraControl = this.control;
        Object tag;
        Integer num;
        CallbackToFutureAdapter.Completer<Void> completer;
        // Take the pending completer only when the result carries the matching request tag
        if (camera2CameraControl.g != null && (tag = totalCaptureResult.getRequest().getTag()) instanceof TagBundle
                && (num = (Integer) ((TagBundle) tag).a.get("Camera2CameraControl")) != null
                && num.equals(camera2CameraControl.g.hashCode())) {
            completer = camera2CameraControl.g;
            camera2CameraControl.g = null;
        } else {
            completer = null;
        }
        // The field is already null by the time the completer is called. A result without a
        // TagBundle, or with a different hash, leaves the stored completer in place for a later
        // result.
        if (completer != null) {
            completer.b(null);
        }
        return false;
    }
}
