/*
 * Models each kind of scanned or imported content as one sealed type that can be saved as a
 * database entity or turned into a bitmap or Base64 text. Pdf pages are rendered by page index,
 * and every other subtype goes through bitmap decoding of its uri. Text, Json and Excel carry only
 * their uri or text. The helpers at the end read App.context with !!, so it must be set before
 * they run.
 */
package com.dp.smartscanner.model

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import android.net.Uri
import android.os.Parcelable
import android.util.Base64
import android.util.SizeF
import com.dp.smartscanner.app.App
import com.dp.smartscanner.room.entitys.TypedResourceEntity
import com.dp.smartscanner.utils.PdfRender
import com.dp.smartscanner.utils.decodeBitmapCorrectly
import com.dp.smartscanner.utils.toBase64
import com.dp.smartscanner.weight.MaskType
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize

sealed class TypedResource : Parcelable {

    abstract val uri: Uri

    /**
     * Only Pdf goes to PdfRender with its index and requireSize. Every other subtype, Text and
     * Empty included, is passed to decodeBitmapCorrectly by uri. requireSize is ignored on that
     * path.
     */
    suspend fun loadBitmap(context: Context = App.context!!, requireSize: SizeF? = null): Bitmap? {
        return if (this is Pdf) {
            PdfRender.renderBitmap(uri, index, context, requireSize)
        } else {
            decodeBitmapCorrectly(context, uri)
        }
    }

    fun toTypeResourceEntity(entityId: Long? = null): TypedResourceEntity? {
        // Empty falls to the else branch and gives null, so callers must handle a resource that
        // cannot be stored.
        return when (this) {
            is Image -> {
                // MaskType.entries[maskType] throws if maskType is outside the enum's index range.
                // The default 0 maps to the first entry.
                TypedResourceEntity(
                    uri = uri,
                    resourceType = TYPE_IMAGE,
                    imageMimeType = imageType,
                    maskType = MaskType.entries[maskType],
                    id = entityId
                )
            }

            is Pdf -> {
                TypedResourceEntity(
                    uri = uri,
                    resourceType = TYPE_PDF,
                    pageCount = pageCount,
                    pageIndex = index,
                    id = entityId
                )
            }

            is Text -> {
                TypedResourceEntity(
                    uri = uri,
                    resourceType = TYPE_TEXT,
                    textContent = text,
                    id = entityId
                )
            }

            // JSON content is stored in the same text column as plain text
            is Json -> {
                TypedResourceEntity(
                    uri = uri,
                    resourceType = TYPE_JSON,
                    textContent = json,
                    id = entityId
                )
            }

            is Excel -> {
                // Only the uri and type code are kept, so the file content must stay reachable at
                // that uri.
                TypedResourceEntity(
                    uri = uri,
                    resourceType = TYPE_EXCEL,
                    id = entityId
                )
            }

            else -> null
        }
    }

    @Parcelize
    data class Image(
        override val uri: Uri,
        val imageType: ImageMimeType = ImageMimeType.JPEG,
        val cropArea: RectF? = null,
        val maskType: Int = 0
    ) : TypedResource()

    @Parcelize
    data class Pdf(
        override val uri: Uri,
        val pageCount: Int,
        val index: Int = 0
    ) : TypedResource()

    @Parcelize
    data class Text(
        override val uri: Uri = Uri.EMPTY,
        var text: String
    ) : TypedResource()

    @Parcelize
    data class Json(
        override val uri: Uri = Uri.EMPTY,
        val json: String
    ) : TypedResource()

    @Parcelize
    data class Excel(override val uri: Uri) : TypedResource()

    @Parcelize
    object Empty : TypedResource() {
        override val uri: Uri
            get() = Uri.EMPTY
    }

    /**
     * These codes are written as resourceType in stored entities, so changing a value would
     * misread rows already saved.
     */
    companion object {
        const val TYPE_IMAGE = 0
        const val TYPE_PDF = 1
        const val TYPE_TEXT = 2
        const val TYPE_JSON = 3
        const val TYPE_EXCEL = 4
    }
}

/**
 * Only Image and Pdf yield a bitmap. Any other subtype, or a failed decode, returns an empty
 * string. The default maxSize is 4 × 1024 × 1024 = 4,194,304.
 */
suspend fun TypedResource.toImageBase64(maxSize: Int = 4 * 1024 * 1024): String {
    val bitmap = when (this) {
        is TypedResource.Image -> {
            decodeBitmapCorrectly(App.context!!, uri)
        }
        is TypedResource.Pdf -> {
            PdfRender.renderBitmap(
                uri, index, App.context!!
            )
        }
        else -> null
    }
    return bitmap?.toBase64(maxSize) ?: ""
}

/**
 * The stream is opened on the calling thread, and the caller owns it and must close it.
 */
fun TypedResource.toInputStream(): InputStream? {
    return App.context!!.contentResolver.openInputStream(uri)
}

suspend fun TypedResource.toRawFileBase64(): String {
    return withContext(Dispatchers.IO) {
        // The whole file is read into memory. The !! throws if the resolver returns no stream.
        App.context!!.contentResolver.openInputStream(uri).use {
            Base64.encodeToString(it!!.readBytes(), Base64.DEFAULT)
        }
    }
}
