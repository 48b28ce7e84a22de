/*
 * Opens a PDF from a content URI for one-shot work, either counting its pages or rendering its
 * first page at native size. Each call closes its renderer and descriptor before returning.
 */
package com.dp.smartscanner.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getPdfPageCount(context: Context, uri: Uri) = withContext(Dispatchers.IO) {
    // A missing descriptor or an unreadable PDF counts as zero pages.
    val pfd: ParcelFileDescriptor = context.contentResolver.openFileDescriptor(uri, "r") ?: return@withContext 0
    val pdfRenderer = try {
        PdfRenderer(pfd)
    } catch (e: Exception) {
        pfd.close()
        return@withContext 0
    }
    val pageCount = pdfRenderer.pageCount
    pdfRenderer.close()
    pfd.close()
    return@withContext pageCount
}

suspend fun renderPdfFirstPage(context: Context, uri: Uri) = withContext(Dispatchers.IO) {
    val pfd: ParcelFileDescriptor = context.contentResolver.openFileDescriptor(uri, "r") ?: return@withContext null
    val pdfRenderer = try {
        PdfRenderer(pfd)
    } catch (e: Exception) {
        pfd.close()
        return@withContext null
    }
    var pdfPage: PdfRenderer.Page = pdfRenderer.openPage(0)
    // The bitmap takes the page's own width and height, so rendering applies no scaling.
    val bitmap: Bitmap = Bitmap.createBitmap(pdfPage.width, pdfPage.height, Bitmap.Config.ARGB_8888)
    pdfPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
    pdfPage.close()
    pdfRenderer.close()
    pfd.close()
    return@withContext bitmap
}
