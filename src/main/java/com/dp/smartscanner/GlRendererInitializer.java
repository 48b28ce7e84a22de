/*
 * Resolver that starts GL renderer setup on a DefaultSurfaceProcessor once CallbackToFutureAdapter
 * attaches a completer. The future's outcome is left to the task it schedules.
 */
package com.dp.smartscanner;

import androidx.camera.core.DynamicRange;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.ShaderProvider;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class GlRendererInitializer implements CallbackToFutureAdapter.Resolver {
    public final DefaultSurfaceProcessor processor;
    public final DynamicRange dynamicRange;
    public final ShaderProvider shaderProvider;

    public GlRendererInitializer(DefaultSurfaceProcessor defaultSurfaceProcessor, DynamicRange dynamicRange, ShaderProvider shaderProvider) {
        this.processor = defaultSurfaceProcessor;
        this.dynamicRange = dynamicRange;
        this.shaderProvider = shaderProvider;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object c(CallbackToFutureAdapter.Completer completer) {
        // Hands a SurfaceProcessorTask with selector 0, holding the processor, dynamic range,
        // shader provider and completer, to the processor's b method along with a NoOpRunnable.
        // The returned string labels the future.
        this.processor.b(new SurfaceProcessorTask(this.processor, this.dynamicRange, this.shaderProvider, completer, 0), new NoOpRunnable());
        return "Init GlRenderer";
    }
}
