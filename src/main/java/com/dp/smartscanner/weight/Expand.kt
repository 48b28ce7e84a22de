/*
 * Geometry and file helpers. The RectF extensions scale a rectangle in place through a Matrix,
 * either around a given point or around its own centre, or set it as a square from a centre and a
 * side. The Bitmap extensions write the image to a file. The overloads that take tempMatrix reuse
 * the caller's Matrix instead of allocating one on each call.
 */
package com.dp.smartscanner.weight

import android.graphics.Bitmap
import android.graphics.Bitmap.CompressFormat
import android.graphics.Matrix
import android.graphics.RectF

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

/**
 * Example: (0,0,10,10) scaled by 2 around (0,0) becomes (0,0,20,20).
 */
fun RectF.scale(scaleX: Float, scaleY: Float, x: Float, y: Float) {
    val s = Matrix().apply {
        setScale(scaleX, scaleY, x, y)
    }
    s.mapRect(this)
}

/**
 * Example: (0,0,10,10) scaled by 2 about its centre (5,5) becomes (-5,-5,15,15).
 */
fun RectF.centerScale(scaleX: Float, scaleY: Float) {
    val s = Matrix().apply {
        setScale(scaleX, scaleY, centerX(), centerY())
    }
    s.mapRect(this)
}

fun RectF.centerScale(scaleX: Float, scaleY: Float, tempMatrix: Matrix) {
    tempMatrix.reset()
    tempMatrix.setScale(scaleX, scaleY, centerX(), centerY())
    tempMatrix.mapRect(this)
}

fun RectF.scale(scaleX: Float, scaleY: Float, x: Float, y: Float, tempMatrix: Matrix) {
    tempMatrix.reset()
    tempMatrix.setScale(scaleX, scaleY, x, y)
    tempMatrix.mapRect(this)
}

/**
 * Example: cx2RectF(5f, 5f, 4f) sets (3,3,7,7).
 */
fun RectF.cx2RectF(cx: Float, cy: Float, size: Float) {
    val d = size / 2
    set(cx - d, cy - d, cx + d, cy + d)
}

fun Bitmap.save(
    filePath: String,
    compressFormat: CompressFormat = CompressFormat.JPEG,
    quality: Int = 100,
    recycle: Boolean = true
) {
    // The Boolean result of the File overload is dropped here.
    save(File(filePath), compressFormat, quality, recycle)
}

/**
 * Returns true only when compress succeeds. The bitmap is recycled only on success with recycle
 * true, so after a false result it is still usable. An IOException is printed and yields false,
 * and the finally block closes the stream in every case.
 */
fun Bitmap.save(
    file: File,
    compressFormat: CompressFormat = CompressFormat.JPEG,
    quality: Int = 100,
    recycle: Boolean = true
): Boolean {
    var os: OutputStream? = null
    try {
        if (!file.exists()) file.createNewFile()
        os = BufferedOutputStream(FileOutputStream(file))
        if (!compress(compressFormat, quality, os)) return false
        if (recycle && !isRecycled) recycle()
        return true
    } catch (e: IOException) {
        e.printStackTrace()
    } finally {
        try {
            os?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
    return false
}

/**
 * Wall-clock time in milliseconds since the Unix epoch.
 */
fun now() = System.currentTimeMillis()
