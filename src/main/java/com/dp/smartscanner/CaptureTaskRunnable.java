/*
 * Packages one of three deferred camera actions as a Runnable, chosen by kind. Kind 0 applies a
 * dynamic range and shader provider to a DefaultSurfaceProcessor and reports the outcome through a
 * completer. Kind 1 hands output options, an executor and a saved-image callback to
 * ImageCapture.H. Any other kind updates a VideoCapture from a surface edge and camera. The four
 * generic fields take their meaning from kind.
 */
package com.dp.smartscanner;

import androidx.camera.core.DynamicRange;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.Timebase;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.ShaderProvider;
import androidx.camera.core.processing.SurfaceEdge;
import androidx.camera.video.VideoCapture;
import androidx.camera.video.impl.VideoCaptureConfig;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Executor;

public final class CaptureTaskRunnable implements Runnable {
    /**
     * Chooses the branch in run; 0 and 1 have their own branches, and 2 or any other value takes
     * the VideoCapture branch.
     */
    public final int kind;
    public final Object thiz;
    public final Object argument;
    public final Object environment;
    public final Object sink;

    /**
     * Callers must pass objects in the order and types that the kind's casts in run expect, or run
     * throws ClassCastException.
     */
    public CaptureTaskRunnable(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.thiz = obj;
        this.argument = obj2;
        this.environment = obj3;
        this.sink = obj4;
    }

    /**
     * Fixes kind to 2 and stores the video capture, surface edge, camera and config in thiz,
     * argument, environment and sink, in that order.
     */
    public CaptureTaskRunnable(VideoCapture videoCapture, SurfaceEdge surfaceEdge, CameraInternal cameraInternal, VideoCaptureConfig videoCaptureConfig, Timebase timebase) {
        this.kind = 2;
        this.thiz = videoCapture;
        this.argument = surfaceEdge;
        this.environment = cameraInternal;
        this.sink = videoCaptureConfig;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                DynamicRange override = (DynamicRange) argument;
                ShaderProvider shaderProvider = (ShaderProvider) environment;
                CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) sink;
                DefaultSurfaceProcessor defaultSurfaceProcessor = (DefaultSurfaceProcessor) thiz;
                defaultSurfaceProcessor.getClass();
                // A RuntimeException from the processor is caught and passed to the completer's d,
                // so it does not escape run; on normal return the completer's b receives null.
                try {
                    defaultSurfaceProcessor.a.l(override, shaderProvider);
                    completer.b(null);
                    return;
                } catch (RuntimeException e2) {
                    completer.d(e2);
                    return;
                }
            case 1:
                ImageCapture.Defaults defaults = ImageCapture.w;
                ((ImageCapture) thiz).H((ImageCapture.OutputFileOptions) argument, (Executor) environment, (ImageCapture.OnImageSavedCallback) sink);
                return;
            default:
                VideoCapture.Defaults defaults2 = VideoCapture.y;
                VideoCapture videoCapture = (VideoCapture) thiz;
                // Proceeds only when videoCapture.b() returns the very same object (== comparison)
                // as the stored camera; any other value, even an equal but distinct camera, makes
                // run do nothing.
                if (videoCapture.b() == environment) {
                    // The result is stored in field s first, because the next two steps read s: it
                    // is written into the config and then I() is called.
                    videoCapture.s = ((SurfaceEdge) argument).c((CameraInternal) environment);
                    ((VideoCaptureConfig) sink).a(VideoCaptureConfig.G).f(videoCapture.s);
                    videoCapture.I();
                    return;
                }
                return;
        }
    }
}
