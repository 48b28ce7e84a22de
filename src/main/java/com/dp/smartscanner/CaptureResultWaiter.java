/*
 * Listens to camera capture results and completes a future once Camera2CameraControlImpl.s reports
 * that a result matches the stored timestamp. The return value tells the caller whether this
 * listener is finished.
 */
package com.dp.smartscanner;

import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CaptureResultWaiter implements Camera2CameraControlImpl.CaptureResultListener {
    public final long timestamp;
    public final CallbackToFutureAdapter.Completer completer;

    public CaptureResultWaiter(final long timestamp, final CallbackToFutureAdapter.Completer completer) {
        this.timestamp = timestamp;
        this.completer = completer;
    }

    @Override
    public final boolean onCaptureResult(final TotalCaptureResult totalCaptureResult) {
        // 结果与等待的标记匹配时完成并移除监听
        if (Camera2CameraControlImpl.s(totalCaptureResult, this.timestamp)) {
            // The future is completed with null; only the fact of completion carries meaning.
            this.completer.set(null);
            return true;
        }
        // A non-matching result leaves the future pending, so later results are still checked
        // against the same timestamp.
        return false;
    }
}
