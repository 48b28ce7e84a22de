/*
 * Packs several CameraX video and surface functions into one androidx Function, selected by a type
 * code. Code 0 rebuilds a video profile so that its bitrate fits the range a matching encoder
 * reports. Code 5 looks up encoder info for a config and logs when none is found. The other codes
 * make small conversions, such as turning a dynamic range into a DefaultSurfaceProcessor or
 * testing a list for Boolean.TRUE. Encoder lookup failures never escape; they become a null
 * result.
 */
package com.dp.smartscanner;

import android.util.Size;

import androidx.arch.core.util.Function;
import androidx.camera.core.DynamicRange;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Logger;
import androidx.camera.core.impl.EncoderProfilesProxy;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.video.VideoCapture;
import androidx.camera.video.impl.VideoCaptureConfig;
import androidx.camera.video.internal.BackupHdrProfileEncoderProfilesProvider;
import androidx.camera.video.internal.encoder.InvalidConfigException;
import androidx.camera.video.internal.encoder.VideoEncoderConfig;
import androidx.camera.video.internal.encoder.VideoEncoderInfoImpl;

import java.util.List;

public final class EncoderProfileMapper implements Function {
   public final int type;

   public EncoderProfileMapper(int type) {
      this.type = type;
   }

   @Override
   public final Object apply(Object input) {
      // Stays null unless a branch assigns it, so cases 0 and 5 return null when the encoder
      // lookup fails.
      Object result = null;
      switch (this.type) {
         case 0: {
            // Clamps the profile's bitrate to what the video encoder supports.
            EncoderProfilesProxy.VideoProfileProxy proxy = (EncoderProfilesProxy.VideoProfileProxy)input;
            EncoderProfileMapper mapper = BackupHdrProfileEncoderProfilesProvider.d;
            // A null profile passes straight through as null.
            if (proxy != null) {
               // Builds an encoder config from the profile's fields so that an encoder can be
               // queried for the bitrate range it supports.
               VideoEncoderConfig.Builder builder = VideoEncoderConfig.a();
               builder.f(proxy.i());
               builder.g(proxy.j());
               builder.h(new Size(proxy.k(), proxy.h()));
               builder.d(proxy.f());
               builder.b(proxy.c());
               builder.e(BackupHdrProfileEncoderProfilesProvider.e);
               VideoEncoderConfig config = builder.a();
               try {
                  VideoEncoderInfoImpl info = VideoEncoderInfoImpl.h(config);
                  int bitrate = config.b();
                  // Clamping moves an out-of-range bitrate to the nearest bound; for example,
                  // 50,000,000 against a range of 1..40,000,000 yields 40,000,000.
                  int clampedBitrate = (Integer)info.b.getBitrateRange().clamp(bitrate);
                  if (clampedBitrate == bitrate) {
                     // The original profile is reused, not copied, when its bitrate is already in
                     // range.
                     result = proxy;
                  } else {
                     // Every other profile field is copied unchanged; only the bitrate argument
                     // differs.
                     result = EncoderProfilesProxy.VideoProfileProxy.a(proxy.e(), proxy.i(), clampedBitrate, proxy.f(),
                           proxy.k(), proxy.h(), proxy.j(), proxy.b(), proxy.d(), proxy.g());
                  }
               } catch (InvalidConfigException e) {
                  // No usable encoder: the result stays null.
               }
            }
            return result;
         }
         case 1: {
            Void ignored = (Void)input;
            return Boolean.TRUE;
         }
         case 2:
            // True when at least one element equals Boolean.TRUE; an empty list gives false.
            return ((List)input).contains(Boolean.TRUE);
         case 3:
            return new DefaultSurfaceProcessor((DynamicRange)input);
         case 4: {
            List list = (List)input;
            ImageCapture.Defaults defaults = ImageCapture.w;
            return null;
         }
         default: {
            VideoEncoderConfig config = (VideoEncoderConfig)input;
            VideoCaptureConfig<?> defaultConfig = VideoCapture.Defaults.a;
            try {
               result = VideoEncoderInfoImpl.h(config);
            } catch (InvalidConfigException e) {
               // The failure is logged rather than thrown, and the result stays null.
               Logger.j("VideoCapture", "Unable to find VideoEncoderInfo", e);
            }
            return result;
         }
      }
   }
}
