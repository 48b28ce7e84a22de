/*
 * Handles a session-configuration error for an ImageAnalysis by first calling Threads.a(). Then,
 * if the analysis field o holds a DeferrableSurface, it calls a() on that surface and clears the
 * field.
 */
package com.dp.smartscanner;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.ImageAnalysisConfig;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.StreamSpec;
import androidx.camera.core.impl.utils.Threads;

public final class ImageAnalysisErrorListener implements SessionConfig.ErrorListener {
    public final ImageAnalysis imageAnalysis;

    public ImageAnalysisErrorListener(ImageAnalysis imageAnalysis, String name, ImageAnalysisConfig imageAnalysisConfig, StreamSpec streamSpec) {
        this.imageAnalysis = imageAnalysis;
    }

    @Override
    public final void a() {
        ImageAnalysis.Defaults defaults = ImageAnalysis.p;
        ImageAnalysis imageAnalysis = this.imageAnalysis;
        imageAnalysis.getClass();
        Threads.a();
        DeferrableSurface surface = imageAnalysis.o;
        // The field is set to null after a() is called, so a later call finds it empty and skips
        // this step.
        if (surface != null) {
            surface.a();
            imageAnalysis.o = null;
        }
        throw null;
    }
}
