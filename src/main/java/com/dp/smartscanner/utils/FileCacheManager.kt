/*
 * Creates, moves, deletes and writes files in the app's private cache and files directories. New
 * files get a random UUID name plus an optional suffix, so repeated calls do not collide; the
 * directories come from the application context, which must be set first.
 */
package com.dp.smartscanner.utils

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.net.toFile
import com.dp.smartscanner.app.App
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID
import kotlin.io.copyTo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object FileCacheManager {

    /**
     * Read on every access; throws IllegalStateException while App.context is null.
     */
    private val context: Context
        get() = App.Companion.context?: throw IllegalStateException("FileCacheManager context is null")

    fun createPrivateCacheFile(suffix: String = ""): File {
        return File(context.cacheDir, UUID.randomUUID().toString() + suffix).apply {
            createNewFile()
        }
    }

    fun createPrivateFile(suffix: String = ""): File {
        return File(context.filesDir, UUID.randomUUID().toString() + suffix).apply {
            createNewFile()
        }
    }

    /**
     * toFile accepts only file-scheme Uris; any other throws, which is caught and reported as
     * false.
     */
    fun deleteFile(file: Uri): Boolean {
        return try {
            file.toFile().delete()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    suspend fun moveCacheToPrivate(cacheFile: File, newSuffix: String = ""): File? = withContext(
        Dispatchers.IO) {
        // Only existing files whose path contains the cache directory path are moved; anything
        // else yields null.
        if (!cacheFile.exists() || !cacheFile.absolutePath.contains(context.cacheDir.absolutePath)) {
            return@withContext null
        }
        val newFile =
            File(context.filesDir, UUID.randomUUID().toString() + newSuffix)
        return@withContext try {
            // Copy then delete: the source is removed only after the copy succeeds, and copyTo
            // fails if the target exists.
            cacheFile.copyTo(newFile)
            cacheFile.delete()
            newFile
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    fun moveFileToPrivate(
        file: File,
        newSuffix: String = ""
    ): File? {
        if (!file.exists()) {
            return null
        }
        val newFile =
            File(context.filesDir, UUID.randomUUID().toString() + newSuffix)
        return try {
            // renameTo moves without copying; when it returns false, null is returned and the
            // source stays in place.
            if (file.renameTo(newFile)) newFile else null
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Writes the bitmap as JPEG at quality 100, overwriting the file; I/O errors are printed and
     * swallowed.
     */
    fun saveBitmapWithFile(bitmap: Bitmap, file: File) {
        try {
            FileOutputStream(file).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
