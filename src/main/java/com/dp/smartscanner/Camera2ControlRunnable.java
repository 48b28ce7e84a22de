/*
 * Runs one of two calls on a Camera2CameraControlImpl when executed: index 0 calls u(), any other
 * index calls k with the control's m.h.
 */
package com.dp.smartscanner;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;

// 合并的 lambda 类：按序号分派

public final class Camera2ControlRunnable implements Runnable {
    public final int index;
    public final Camera2CameraControlImpl control;

    public Camera2ControlRunnable(final Camera2CameraControlImpl control, final int index) {
        this.index = index;
        this.control = control;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0: {
                this.control.u();
                break;
            }
            default: {
                // m.h is read when the runnable executes, not at construction, so k receives
                // whatever that field holds at run time.
                this.control.k(this.control.m.h);
            }
        }
    }
}
