/*
 * Drives the document editor end to end for OCR and table recognition. It draws black text on
 * white bitmaps, saves them as PNGs in the cache dir and hands them to DocumentEditeActivity the
 * way a camera screen would. Each test then pumps the main looper with waitFor while the
 * recognition requests finish on other threads. It reads results from the page fragments'
 * bindings, the clipboard, and XLSX files parsed with Apache POI. The servers from
 * AppHost.startServers start once per class loader through the companion's lazy property, which
 * @Before forces ahead of every test. One test calls OCRManager directly to check token renewal.
 */
package com.dp.smartscanner.ocr

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toFile
import androidx.fragment.app.FragmentActivity
import com.dp.smartscanner.AppHost
import com.dp.smartscanner.R
import com.dp.smartscanner.activity.DocumentEditeActivity
import com.dp.smartscanner.activity.EditType
import com.dp.smartscanner.model.BottomMenu
import com.dp.smartscanner.model.TypedResource
import com.dp.smartscanner.module.ocr.OCRManager
import com.dp.smartscanner.module.ocr.impl.baidu.TokenStore
import com.dp.smartscanner.ui.fragment.AbstractPage
import com.dp.smartscanner.ui.fragment.OcrPage
import com.dp.smartscanner.ui.fragment.TablePage
import kotlinx.coroutines.runBlocking
import org.apache.poi.xssf.usermodel.XSSFWorkbook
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
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.InputStream

/** OCR and table recognition, from the camera's hand-over to the editor, against the Baidu stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OcrAndTableTest {
    /**
     * The Robolectric application, used here for the cache dir, the clipboard, string resources
     * and the content resolver.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun host() {
        // Only reads the lazy property: the first test starts the servers, and every later test
        // gets the same instance back.
        servers
    }

    @Test
    fun ocrShowsEachPagesTextAndCopiesPageAndAll() {
        val page1 = listOf("INVOICE NUMBER 4711", "PAID IN FULL")
        val page2 = listOf("SECOND PAGE HERE", "THANK YOU")
        // Both pages go in one hand-over, and each becomes its own OcrPage; waitForPages returns
        // them sorted by pageIndex, so pages[0] holds page1's text.
        val editor = openEditor(EditType.OCR, image("p1", page1), image("p2", page2))
        val pages = waitForPages<OcrPage>(editor, 2)
        assertPrinted(page1, pages[0].binding.etText.text.toString())
        assertPrinted(page2, pages[1].binding.etText.text.toString())

        // Copy this page (the first is shown), then copy all.
        tapMenu(editor, BottomMenu.COPY)
        // The copy menu opens a dialog; ll_copy_page copies only the page being shown, which right
        // after opening is the first.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ll_copy_page)!!.performClick()
        idle()
        assertEquals(pages[0].binding.etText.text.toString(), clipboard())

        tapMenu(editor, BottomMenu.COPY)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ll_copy_all)!!.performClick()
        idle()
        // Copy all joins both pages, so every line of page1 and of page2 must appear somewhere in
        // the clipboard text.
        assertPrinted(page1 + page2, clipboard())
    }

    @Test
    fun tableGridGivesItsCellsAndAnXlsxThatIsSavedAndShared() {
        // Three rows of three words, matching the fixed 3 x 3 cell layout that gridImage draws.
        val grid = listOf(
            listOf("APPLE", "BANANA", "CHERRY"),
            listOf("DOG", "EAGLE", "FOX"),
            listOf("RED", "GREEN", "BLUE"),
        )
        val editor = openEditor(EditType.TABLE, gridImage(grid))
        val page = waitForPages<TablePage>(editor, 1)[0]
        // Only presence is checked here, not order or separators, since the text view's layout of
        // the cells is not asserted.
        grid.flatten().forEach { assertTrue("$it in ${page.binding.etText.text}", it in page.binding.etText.text) }
        // The cast fails the test with a ClassCastException unless the recognised result is an
        // Excel resource; its file must read back as exactly the same 3 x 3 grid.
        val excel = page.tableHistory!!.handledResource as TypedResource.Excel
        assertEquals(grid, readXlsx(excel.uri.toFile().inputStream()))

        // Finish opens the export screen: download (CreateDocument), then share.
        tapMenu(editor, BottomMenu.FINISH)
        idle()
        val export = editor.findViewById<ViewGroup>(R.id.export)!!
        export.getChildAt(0).performClick()
        // The launch is posted after the click, so waitFor polls until
        // nextStartedActivityForResult stops returning null.
        val create = waitFor { shadowOf(editor).nextStartedActivityForResult }
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.intent.action)
        // The document picker is answered by hand: an empty file in the cache dir is returned as
        // the chosen location, and the app must write the workbook into it.
        val chosen = File(app.cacheDir, "chosen.xlsx").apply { createNewFile() }
        shadowOf(editor).receiveResult(create.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(chosen)))
        // The workbook is written off the main thread, so the test waits for the file to have
        // bytes before parsing it.
        waitUntil { chosen.length() > 0 }
        assertEquals(grid, readXlsx(chosen.inputStream()))

        export.getChildAt(1).performClick()
        val chooser = waitFor { shadowOf(editor).nextStartedActivity }
        // Share starts a chooser; the ACTION_VIEW intent wrapped in EXTRA_INTENT carries the xlsx
        // uri, which is read back through the content resolver.
        val view = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals(grid, readXlsx(app.contentResolver.openInputStream(view.data!!)!!))
    }

    @Test
    fun blankPageGivesEmptyOcrTextAndTheTableErrorText() {
        // A blank page gives empty OCR text, yet the page still records a textHistory.
        val ocr = waitForPages<OcrPage>(openEditor(EditType.OCR, image("blank", emptyList())), 1)[0]
        assertEquals("", ocr.binding.etText.text.toString())
        assertTrue(ocr.textHistory != null)

        // A blank table page instead shows the network_error string and records no tableHistory.
        val table = waitForPages<TablePage>(openEditor(EditType.TABLE, image("blank2", emptyList())), 1)[0]
        assertEquals(app.getString(R.string.network_error), table.binding.etText.text.toString())
        assertEquals(null, table.tableHistory)
    }

    @Test
    fun aTokenTheServerNoLongerKnowsIsRenewedAndTheCallRetried() = runBlocking {
        // A token is saved that the server does not hold, with 3600 as its lifetime. The OCR call
        // must still return the text and leave a different token stored, so the saved one was
        // replaced and the call retried.
        TokenStore.saveToken(app, "24.forgotten", 3600)
        // getOrThrow turns a failed Result into a thrown exception, which fails the test.
        val result = OCRManager.ocr(image("token", listOf("RETRIED TEXT"))).getOrThrow()
        assertPrinted(listOf("RETRIED TEXT"), result.allContent)
        assertTrue(TokenStore.loadToken(app)!!.token != "24.forgotten")
    }

    // --- the device and the user ---

    /** Starts the editor the way the camera hands its pages over. */
    private fun openEditor(type: EditType, vararg pages: TypedResource): FragmentActivity {
        // A bare FragmentActivity plays the camera. startActivity on it is only recorded, so the
        // recorded intent is built into the editor by hand on the next lines.
        val camera = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        DocumentEditeActivity.startActivity(camera, type, pages.toList())
        val intent = shadowOf(camera).nextStartedActivity
        return Robolectric.buildActivity(DocumentEditeActivity::class.java, intent).setup().get()
    }

    /** The page fragments once each has finished its request (its loading view is gone). */
    private inline fun <reified T : AbstractPage> waitForPages(editor: FragmentActivity, count: Int): List<T> =
        waitFor {
            // Sorting by pageIndex keeps the result in page order, whatever order the fragment
            // manager lists them in.
            val pages = editor.supportFragmentManager.fragments.filterIsInstance<T>().sortedBy { it.pageIndex }
            // takeIf yields null until the count matches and every page has a view, a gone loading
            // view and a visible text frame; null keeps waitFor polling.
            pages.takeIf { p ->
                p.size == count && p.all { it.view != null && it.binding.loadingView.visibility == View.GONE && it.binding.flText.visibility == View.VISIBLE }
            }
        }

    private fun tapMenu(editor: FragmentActivity, menu: BottomMenu) {
        // Menu items are matched by their R.id.tag_menu_type tag; first throws
        // NoSuchElementException if no item carries the requested BottomMenu.
        val bar = editor.findViewById<ViewGroup>(R.id.menu_bottom)!!
        (0 until bar.childCount).map { bar.getChildAt(it) }
            .first { it.getTag(R.id.tag_menu_type) == menu }.performClick()
        // Runs the click's posted work, such as showing the copy dialog, before the caller reads
        // it.
        idle()
    }

    /**
     * The !! fails the test if nothing has been copied yet.
     */
    private fun clipboard(): String =
        (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [probe] gives a value; the requests run on other threads. */
    private fun <T : Any> waitFor(probe: () -> T?): T {
        // Each pass idles the looper, probes, then sleeps 50 ms, so the 60 s limit allows about
        // 1200 passes.
        val end = System.currentTimeMillis() + 60_000
        while (true) {
            idle()
            probe()?.let { return it }
            // Past the deadline, check throws IllegalStateException with "timed out".
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(50)
        }
    }

    /**
     * false is mapped to null so waitFor keeps polling; true ends the wait.
     */
    private fun waitUntil(probe: () -> Boolean) = waitFor { probe().takeIf { it } }

    /** Each printed line appears in the recognised text (lines may be joined without a break). */
    private fun assertPrinted(lines: List<String>, text: String) {
        // A substring test, so lines the recognizer ran together still pass.
        lines.forEach { assertTrue("'$it' in '$text'", it in text) }
    }

    /**
     * Reads only sheet 0, each row as its cells' string values; both the stream and the workbook
     * are closed by use.
     */
    private fun readXlsx(input: InputStream): List<List<String>> = input.use {
        XSSFWorkbook(it).use { book ->
            book.getSheetAt(0).map { row -> row.map { cell -> cell.stringCellValue } }
        }
    }

    // --- pages made here: printed text in a large font ---

    private fun paint() = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK; textSize = 56f }

    private fun image(name: String, lines: List<String>): TypedResource.Image {
        // The height grows 100 px per line. Two lines give 1000 x 400 with baselines at y = 150
        // and 250, and an empty list gives a blank 1000 x 200 page.
        val bmp = Bitmap.createBitmap(1000, 200 + 100 * lines.size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp).apply { drawColor(Color.WHITE) }
        lines.forEachIndexed { i, line -> canvas.drawText(line, 60f, 150f + 100 * i, paint()) }
        return save(name, bmp)
    }

    private fun gridImage(grid: List<List<String>>): TypedResource.Image {
        // The bitmap is 40 * 2 + 380 * 3 = 1220 px wide and 40 * 2 + 140 * 3 = 500 px tall.
        val cellW = 380; val cellH = 140; val x0 = 40; val y0 = 40
        val bmp = Bitmap.createBitmap(x0 * 2 + cellW * 3, y0 * 2 + cellH * 3, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp).apply { drawColor(Color.WHITE) }
        val line = Paint().apply { color = Color.BLACK; strokeWidth = 3f }
        // Four horizontal and four vertical lines outline the nine cells; the horizontals fall at
        // y = 40, 180, 320 and 460.
        for (i in 0..3) {
            canvas.drawLine(x0.toFloat(), (y0 + i * cellH).toFloat(), (x0 + 3 * cellW).toFloat(), (y0 + i * cellH).toFloat(), line)
            canvas.drawLine((x0 + i * cellW).toFloat(), y0.toFloat(), (x0 + i * cellW).toFloat(), (y0 + 3 * cellH).toFloat(), line)
        }
        // Each word's baseline sits 30 px right of and 90 px below its cell's top-left corner;
        // EAGLE at row 1, column 1 lands at x = 450, y = 270.
        grid.forEachIndexed { r, row ->
            row.forEachIndexed { c, word ->
                canvas.drawText(word, x0 + c * cellW + 30f, y0 + r * cellH + 90f, paint())
            }
        }
        return save("grid", bmp)
    }

    private fun save(name: String, bmp: Bitmap): TypedResource.Image {
        // A later call with the same name overwrites this file.
        val file = File(app.cacheDir, "$name.png")
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return TypedResource.Image(Uri.fromFile(file))
    }

    /**
     * A lazy property is synchronized by default, so the servers start once even if the property
     * is read from several threads.
     */
    private companion object {
        /** One stand-in server per class loader: BaiduOcr keeps the origin it first saw. */
        val servers by lazy { AppHost.startServers() }
    }
}
