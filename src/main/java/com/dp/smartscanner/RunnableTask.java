/*
 * Packs thirty Runnable behaviors into one class, picked by an integer code. Each branch casts the
 * stored target to the type it needs and makes one or two calls on it, so the target's runtime
 * type must match the code. Two extra constructors fix codes 5 and 19 for session error listeners
 * and encoders; the other arguments passed to them are not stored. Any throwable raised during
 * run, checked exceptions included, is rethrown unchanged through a generic helper, so the
 * Runnable signature doesn't need to declare it.
 */
package com.dp.smartscanner;

import android.util.Range;
import android.view.View;
import android.widget.EditText;

import androidx.activity.ComponentActivity;
import androidx.activity.ComponentDialog;
import androidx.activity.FullyDrawnReporter;
import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraStateRegistry;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.video.internal.encoder.EncoderImpl;
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.room.InvalidationTracker;

import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieTask;
import com.airbnb.lottie.utils.Utils;
import com.dp.smartscanner.activity.CountEditActivity;
import com.dp.smartscanner.dialog.CopyDialog;
import com.dp.smartscanner.weight.DpCameraView;
import com.dp.smartscanner.weight.FocusView;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.ar.sceneform.rendering.LightInstance;
import com.google.ar.sceneform.rendering.LightProbe;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.concurrent.Executor;

public final class RunnableTask implements Runnable {
   public final int type;
   public final Object target;

   public RunnableTask(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   public RunnableTask(SessionConfig.ErrorListener listener, SessionConfig config) {
      this.type = 5;
      this.target = listener;
   }

   public RunnableTask(EncoderImpl encoder, int error, String message, Throwable throwable) {
      this.type = 19;
      this.target = encoder;
   }

   @Override
   public final void run() {
      try {
         Object target = this.target;
         // Codes 0 through 28 have their own branches; any higher value reaches the
         // ProcessLifecycleOwner branch.
         switch (this.type) {
            case 0:
               AndroidComposeView.b((AndroidComposeView)target);
               return;
            case 1:
               AndroidComposeViewAccessibilityDelegateCompat.c((AndroidComposeViewAccessibilityDelegateCompat)target);
               return;
            case 2:
               AndroidContentCaptureManager.a((AndroidContentCaptureManager)target);
               return;
            // The raised priority is not restored after the wrapped task, so later work on the
            // same thread keeps running at it.
            case 3:
               // Runs the wrapped task at audio thread priority.
               android.os.Process.setThreadPriority(-16);
               ((Runnable)target).run();
               return;
            case 4:
               ((CameraCaptureCallback)target).a();
               return;
            case 5: {
               SessionConfig.SessionError error = SessionConfig.SessionError.SESSION_ERROR_SURFACE_NEEDS_RESET;
               ((SessionConfig.ErrorListener)target).a();
               return;
            }
            case 6:
               ((CameraStateRegistry.OnOpenAvailableListener)target).onOpenAvailable();
               return;
            case 7:
               ((CameraStateRegistry.OnConfigureAvailableListener)target).onConfigureAvailable();
               return;
            case 8:
               ((CarouselLayoutManager)target).b1();
               return;
            // invalidateMenu makes the activity rebuild its options menu.
            case 9:
               ((ComponentActivity)target).invalidateMenu();
               return;
            case 10:
               ComponentDialog.a((ComponentDialog)target);
               return;
            case 11:
               CopyDialog.runPosted((CopyDialog)target);
               return;
            case 12:
               CountEditActivity.runPosted((CountEditActivity)target);
               return;
            case 13: {
               // Focuses the field, then posts a follow-up task for it.
               View view = (EditText)target;
               // Focus is requested first, and the follow-up is posted so that it runs in a later
               // pass of the view's message queue.
               view.requestFocus();
               view.post(new ViewLambda(2, view));
               return;
            }
            case 14: {
               // Fails the pending future instead of completing it, so anyone waiting on the
               // snapshot receives this exception.
               Exception exception = new Exception("Failed to snapshot: OpenGLRenderer not ready.");
               ((CallbackToFutureAdapter.Completer)target).setException(exception);
               return;
            }
            case 15:
               ((SurfaceOutput)target).close();
               return;
            case 16: {
               DefaultSurfaceProcessor processor = (DefaultSurfaceProcessor)target;
               processor.j = true;
               processor.a();
               return;
            }
            // Cancels with mayInterruptIfRunning set to true, so a running computation may be
            // interrupted.
            case 17:
               ((ListenableFuture)target).cancel(true);
               return;
            case 18:
               DpCameraView.runPosted((DpCameraView)target);
               return;
            case 19: {
               Range<Long> range = EncoderImpl.b;
               ((EncoderImpl)target).getClass();
               throw null;
            }
            case 20:
               FocusView.runPosted((FocusView)target);
               return;
            case 21:
               Fragment.a((Fragment)target);
               return;
            case 22:
               FullyDrawnReporter.a((FullyDrawnReporter)target);
               return;
            case 23:
               InvalidationTracker.a((InvalidationTracker)target);
               return;
            case 24:
               LightInstance.a((LightInstance)target);
               return;
            case 25:
               LightProbe.a((LightProbe)target);
               return;
            case 26: {
               HashMap taskCache = LottieCompositionFactory.taskCache;
               // Closes the stream, and any error from closing is swallowed.
               Utils.closeQuietly((ByteArrayInputStream)target);
               return;
            }
            case 27: {
               Executor executor = LottieTask.EXECUTOR;
               ((LottieTask)target).c();
               return;
            }
            case 28:
               ((Preview)target).o();
               return;
            default:
               ProcessLifecycleOwner.a((ProcessLifecycleOwner)target);
               return;
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable unchanged without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased at run time, so the original throwable is thrown as it is; the
      // RuntimeException return type only lets call sites write throw.
      throw (T)thrown;
   }
}
