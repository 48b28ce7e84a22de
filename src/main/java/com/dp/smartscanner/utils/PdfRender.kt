/*
 * Renders PDF pages from content URIs into bitmaps, reusing one open renderer per URI until close
 * is called. renderBitmap looks up a cached Pdf entry, or opens the file and registers a new one,
 * then hands the page work to renderBitmapOnOneThread on that entry's single-thread dispatcher.
 * The shared queue of open documents is the only state; close removes the entry and shuts its
 * renderer down on the same dispatcher.
 */
package com.dp.smartscanner.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.util.SizeF
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.coroutines.CoroutineContext
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object PdfRender {

    /**
     * Shared by every call; entries are only added inside the synchronized block after a recheck,
     * so at most one renderer per URI is added.
     */
    private val openedPdf = ConcurrentLinkedQueue<Pdf>()

    suspend fun close(uri: Uri) {
        val pdf = openedPdf.firstOrNull { it.uri == uri } ?: return
        openedPdf.removeIf { it.uri == uri }
        // Closing on the render dispatcher queues it behind any page render already running for
        // this document.
        withContext(pdf.renderThread) {
            pdf.pdfRenderer.close()
        }
    }

    /** Renders a PDF page to a Bitmap, scaled to fit requireSize when one is given. */
    suspend fun renderBitmap(
        uri: Uri,
        page: Int,
        context: Context,
        requireSize: SizeF? = null
    ): Bitmap? =
        withContext(Dispatchers.IO) {
            val pdf = openedPdf.firstOrNull { it.uri == uri }
            return@withContext if (pdf != null) {
                renderBitmapOnOneThread(requireSize, pdf.pdfRenderer, page, pdf.renderThread)
            } else {
                // A missing descriptor or a file that PdfRenderer rejects yields null instead of
                // throwing.
                val pfd: ParcelFileDescriptor =
                    context.contentResolver.openFileDescriptor(uri, "r") ?: return@withContext null
                val pdfRenderer: PdfRenderer =
                    try {
                        PdfRenderer(pfd)
                    } catch (e: Exception) {
                        pfd.close()
                        return@withContext null
                    }
                // Each opened document gets its own single-threaded dispatcher for rendering
                val pdf =
                    synchronized(openedPdf) {
                        openedPdf.firstOrNull { it.uri == uri }
                            ?: Pdf(uri, Dispatchers.IO.limitedParallelism(1), pdfRenderer).also {
                                openedPdf.add(it)
                            }
                    }
                // Another render may have opened the same document first; keep only one renderer.
                if (pdf.pdfRenderer !== pdfRenderer) pdfRenderer.close()
                renderBitmapOnOneThread(requireSize, pdf.pdfRenderer, page, pdf.renderThread)
            }
        }

    private suspend fun renderBitmapOnOneThread(
        requireSize: SizeF?,
        pdfRenderer: PdfRenderer,
        index: Int,
        coroutineContext: CoroutineContext
    ): Bitmap? =
        withContext(coroutineContext) {
            pdfRenderer.openPage(index).use { pdfPage ->
                val bitmapSize = SizeF(pdfPage.width.toFloat(), pdfPage.height.toFloat())
                // Fits inside requireSize while keeping the aspect ratio: a 600x800 page with
                // 300x300 gives min(0.5, 0.375) = 0.375, so the bitmap is 225x300.
                val scale =
                    if (requireSize == null) 1f
                    else
                        min(
                            requireSize.width / bitmapSize.width,
                            requireSize.height / bitmapSize.height
                        )
                val bitmapWidth = (bitmapSize.width * scale).toInt()
                val bitmapHeight = (bitmapSize.height * scale).toInt()
                // Truncation can give zero for a tiny requireSize, and Bitmap.createBitmap rejects
                // zero dimensions.
                if (bitmapWidth == 0 || bitmapHeight == 0) return@withContext null
                val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
                val matrix = Matrix()
                // The same factor maps the page content onto the scaled bitmap so the whole page
                // fills it.
                matrix.postScale(scale, scale)
                pdfPage.render(bitmap, null, matrix, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                return@withContext bitmap
            }
        }
}
