package com.dp.smartscanner.document

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Looper
import com.dp.smartscanner.AppHost
import com.dp.smartscanner.activity.DocumentEditeActivity
import com.dp.smartscanner.activity.EditType
import com.dp.smartscanner.model.OperationType
import com.dp.smartscanner.model.TypedResource
import com.dp.smartscanner.ui.fragment.DocPage
import com.dp.standin.StandInServer
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import kotlin.math.abs

/** The editor enhances every page, picture or PDF page, through the Baidu doc_crop_enhance call. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DocumentScanTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before
    fun host() {
        server = AppHost.startServers()
    }

    @After
    fun stop() = server.stop()

    /** A 300x420 sheet of warm grey paper on a dark 400x500 desk. */
    private fun photo(): TypedResource.Image {
        val bmp = Bitmap.createBitmap(400, 500, Bitmap.Config.ARGB_8888)
        val c = Canvas(bmp)
        c.drawColor(Color.rgb(50, 50, 60))
        c.drawRect(50f, 40f, 350f, 460f, Paint().apply { color = Color.rgb(190, 186, 175) })
        val f = File(app.cacheDir, "photo.png")
        f.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return TypedResource.Image(Uri.fromFile(f))
    }

    /** Two scanned pages, 400x500 pt, drawn like [photo]; the second has a black square near its top left. */
    private fun scans(): TypedResource.Pdf {
        val f = File(app.cacheDir, "scans.pdf")
        PDDocument().use { doc ->
            for (n in 0..1) {
                val page = PDPage(PDRectangle(400f, 500f)).also(doc::addPage)
                PDPageContentStream(doc, page).use {
                    it.setNonStrokingColor(50 / 255f, 50 / 255f, 60 / 255f)
                    it.addRect(0f, 0f, 400f, 500f); it.fill()
                    it.setNonStrokingColor(190 / 255f, 186 / 255f, 175 / 255f)
                    it.addRect(50f, 40f, 300f, 420f); it.fill()
                    if (n == 1) {
                        it.setNonStrokingColor(0f, 0f, 0f)
                        it.addRect(80f, 330f, 100f, 100f); it.fill()
                    }
                }
            }
            doc.save(f)
        }
        return TypedResource.Pdf(Uri.fromFile(f), 2)
    }

    @Test
    fun eachPageAndEachPdfPageShowsItsSheetCutOutAndWhitened() {
        // As the camera hands on a picture and a two-page PDF.
        val intent = Intent(app, DocumentEditeActivity::class.java)
            .putExtra(DocumentEditeActivity.EDIT_TYPE, EditType.DOCUMENT_SCAN.ordinal)
            .putParcelableArrayListExtra(DocumentEditeActivity.DOCUMENTS, arrayListOf<TypedResource>(photo(), scans()))
        val editor = Robolectric.buildActivity(DocumentEditeActivity::class.java, intent).setup().get()

        // Each page's enhancement goes out through the app's rate limiter (one a second).
        val pages = { editor.supportFragmentManager.fragments.filterIsInstance<DocPage>().sortedBy { it.pageIndex } }
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end &&
            !(pages().size == 3 && pages().all { it.currentEnhance != null && it.binding.ivImage.getResultBitmap() != null })) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(3, pages().size)
        assertEquals(listOf(-1, 0, 1), pages().map { (it.currentPage.originalUri as? TypedResource.Pdf)?.index ?: -1 })
        val files = pages().map { page ->
            val enhanced = page.currentEnhance!!.handledResource
            val file = BitmapFactory.decodeFile(enhanced.uri.path)
            // Cut at the sheet's corners: the desk is gone, and the tinted paper is now white.
            assertTrue("width ${file.width}", abs(file.width - 301) <= 4)
            assertTrue("height ${file.height}", abs(file.height - 421) <= 4)
            for ((x, y) in listOf(3 to 3, file.width - 4 to 3, 3 to file.height - 4, file.width - 4 to file.height - 4)) {
                val p = file.getPixel(x, y)
                assertTrue("corner $x,$y", minOf(Color.red(p), Color.green(p), Color.blue(p)) > 235)
            }
            // The page shows that file.
            val shown = page.binding.ivImage.getResultBitmap()!!
            assertEquals(file.width to file.height, shown.width to shown.height)
            file
        }
        // Each PDF page is enhanced from its own page: only the second has the square.
        assertTrue(Color.blue(files[1].getPixel(80, 80)) > 235)
        assertTrue(Color.red(files[2].getPixel(80, 80)) < 60)
    }
}
