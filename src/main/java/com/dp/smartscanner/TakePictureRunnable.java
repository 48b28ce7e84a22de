/*
 * Runs b() on a TakePictureManager: index 0 calls it directly, any other index first sets d to
 * null.
 */
package com.dp.smartscanner;

import androidx.camera.core.imagecapture.TakePictureManager;

// 合并的 lambda 类：按序号分派

public final class TakePictureRunnable implements Runnable {
    public final int index;
    public final TakePictureManager manager;

    public TakePictureRunnable(final TakePictureManager manager, final int index) {
        this.index = index;
        this.manager = manager;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0: {
                this.manager.b();
                break;
            }
            default: {
                // d is cleared before b() runs, so b() sees the null value.
                this.manager.d = null;
                this.manager.b();
            }
        }
    }
}
