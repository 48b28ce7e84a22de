package com.dp.smartscanner.weight

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.dp.smartscanner.R
import com.dp.smartscanner.utils.FileCacheManager

/**
 * The camera screen's viewfinder: the back camera's preview, the mask drawn over it, a focus
 * square where the user taps, and a "retake" button that can be shown near the top.
 *
 * bindCamera starts the preview and the capture use case; imageCapture stays null until that
 * has worked. Any camera failure (no camera, no permission, the owner already gone) is logged and
 * leaves the view without a camera; takePhoto then reports an ImageCaptureException.
 */
class DpCameraView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "DpCameraView"
    }

    val previewView: PreviewView = PreviewView(context).apply {
        scaleType = PreviewView.ScaleType.FILL_CENTER
    }

    val maskView: DpCameraMaskView = DpCameraMaskView(context)

    private val focusView = FocusView(context)

    private val retakeView: View

    /** The bound capture use case, or null while no camera is bound. */
    var imageCapture: ImageCapture? = null
        private set

    private var camera: Camera? = null
    private var cameraProvider: ProcessCameraProvider? = null

    /** An ImageCapture flash mode (FlashMode.flag); applied now and on every later bind. */
    private var flashMode = ImageCapture.FLASH_MODE_OFF

    init {
        addView(previewView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(maskView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(focusView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        retakeView = LayoutInflater.from(context).inflate(R.layout.layout_retake, this, false)
        addView(
            retakeView,
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                // Below the camera screen's 48dp title bar, clear of the controls at the bottom.
                gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                topMargin = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 64f, resources.displayMetrics
                ).toInt()
            }
        )
        retakeView.visibility = View.GONE
    }

    /**
     * Binds preview and capture of the back camera to owner's lifecycle. Binding again first
     * unbinds what was bound. The result arrives later on the main thread; failures are logged.
     */
    fun bindCamera(owner: LifecycleOwner) {
        val future = try {
            ProcessCameraProvider.getInstance(context)
        } catch (e: Exception) {
            Log.e(TAG, "camera provider unavailable", e)
            return
        }
        future.addListener({
            try {
                val provider = future.get()
                cameraProvider = provider
                val preview = Preview.Builder().build()
                preview.setSurfaceProvider(previewView.surfaceProvider)
                val capture = ImageCapture.Builder()
                    .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                    .setFlashMode(flashMode)
                    .build()
                provider.unbindAll()
                camera = provider.bindToLifecycle(
                    owner, CameraSelector.DEFAULT_BACK_CAMERA, preview, capture
                )
                imageCapture = capture
            } catch (e: Exception) {
                Log.e(TAG, "bind camera failed", e)
                camera = null
                imageCapture = null
            }
        }, ContextCompat.getMainExecutor(context))
    }

    /** Releases the camera. imageCapture is null afterwards until the next bindCamera. */
    fun unbindCamera() {
        try {
            cameraProvider?.unbindAll()
        } catch (e: Exception) {
            Log.e(TAG, "unbind camera failed", e)
        }
        camera = null
        imageCapture = null
    }

    /**
     * Takes a JPEG into a new file in the app's cache. The callback runs on the main thread; its
     * savedUri is that file's Uri. Without a bound camera it gets onError at once.
     */
    fun takePhoto(callback: ImageCapture.OnImageSavedCallback) {
        val capture = imageCapture
        if (capture == null) {
            callback.onError(
                ImageCaptureException(ImageCapture.ERROR_INVALID_CAMERA, "camera is not bound", null)
            )
            return
        }
        try {
            val file = FileCacheManager.createPrivateCacheFile(".jpg")
            val options = ImageCapture.OutputFileOptions.Builder(file).build()
            capture.takePicture(options, ContextCompat.getMainExecutor(context), callback)
        } catch (e: Exception) {
            Log.e(TAG, "take photo failed", e)
            callback.onError(ImageCaptureException(ImageCapture.ERROR_FILE_IO, e.message ?: "take photo failed", e))
        }
    }

    /** flag is an ImageCapture flash mode: FLASH_MODE_AUTO (0), _ON (1) or _OFF (2). */
    fun updateFlashMode(flag: Int) {
        flashMode = flag
        imageCapture?.flashMode = flag
    }

    /** Shows the retake button; a tap on it runs onRetake. */
    fun showRetakeView(onRetake: () -> Unit) {
        retakeView.setOnClickListener { onRetake() }
        retakeView.visibility = View.VISIBLE
    }

    fun hideRetakeView() {
        retakeView.visibility = View.GONE
        retakeView.setOnClickListener(null)
    }

    /** A tap on the preview focuses and meters there and shows the focus square. */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> return true
            MotionEvent.ACTION_UP -> {
                focusAt(event.x, event.y)
                performClick()
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    private fun focusAt(x: Float, y: Float) {
        val boundCamera = camera ?: return
        val point = previewView.meteringPointFactory.createPoint(x, y)
        try {
            boundCamera.cameraControl.startFocusAndMetering(FocusMeteringAction.Builder(point).build())
            focusView.showFocusAt(
                x, y,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60f, resources.displayMetrics)
            )
        } catch (e: Exception) {
            Log.e(TAG, "focus failed", e)
        }
    }
}
