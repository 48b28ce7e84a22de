/*
 * On each image close, decrements the reader's counter b under its lock a, closes the reader when
 * c is set and the count reaches zero, then forwards the closed image to f if one is set.
 */
package com.dp.smartscanner;

import androidx.camera.core.ForwardingImageProxy;
import androidx.camera.core.SafeCloseImageReaderProxy;
import androidx.camera.core.imagecapture.TakePictureManager;

public final class ImageCloseListener implements ForwardingImageProxy.OnImageCloseListener {
    public final SafeCloseImageReaderProxy reader;

    public ImageCloseListener(final SafeCloseImageReaderProxy reader) {
        this.reader = reader;
    }

    @Override
    public final void c(final ForwardingImageProxy forwardingImageProxy) {
        final SafeCloseImageReaderProxy reader = this.reader;
        TakePictureManager forwardingListener;
        // 减少未关闭图像计数；读取器已关闭且计数归零时真正关闭
        synchronized (reader.a) {
            final int outstanding = --reader.b;
            if (reader.c && outstanding == 0) {
                reader.close();
            }
            // f is read inside the lock so it matches the state seen by the decrement.
            forwardingListener = reader.f;
        }
        if (forwardingListener != null) {
            // This call runs after the synchronized block, so the listener does not run while the
            // reader's lock is held.
            forwardingListener.c(forwardingImageProxy);
        }
    }
}
