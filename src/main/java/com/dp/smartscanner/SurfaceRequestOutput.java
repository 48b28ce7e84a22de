package com.dp.smartscanner;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.video.VideoOutput;

/**
 * Video output that answers each surface request with willNotProvideSurface and stores nothing.
 */
public final class SurfaceRequestOutput implements VideoOutput {
   @Override
   public final void onSurfaceRequested(SurfaceRequest request) {
      request.willNotProvideSurface();
   }
}
