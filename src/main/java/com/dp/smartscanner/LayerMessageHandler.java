/*
 * Handles each Handler message by passing it, with the held LayerManager, to the static
 * LayerManager.b. Its boolean result goes back to the Handler as the consumed flag.
 */
package com.dp.smartscanner;

import android.os.Handler;
import android.os.Message;

import androidx.compose.ui.graphics.layer.LayerManager;

public final class LayerMessageHandler implements Handler.Callback {
    public final LayerManager layerManager;

    public LayerMessageHandler(LayerManager layerManager) {
        this.layerManager = layerManager;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        return LayerManager.b(this.layerManager, message);
    }
}
