/*
 * Forwards each image-available notification from an ImageReader to the static LayerManager.a. It
 * keeps no state, so one instance can serve any reader.
 */
package com.dp.smartscanner;

import android.media.ImageReader;

import androidx.compose.ui.graphics.layer.LayerManager;

public final class ImageReaderListener implements ImageReader.OnImageAvailableListener {
    public ImageReaderListener() {
    }

    @Override // android.media.ImageReader.OnImageAvailableListener
    public final void onImageAvailable(ImageReader imageReader) {
        LayerManager.a(imageReader);
    }
}
