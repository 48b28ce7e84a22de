package com.dp.smartscanner.model

import android.util.Base64
import com.dp.smartscanner.app.App
import com.dp.smartscanner.utils.decodeBitmapCorrectly
import com.dp.smartscanner.utils.PdfRender
import com.dp.smartscanner.utils.toBase64
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.InputStream

/**
 * Image and Pdf resources become a bitmap; any other type, or a failed decode, yields an empty
 * string rather than null.
 */
suspend fun TypedResource.toImageBase64(maxSize: Int = 4 * 1024 * 1024): String {
    val bitmap = when (this) {
        is TypedResource.Image -> {
            App.context!!.decodeBitmapCorrectly(uri)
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

fun TypedResource.toInputStream(): InputStream? {
    return App.context!!.contentResolver.openInputStream(uri)
}

suspend fun TypedResource.toRawFileBase64(): String {
    // Reads the whole file into memory on the IO dispatcher; a null stream throws at it!!.
    return withContext(Dispatchers.IO) {
        App.context!!.contentResolver.openInputStream(uri).let {
            Base64.encodeToString(it!!.readBytes(), Base64.DEFAULT)
        }
    }
}
