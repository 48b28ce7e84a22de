/*
 * Loads a PDF file once and lets its pages, page sizes and renderings be read through the real
 * PdfRenderer and PdfRenderer.Page classes, and collects the pages the app writes through
 * PdfDocument. The renderer's shadow owns the single PDDocument. Each page shadow reaches that
 * document through Shadow.extract on the real renderer, so pages only work while the renderer is
 * open. PdfDocument pages have to alternate startPage and finishPage. Only finished pages are
 * kept, in the order they were finished, and writeTo emits them in that order.
 */
package com.dp.smartscanner

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.pdf.PdfDocument
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import java.awt.image.BufferedImage
import java.io.FileInputStream
import java.io.IOException
import java.io.OutputStream
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory
import org.apache.pdfbox.rendering.PDFRenderer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/*
 * The device's PDF engine, which Robolectric lacks (its PdfRenderer and PdfDocument reach native
 * code it does not have). These shadows, registered in robolectric.properties, do that work with
 * PDFBox: a PdfRenderer reads the file and renders pages into the app's bitmaps; a PdfDocument page
 * is a bitmap canvas, and writeTo puts each page as an image on a page of the same size.
 */

/** The device's PDF reader: pages, their sizes in points, and rendering into a bitmap. */
@Implements(PdfRenderer::class)
class ShadowPdfRenderer {
    /**
     * The real renderer behind this shadow; openPage hands it to the Page constructor so the page
     * shadow can find this shadow again.
     */
    @RealObject
    lateinit var realRenderer: PdfRenderer
    /**
     * Not private, because ShadowPdfRendererPage reads it; it is set only by the constructor, so
     * any call before construction would fail.
     */
    lateinit var document: PDDocument
    /**
     * Kept only so close() can close the descriptor the renderer was given.
     */
    private var input: ParcelFileDescriptor? = null

    @Implementation
    fun __constructor__(input: ParcelFileDescriptor) {
        this.input = input
        val stream = FileInputStream(input.fileDescriptor)
        // The descriptor's offset is shared with whoever read it before, so rewinding makes
        // readBytes return the whole file rather than only what is left of it.
        stream.channel.position(0)
        document = try {
            // The whole file is read into memory and parsed; any parse failure, such as a
            // truncated or non-PDF file, surfaces as the IOException that PdfRenderer's
            // constructor declares.
            Loader.loadPDF(stream.readBytes())
        } catch (e: Exception) {
            throw IOException("file not in PDF format or corrupted", e)
        }
    }

    @Implementation
    fun getPageCount(): Int = document.numberOfPages

    @Implementation
    fun openPage(index: Int): PdfRenderer.Page {
        // Valid indexes run from 0 to pageCount - 1, so a two-page file accepts 0 and 1 and
        // rejects 2.
        if (index < 0 || index >= document.numberOfPages) throw IllegalArgumentException("Invalid page index")
        // Builds the real Page reflectively; Robolectric routes that constructor to
        // ShadowPdfRendererPage.__constructor__ with this renderer and index.
        return ReflectionHelpers.callConstructor(PdfRenderer.Page::class.java,
            ClassParameter(PdfRenderer::class.java, realRenderer), ClassParameter(Int::class.javaPrimitiveType, index))
    }

    @Implementation
    fun close() {
        // Closes the shared document first, then the descriptor, so pages opened from this
        // renderer can no longer read it.
        document.close()
        input?.close()
    }
}

/** One page of [ShadowPdfRenderer]: rendered as the device does, filling the bitmap when no transform is given. */
@Implements(PdfRenderer.Page::class)
class ShadowPdfRendererPage {
    private lateinit var document: PDDocument
    private var index = 0

    @Implementation
    fun __constructor__(renderer: PdfRenderer, index: Int) {
        // Shares the renderer's already-parsed document instead of loading the file again.
        document = (org.robolectric.shadow.api.Shadow.extract<ShadowPdfRenderer>(renderer)).document
        this.index = index
    }

    @Implementation
    fun getIndex(): Int = index

    /**
     * The size is the crop box in points, truncated to Int; for example, a default PDFBox page
     * (Letter) gives 612 by 792.
     */
    @Implementation
    fun getWidth(): Int = document.getPage(index).cropBox.width.toInt()

    @Implementation
    fun getHeight(): Int = document.getPage(index).cropBox.height.toInt()

    /**
     * With no clip, the whole bitmap is the target. With no transform, the page is stretched to
     * fill the clip on each axis and then moved to the clip's corner. For example, a 612x792 page
     * drawn into a 306x396 bitmap gets a scale of 0.5 on both axes.
     */
    @Implementation
    fun render(destination: Bitmap, destClip: Rect?, transform: Matrix?, renderMode: Int) {
        val clip = destClip ?: Rect(0, 0, destination.width, destination.height)
        val toBitmap = transform ?: Matrix().apply {
            setScale(clip.width() / getWidth().toFloat(), clip.height() / getHeight().toFloat())
            postTranslate(clip.left.toFloat(), clip.top.toFloat())
        }
        val values = FloatArray(9).also { toBitmap.getValues(it) }
        // PDFBox renders at a single uniform scale, so the larger axis scale is used and no axis
        // is drawn below the detail it needs; the floor of 0.1 keeps a tiny or non-positive scale
        // from asking for an empty image.
        val scale = maxOf(values[Matrix.MSCALE_X], values[Matrix.MSCALE_Y], 0.1f)
        // Renders at scale times 72 dpi, so a 612x792 page at scale 0.5 becomes a 306x396 image.
        val image = PDFRenderer(document).renderImage(index, scale)
        val page = Bitmap.createBitmap(image.getRGB(0, 0, image.width, image.height, null, 0, image.width),
            image.width, image.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(destination)
        canvas.clipRect(clip)
        // preScale(1/scale) first returns the image to page units, and then toBitmap places it.
        // For example, with sx 0.5 and sy 1 the scale is 1, so the 612x792 image lands as 306x792.
        canvas.drawBitmap(page, Matrix(toBitmap).apply { preScale(1 / scale, 1 / scale) }, Paint(Paint.FILTER_BITMAP_FLAG))
    }

    /**
     * A page holds nothing of its own; the shared document is closed by the renderer.
     */
    @Implementation
    fun close() {
    }
}

/** The device's PDF writer: each page is drawn on a white bitmap of the page's size. */
@Implements(PdfDocument::class)
class ShadowPdfDocument {
    /**
     * Finished pages with their drawings, in finish order; writeTo writes them in this order.
     */
    private val pages = mutableListOf<Pair<PdfDocument.PageInfo, Bitmap>>()
    /**
     * The page being drawn, if any; there is at most one at a time.
     */
    private var current: Pair<PdfDocument.PageInfo, Bitmap>? = null

    @Implementation
    fun startPage(pageInfo: PdfDocument.PageInfo): PdfDocument.Page {
        check(current == null) { "Previous page not finished!" }
        // One bitmap pixel per page point, so a 595x842 PageInfo gives a 595x842 bitmap.
        val bitmap = Bitmap.createBitmap(pageInfo.pageWidth, pageInfo.pageHeight, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        current = pageInfo to bitmap
        // The real Page is built around a Canvas on this bitmap, so everything the app draws on
        // the page lands in the bitmap.
        return ReflectionHelpers.callConstructor(PdfDocument.Page::class.java,
            ClassParameter(Canvas::class.java, Canvas(bitmap)), ClassParameter(PdfDocument.PageInfo::class.java, pageInfo))
    }

    @Implementation
    fun finishPage(page: PdfDocument.Page) {
        // The page passed in is not looked at; whichever page is current is stored, and finishing
        // with none started fails.
        pages += checkNotNull(current) { "current page not started" }
        current = null
    }

    /**
     * Only finished pages are listed; a page still being drawn is left out.
     */
    @Implementation
    fun getPages(): List<PdfDocument.PageInfo> = pages.map { it.first }

    @Implementation
    fun writeTo(out: OutputStream) {
        // Each call builds and saves a fresh PDFBox document, and the kept pages stay, so writeTo
        // can run more than once.
        PDDocument().use { document ->
            for ((info, bitmap) in pages) {
                val page = PDPage(PDRectangle(info.pageWidth.toFloat(), info.pageHeight.toFloat()))
                document.addPage(page)
                val pixels = IntArray(bitmap.width * bitmap.height)
                bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
                // TYPE_INT_RGB drops the bitmap's alpha channel.
                val image = BufferedImage(bitmap.width, bitmap.height, BufferedImage.TYPE_INT_RGB)
                image.setRGB(0, 0, bitmap.width, bitmap.height, pixels, 0, bitmap.width)
                PDPageContentStream(document, page).use {
                    // The image is stretched over the whole page from its origin; because the
                    // bitmap is page-sized, this keeps one pixel per point.
                    it.drawImage(LosslessFactory.createFromImage(document, image), 0f, 0f,
                        info.pageWidth.toFloat(), info.pageHeight.toFloat())
                }
            }
            document.save(out)
        }
    }

    @Implementation
    fun close() {
        // Drops the kept bitmaps; a later writeTo would have no pages to write.
        pages.clear()
    }
}
