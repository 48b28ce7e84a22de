package com.dp.smartscanner.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.util.Base64
import android.util.Size
import androidx.exifinterface.media.ExifInterface
import com.dp.smartscanner.app.App
import com.dp.smartscanner.model.TypedResource
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Decodes the image at uri and turns it upright by its EXIF orientation, so a photo taken sideways
 * comes back the way it was held. Null when the uri cannot be opened or decoded. Runs on IO.
 */
suspend fun decodeBitmapCorrectly(context: Context, uri: Uri): Bitmap? = withContext(Dispatchers.IO) {
    val resolver = context.contentResolver
    val bitmap = try {
        resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    } ?: return@withContext null
    // A stream without EXIF (PNG, screenshots) reads as ORIENTATION_NORMAL.
    val orientation = try {
        resolver.openInputStream(uri)?.use {
            ExifInterface(it).getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
        }
    } catch (e: Exception) {
        null
    } ?: ExifInterface.ORIENTATION_NORMAL
    val matrix = Matrix()
    when (orientation) {
        ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
        ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
        ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
        ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> matrix.postScale(-1f, 1f)
        ExifInterface.ORIENTATION_FLIP_VERTICAL -> matrix.postScale(1f, -1f)
        ExifInterface.ORIENTATION_TRANSPOSE -> {
            matrix.postRotate(90f)
            matrix.postScale(-1f, 1f)
        }

        ExifInterface.ORIENTATION_TRANSVERSE -> {
            matrix.postRotate(270f)
            matrix.postScale(-1f, 1f)
        }

        else -> return@withContext bitmap
    }
    val upright = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    if (upright !== bitmap) bitmap.recycle()
    upright
}

/**
 * Writes the bitmap as a JPEG into a new file among the app's private files
 * (FileCacheManager.createPrivateFile), so a saved edit outlives the cache. The bitmap stays
 * usable. Null when the file cannot be written. Runs on IO.
 */
suspend fun Bitmap.saveBitmap(quality: Int = 100): File? = withContext(Dispatchers.IO) {
    var file: File? = null
    try {
        file = FileCacheManager.createPrivateFile(".jpg")
        val written = FileOutputStream(file).use {
            compress(Bitmap.CompressFormat.JPEG, quality, it)
        }
        if (written) file else {
            file.delete()
            null
        }
    } catch (e: Exception) {
        e.printStackTrace()
        file?.delete()
        null
    }
}

/**
 * JPEG-encodes the bitmap as Base64 without line breaks, at most maxSize characters long: the
 * quality drops first, then the picture is halved until it fits. The bitmap itself is left as is.
 */
fun Bitmap.toBase64(maxSize: Int): String {
    var source = this
    var quality = 90
    while (true) {
        val bytes = ByteArrayOutputStream().use {
            source.compress(Bitmap.CompressFormat.JPEG, quality, it)
            it.toByteArray()
        }
        val encoded = Base64.encodeToString(bytes, Base64.NO_WRAP)
        if (encoded.length <= maxSize || (source.width <= 1 && source.height <= 1)) {
            if (source !== this) source.recycle()
            return encoded
        }
        if (quality > 50) {
            quality -= 20
        } else {
            val half = Bitmap.createScaledBitmap(
                source, max(1, source.width / 2), max(1, source.height / 2), true
            )
            if (source !== this) source.recycle()
            source = half
        }
    }
}

/**
 * Cuts the largest centred part of bitmap that has the aspect ratio of size, the way a preview
 * filling that size shows it. A size with no area returns bitmap itself.
 */
fun cropCenterToMatchAspectRatio(bitmap: Bitmap, size: Size): Bitmap {
    if (size.width <= 0 || size.height <= 0) return bitmap
    val targetRatio = size.width.toFloat() / size.height
    val sourceRatio = bitmap.width.toFloat() / bitmap.height
    var cropWidth = bitmap.width
    var cropHeight = bitmap.height
    if (sourceRatio > targetRatio) {
        cropWidth = (bitmap.height * targetRatio).roundToInt().coerceIn(1, bitmap.width)
    } else {
        cropHeight = (bitmap.width / targetRatio).roundToInt().coerceIn(1, bitmap.height)
    }
    val left = (bitmap.width - cropWidth) / 2
    val top = (bitmap.height - cropHeight) / 2
    return Bitmap.createBitmap(bitmap, left, top, cropWidth, cropHeight)
}

/**
 * Cuts rect, in pixels, out of the bitmap. The rect is first clipped to the bitmap; null when
 * nothing of it lies inside.
 */
fun Bitmap.cropImageRect(rect: Rect): Bitmap? {
    val clipped = Rect(rect)
    if (!clipped.intersect(0, 0, width, height) || clipped.isEmpty) return null
    return Bitmap.createBitmap(this, clipped.left, clipped.top, clipped.width(), clipped.height())
}

/**
 * Cuts the part given as fractions of the bitmap's size (0..1, as DpCameraMaskView.getCropRectf
 * gives them). Null when that part is empty.
 */
fun Bitmap.cropImageRectFRatio(ratio: RectF): Bitmap? {
    val rect = Rect(
        (ratio.left * width).roundToInt(),
        (ratio.top * height).roundToInt(),
        (ratio.right * width).roundToInt(),
        (ratio.bottom * height).roundToInt()
    )
    return cropImageRect(rect)
}

/**
 * Stacks the images and PDF pages of the list top to bottom into one long picture. Each part is
 * scaled to a common width (the widest part, at most 1440 px) so a long document still fits in
 * memory. Other resources and parts that fail to load are left out; null when none loads.
 */
suspend fun List<TypedResource>.combineImageFilesVertically(): Bitmap? {
    val context = App.context!!
    val parts = filter { it is TypedResource.Image || it is TypedResource.Pdf }
        .mapNotNull { it.loadBitmap(context) }
    if (parts.isEmpty()) return null
    return withContext(Dispatchers.Default) {
        val width = min(parts.maxOf { it.width }, 1440)
        val heights = parts.map { max(1, (it.height * width.toFloat() / it.width).roundToInt()) }
        val combined = Bitmap.createBitmap(width, heights.sum(), Bitmap.Config.RGB_565)
        val canvas = Canvas(combined)
        canvas.drawColor(Color.WHITE)
        var top = 0
        parts.forEachIndexed { index, part ->
            val dst = Rect(0, top, width, top + heights[index])
            canvas.drawBitmap(part, null, dst, null)
            top += heights[index]
            part.recycle()
        }
        combined
    }
}

/**
 * Decodes base64 into a new private file ending in suffix (for example ".xlsx"). Null when the text
 * is not Base64 or the file cannot be written. Runs on IO.
 */
suspend fun saveBase64ToFile(base64: String, suffix: String = ""): File? = withContext(Dispatchers.IO) {
    var file: File? = null
    try {
        val bytes = Base64.decode(base64, Base64.DEFAULT)
        file = FileCacheManager.createPrivateFile(suffix)
        file.writeBytes(bytes)
        file
    } catch (e: Exception) {
        e.printStackTrace()
        file?.delete()
        null
    }
}

/**
 * Decodes a Base64 image into file, or into a new private ".jpg" file when file is null. The bytes
 * are written as they come; null when the text is not Base64 or cannot be written. Runs on IO.
 */
suspend fun saveBase64ImageToFile(base64: String, file: File? = null): File? = withContext(Dispatchers.IO) {
    var target: File? = file
    try {
        val bytes = Base64.decode(base64, Base64.DEFAULT)
        val out = target ?: FileCacheManager.createPrivateFile(".jpg").also { target = it }
        out.writeBytes(bytes)
        out
    } catch (e: Exception) {
        e.printStackTrace()
        if (file == null) target?.delete()
        null
    }
}
