package com.dp.smartscanner.model

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import android.net.Uri
import android.os.Parcelable
import android.util.SizeF
import com.dp.smartscanner.app.App
import com.dp.smartscanner.room.entitys.TypedResourceEntity
import com.dp.smartscanner.utils.PdfRender
import com.dp.smartscanner.utils.decodeBitmapCorrectly
import com.dp.smartscanner.weight.MaskType
import kotlinx.parcelize.Parcelize

sealed class TypedResource : Parcelable {

    abstract val uri: Uri

    /**
     * When no context is passed, App.context must already be set, or the !! throws.
     */
    suspend fun loadBitmap(context: Context = App.context!!, requireSize: SizeF? = null): Bitmap? {
        // A Pdf renders only the page at index, not the whole document.
        return if (this is Pdf) {
            PdfRender.renderBitmap(uri, index, context, requireSize)
        } else {
            decodeBitmapCorrectly(context, uri)
        }
    }

    fun toTypeResourceEntity(entityId: Long? = null): TypedResourceEntity? {
        // Only Empty reaches the else branch, since the class is sealed, so Empty converts to null
        // and callers must handle that.
        return when (this) {
            is Image -> {
                TypedResourceEntity(
                    resourceUri = uri,
                    resourceType = TYPE_IMAGE,
                    imageType = imageType,
                    maskType = MaskType.entries[maskType],
                    parentEntityId = entityId
                )
            }

            is Pdf -> {
                TypedResourceEntity(
                    resourceUri = uri,
                    resourceType = TYPE_PDF,
                    parentEntityId = entityId
                )
            }

            is Text -> {
                TypedResourceEntity(
                    resourceUri = uri,
                    resourceType = TYPE_TEXT,
                    text = text,
                    parentEntityId = entityId
                )
            }

            // JSON content is stored in the same text column as plain text
            is Json -> {
                TypedResourceEntity(
                    resourceUri = uri,
                    resourceType = TYPE_JSON,
                    text = json,
                    parentEntityId = entityId
                )
            }

            is Excel -> {
                TypedResourceEntity(
                    resourceUri = uri,
                    resourceType = TYPE_EXCEL,
                    parentEntityId = entityId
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
     * These codes are written into TypedResourceEntity.resourceType, so changing or reusing a
     * value would change how stored rows map back to a type.
     */
    companion object {
        const val TYPE_IMAGE = 0
        const val TYPE_PDF = 1
        const val TYPE_TEXT = 2
        const val TYPE_JSON = 3
        const val TYPE_EXCEL = 4
    }
}
