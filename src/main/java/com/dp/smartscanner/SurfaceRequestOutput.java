package com.dp.smartscanner;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.video.VideoOutput;

/**
 * Video output that passes each surface request straight to c and stores nothing.
 */
public final class SurfaceRequestOutput implements VideoOutput {
   @Override
   public final void a(SurfaceRequest request) {
      request.c();
   }
}
