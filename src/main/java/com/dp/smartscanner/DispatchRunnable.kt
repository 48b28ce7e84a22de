/*
 * Runs one of many small callbacks, chosen by kind, so a single Runnable type can be posted to
 * executors, handlers and listeners across camera, fragment, Room, font and view code. Each branch
 * casts target and argument to the types it expects and then forwards, releases or registers them.
 * A kind paired with the wrong objects fails with ClassCastException when run, and a null reaching
 * a non-nullable cast throws too. Kinds 0 to 24 each have their own branch; every other value,
 * negative ones included, falls to the click branch at the end. No state is kept between runs.
 */
package com.dp.smartscanner

import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.view.Surface
import android.view.View
import androidx.camera.camera2.internal.Camera2CameraControlImpl
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Logger
import androidx.camera.core.MetadataImageReader
import androidx.camera.core.Preview
import androidx.camera.core.SafeCloseImageReaderProxy
import androidx.camera.core.SurfaceOutput
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.imagecapture.TakePictureRequest
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.CameraCaptureFailure
import androidx.camera.core.impl.CameraCaptureResult
import androidx.camera.core.impl.ConstantObservable
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.impl.Observable
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.core.processing.DefaultSurfaceProcessor
import androidx.camera.core.processing.OpenGlRenderer
import androidx.camera.video.VideoCapture
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DefaultSpecialEffectsController
import androidx.fragment.app.SpecialEffectsController
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.DispatchQueue
import androidx.room.MultiInstanceInvalidationClient
import androidx.room.`MultiInstanceInvalidationClient$callback$1`
import androidx.room.TransactionExecutor
import com.dp.smartscanner.model.CameraModel
import com.dp.smartscanner.ui.fragment.CountResultFragment
import com.dp.smartscanner.utils.extensions.performClickIfPressed
import com.dp.smartscanner.weight.HorizontalPickerView
import com.google.common.util.concurrent.ListenableFuture
import kotlin.jvm.internal.Ref
import java.util.Objects
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeoutException

/**
 * kind is fixed at construction, so an instance always runs the same branch; target and argument
 * are held as Any? and are only checked by the casts inside run.
 */
class DispatchRunnable(val kind: Int, val target: Any?, val argument: Any?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val camera2CameraControlImpl = target as Camera2CameraControlImpl;
                val u = camera2CameraControlImpl.u()
                // A new future is built around a SessionUpdateResolver holding the control and its
                // u() value; the completer cast below is unchecked on its type argument, so a
                // mismatched completer fails only where it is later used.
                val future = CallbackToFutureAdapter.a(SessionUpdateResolver(camera2CameraControlImpl, u))
                val completer = argument as CallbackToFutureAdapter.Completer<Any?>

                Futures.i(true, future, Futures.a, completer, CameraXExecutors.a())
            }
            // Kinds 1 and 2 share a target type and differ only in whether a capture result or a
            // capture failure is passed on.
            1 -> {
                val cameraCaptureResult = argument as CameraCaptureResult
                (target as CameraCaptureCallback).b(cameraCaptureResult)
            }
            2 -> {
                val cameraCaptureFailure = argument as CameraCaptureFailure
                (target as CameraCaptureCallback).c(cameraCaptureFailure)
            }
            // The Surface is released before the SurfaceTexture it was built over, the same
            // pairing that kind 8 creates.
            3 -> {
                (target as Surface).release()
                (argument as SurfaceTexture).release()
            }
            4 -> {
                val observer = argument as Observable.Observer<Any?>
                val constantObservable = target as ConstantObservable<*>
                // The blocking get is wrapped so that ExecutionException and InterruptedException
                // reach observer.onError; any other exception escapes run.
                try {
                    observer.a(constantObservable.a.get())
                } catch (exception: ExecutionException) {
                    observer.onError(exception)
                } catch (exception: InterruptedException) {
                    observer.onError(exception)
                }
            }
            5 -> {
                val countResultFragment = target as CountResultFragment
                val bitmap = argument as Bitmap
                CountResultFragment.showResultBitmap(countResultFragment, bitmap)
            }
            6 -> {
                val defaultSpecialEffectsController = target as DefaultSpecialEffectsController
                val operation = argument as SpecialEffectsController.Operation
                DefaultSpecialEffectsController.c(defaultSpecialEffectsController, operation)
            }
            7 -> {
                val defaultSurfaceProcessor = target as DefaultSurfaceProcessor
                val executor = defaultSurfaceProcessor.c
                val surfaceOutput = argument as SurfaceOutput
                // Obtains the Surface for this output, passing the processor's c executor and a
                // close listener that holds both the processor and the output.
                val surface = surfaceOutput.d(executor, SurfaceOutputCloseListener(1, defaultSurfaceProcessor, surfaceOutput))
                val openGlRenderer = defaultSurfaceProcessor.a
                openGlRenderer.d(true)
                openGlRenderer.c()
                // A surface already present in the renderer's b map keeps its value; only a new
                // surface is entered with OpenGlRenderer.t, so running this twice for one surface
                // does not overwrite it.
                if (!openGlRenderer.b.containsKey(surface)) {
                    openGlRenderer.b.put(surface, OpenGlRenderer.t)
                }
                // The processor keeps output-to-surface pairs in h, so a later lookup by
                // SurfaceOutput finds the Surface obtained above.
                defaultSurfaceProcessor.h.put(surfaceOutput, surface)
            }
            8 -> {
                val defaultSurfaceProcessor = target as DefaultSurfaceProcessor
                // The counter i is raised before any renderer work, so it counts the request even
                // if a later step throws.
                defaultSurfaceProcessor.i++
                val openGlRenderer = defaultSurfaceProcessor.a
                openGlRenderer.d(true)
                openGlRenderer.c()
                // The texture is created on the renderer's i texture name, and its default buffer
                // size is set from the request before the Surface wraps it; a 1920x1080 request
                // gives a 1920x1080 buffer.
                val surfaceTexture = SurfaceTexture(openGlRenderer.i)
                val surfaceRequest = argument as SurfaceRequest
                surfaceTexture.setDefaultBufferSize(surfaceRequest.b.width, surfaceRequest.b.height)
                val surface = Surface(surfaceTexture)
                // The request receives the Surface with a listener holding the texture and
                // surface; the frame listener, with the processor's d as Handler, is attached only
                // after that.
                surfaceRequest.a(surface, defaultSurfaceProcessor.c, SurfaceRequestResultListener(defaultSurfaceProcessor, surfaceTexture, surface))
                surfaceTexture.setOnFrameAvailableListener(defaultSurfaceProcessor, defaultSurfaceProcessor.d)
            }
            9 -> {
                val deferrableSurface = target as DeferrableSurface
                val message = argument as String
                // The wait on e and the e(...) call share one try, so an exception from either is
                // logged with the message as stack trace and rethrown as IllegalArgumentException
                // carrying the closed flag and use count read under lock a.
                try {
                    deferrableSurface.e.get()
                    // The counter n is decremented only when the wait succeeds; a failed wait
                    // leaves it unchanged.
                    deferrableSurface.e("Surface terminated", DeferrableSurface.n.decrementAndGet(), DeferrableSurface.m.get())
                } catch (exception: Exception) {
                    StringBuilder("Unexpected surface termination for ").also {
                        it.append(deferrableSurface)
                        it.append("\nStack Trace:\n")
                        it.append(message)
                    }.toString().let {
                        Logger.c("DeferrableSurface", it)
                    }
                    synchronized(deferrableSurface.a) {
                        val closed = deferrableSurface.c
                        val useCount = deferrableSurface.b
                        throw java.lang.IllegalArgumentException(
                                String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", deferrableSurface, closed, useCount), exception)
                    }
                }
            }
            10 -> {
                val listenableFuture = target as ListenableFuture<*>
                // A future already done is left alone; otherwise the completer is failed with a
                // TimeoutException first, and the future is then cancelled with interruption
                // allowed.
                if (!listenableFuture.isDone) {
                    val exception = TimeoutException("Cannot complete surfaceList within 5000")
                    val completer = argument as CallbackToFutureAdapter.Completer<*>
                    completer.d(exception)
                    listenableFuture.cancel(true)
                }
            }
            // Kinds 11 to 14, 16 to 19 and 23 only cast their pair and pass both to one method,
            // with no other work.
            11 -> {
                val dispatchQueue = target as DispatchQueue
                val runnable = argument as Runnable
                DispatchQueue.a(dispatchQueue, runnable)
            }
            12 -> {
                val policy = target as FragmentStrictMode.Policy
                val violation = argument as Violation
                FragmentStrictMode.b(policy, violation)
            }
            13 -> {
                val message = target as String
                val violation = argument as Violation
                FragmentStrictMode.a(message, violation)
            }
            14 -> {
                val horizontalPickerView = target as HorizontalPickerView
                val model = argument as CameraModel
                HorizontalPickerView.runSetSelectedModel(horizontalPickerView, model)
            }
            15 -> {
                // Static field read; the value is unused.
                val defaults = ImageAnalysis.p
                // c() is called on the target reader always, and on the argument reader only when
                // it is non-null, in that order.
                val imageProxy = ((target as SafeCloseImageReaderProxy))
                (imageProxy).c()
                (argument as SafeCloseImageReaderProxy?)?.c()
            }
            16 -> {
                val metadataImageReader = target as MetadataImageReader
                (argument as ImageReaderProxy.OnImageAvailableListener).d(metadataImageReader)
            }
            17 -> {
                val multiInstanceInvalidationClient = target as MultiInstanceInvalidationClient
                val strArr = argument as Array<String>
                `MultiInstanceInvalidationClient$callback$1`.f0(multiInstanceInvalidationClient, strArr)
            }
            18 -> {
                // Static field read; the value is unused.
                val defaults = Preview.t
                val surfaceProvider = target as Preview.SurfaceProvider
                val surfaceRequest = argument as SurfaceRequest
                surfaceProvider.a(surfaceRequest)
            }
            19 -> {
                val fontCallback = target as ResourcesCompat.FontCallback
                val typeface = argument as Typeface
                ResourcesCompat.FontCallback.a(fontCallback, typeface)
            }
            20 -> {
                val request = target as TakePictureRequest
                // Exactly one of d() and f() must be non-null: both or neither throws
                // IllegalStateException, only f() set sends the ImageCaptureException to its
                // onError, and only d() set does nothing beyond a null check.
                val hasCapturedCallback = request.d() != null
                val hasSavedCallback = request.f() != null
                if (hasCapturedCallback && !hasSavedCallback) {
                    Objects.requireNonNull(request.d())
                } else if (!hasSavedCallback || hasCapturedCallback) {
                    throw java.lang.IllegalStateException("One and only one callback is allowed.")
                } else {
                    val onImageSavedCallback = request.f()
                    Objects.requireNonNull(onImageSavedCallback)
                    val imageCaptureException = argument as ImageCaptureException
                    onImageSavedCallback.onError(imageCaptureException)
                }
            }
            21 -> {
                Objects.requireNonNull((target as TakePictureRequest).d())
                Objects.requireNonNull(argument as ImageProxy)
            }
            22 -> {
                val onImageSavedCallback = (target as TakePictureRequest).f()
                Objects.requireNonNull(onImageSavedCallback)
                val outputFileResults = argument as ImageCapture.OutputFileResults
                // Both values are null-checked before onImageSaved, so a missing callback or
                // result throws NullPointerException without invoking anything.
                Objects.requireNonNull(outputFileResults)
                onImageSavedCallback.onImageSaved(outputFileResults)
            }
            23 -> {
                val runnable = target as Runnable
                val transactionExecutor = argument as TransactionExecutor
                TransactionExecutor.b(runnable, transactionExecutor)
            }
            24 -> {
                val videoCapture = target as VideoCapture<*>
                val deferrableSurface = videoCapture.n
                val deferrableSurface2 = argument as DeferrableSurface
                // Identity comparison: F() runs only when the surface passed in is the very object
                // held in n, so a surface that has since been replaced is ignored.
                if (deferrableSurface2 === deferrableSurface) {
                    videoCapture.F()
                }
            }
            else -> {
                // Any kind outside 0 to 24 ends here and must pair a Ref.BooleanRef with a View
                // for performClickIfPressed.
                val booleanRef = target as Ref.BooleanRef
                val view = argument as View
                performClickIfPressed(booleanRef, view)
            }
        }
    }
}
