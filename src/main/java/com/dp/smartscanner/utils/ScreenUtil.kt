/*
 * Caches screen metrics and captures views as bitmaps. On first access the object reads display
 * metrics from App.context into public fields, which pxCdp and dpCpx later use. dip2px,
 * getScreenWidth and getToolbarUnitMaxWidth read from the context they are given.
 * captureViewToBitmap suspends until a bitmap exists: SurfaceViews on API 26+ go through
 * PixelCopy, while other views and PixelCopy failures are drawn onto a canvas.
 */
package com.dp.smartscanner.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.PixelCopy
import android.view.SurfaceView
import android.view.View
import android.view.WindowManager
import androidx.core.graphics.createBitmap
import com.dp.smartscanner.app.App
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

object ScreenUtil {
    var DM: DisplayMetrics? = null
    var WIDTH: Int = 0
    var HEIGHT: Int = 0
    var DPI: Int = 0
    var STATUS_BAR_HEIGHT: Int = 0

    /**
     * Requires App.context to be non-null when ScreenUtil is first touched, otherwise the !!
     * throws.
     */
    init {
        DM = App.context!!.resources.displayMetrics
        WIDTH = DM!!.widthPixels
        HEIGHT = DM!!.heightPixels
        DPI = DM!!.densityDpi
        STATUS_BAR_HEIGHT = getStatusBarHeight(App.context!!)
    }

    private fun fallbackDrawViewToBitmap(view: View): Bitmap? {
        val width = view.width
        val height = view.height
        if (width <= 0 || height <= 0) return null
        val bmp = createBitmap(width, height)
        val canvas = Canvas(bmp)
        // The background, or white when there is none, is painted before the view so the result
        // has no transparent gaps.
        view.background?.draw(canvas) ?: run {
            canvas.drawColor(Color.WHITE)
        }
        view.draw(canvas)
        return bmp
    }

    // 获取状态栏高度的工具方法
    private fun getStatusBarHeight(context: Context): Int {
        var result = 0
        // Looks the platform dimension up by name. A missing resource gives id 0, and the method
        // then returns 0.
        val resourceId: Int =
            context.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = context.resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    suspend fun captureViewToBitmap(view: View): Bitmap? = suspendCancellableCoroutine { impl ->
        val width = view.width
        val height = view.height
        if (width <= 0 || height <= 0) {
            impl.resume(null)
            return@suspendCancellableCoroutine
        }
        // SurfaceView content is not rendered by View.draw, so it needs PixelCopy, which exists
        // from API 26.
        val needPixelCopy = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && view is SurfaceView
        if (!needPixelCopy) {
            impl.resume(fallbackDrawViewToBitmap(view))
            return@suspendCancellableCoroutine
        }
        try {
            val bmp = createBitmap(width, height)
            // The callback runs on the main looper and resumes the caller exactly once. On failure
            // it retries through canvas drawing.
            PixelCopy.request(
                view as SurfaceView,
                bmp,
                object : PixelCopy.OnPixelCopyFinishedListener {
                    override fun onPixelCopyFinished(i: Int) {
                        if (i == PixelCopy.SUCCESS) {
                            impl.resume(bmp)
                        } else {
                            impl.resume(fallbackDrawViewToBitmap(view))
                        }
                    }
                },
                Handler(Looper.getMainLooper())
            )
        } catch (e: Exception) {
            e.printStackTrace()
            impl.resume(fallbackDrawViewToBitmap(view))
        }
    }

    fun dip2px(context: Context, dpValue: Float): Int {
        val scale: Float = context.resources.displayMetrics.density
        // Adding 0.5 rounds to the nearest pixel. For example, 10 dp at density 2.75 gives 27.5 +
        // 0.5, which is 28.
        return ((dpValue * scale) + 0.5f).toInt()
    }

    fun pxCdp(px: Int): Int {
        // Truncates. For example, 100 px at density 3 gives 33 dp.
        return (px / DM!!.density).toInt()
    }

    fun dpCpx(dp: Int): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), DM)
            .toInt()
    }

    fun getDimensionInt(id: Int): Int {
        return App.context!!.resources.getDimension(id).toInt()
    }

    fun getScreenWidth(context: Context): Int {
        val dm: DisplayMetrics
        val wm: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        dm = DisplayMetrics()
        val display = wm.defaultDisplay
        display!!.getMetrics(dm)
        return dm.widthPixels
    }

    fun getToolbarUnitMaxWidth(context: Context): Int {
        val screenWidth: Int = context.resources.displayMetrics.widthPixels
        val toolbarsWidth: Int = dip2px(context, 112.toFloat())
        val logoWidth: Int = dip2px(context, 39.toFloat())
        val notchGap: Int = dip2px(context, 27.toFloat())
        // For example, 1080 px at density 3 gives (1080 - 336 - 117) / 2 - 81, which is 313 - 81 =
        // 232. Narrow screens can yield a negative value.
        return (screenWidth - toolbarsWidth - logoWidth) / 2 - notchGap
    }
}
