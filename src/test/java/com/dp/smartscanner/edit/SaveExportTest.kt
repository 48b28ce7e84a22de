/*
 * Drives the document editor from editing through to the export screen, then checks what each
 * export way writes through the content resolver. host registers an output stream for ids 1 to 8
 * of both the Downloads and Images collections and records each stream in written under its URI.
 * saved then pairs every recorded insert with the stream of the id that insert received. That
 * pairing holds only because ids start at 1 and rise by one per insert across both collections.
 * openExport has to run before any export click, because the export view exists only once FINISH
 * has saved the record.
 */
package com.dp.smartscanner.edit

import android.content.ContentUris
import android.content.Intent
import android.graphics.BitmapFactory
import android.provider.MediaStore
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.dp.smartscanner.AppHost
import com.dp.smartscanner.R
import com.dp.smartscanner.activity.HistoryActivity
import com.dp.smartscanner.model.BottomMenu
import com.dp.smartscanner.model.OperationType
import com.dp.smartscanner.model.TypedResource
import com.dp.smartscanner.room.ScanHistoryManager
import com.dp.smartscanner.utils.DpPersist
import com.dp.smartscanner.vm.DocumentEditeViewModel
import com.dp.smartscanner.weight.ExportItemsView
import com.dp.smartscanner.weight.ExportWays
import com.dp.standin.StandInServer
import kotlinx.coroutines.runBlocking
import org.apache.pdfbox.Loader
import org.apache.pdfbox.rendering.PDFRenderer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream

/** Finishing saves the pages to history; the export screen writes the PDF and the images. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SaveExportTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Assigned in host before each test and stopped in stop after it, so each test gets fresh
     * servers.
     */
    private lateinit var server: StandInServer

    /** What the app wrote into each new MediaStore row, in the order of the inserts. */
    private val written = mutableMapOf<android.net.Uri, ByteArrayOutputStream>()

    @Before
    fun host() {
        server = AppHost.startServers()
        val resolver = shadowOf(app.contentResolver)
        // One counter across all collections: in the first test the PDF gets id 1, the two album
        // JPEGs ids 2 and 3, and the long image id 4.
        resolver.setNextDatabaseIdForInserts(1)
        for (id in 1L..8L) for (c in listOf(MediaStore.Downloads.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
            val uri = ContentUris.withAppendedId(c, id)
            // The supplier makes a new stream on every open and overwrites the map entry, so only
            // the last stream opened for a URI is kept.
            resolver.registerOutputStreamSupplier(uri) { ByteArrayOutputStream().also { written[uri] = it } }
        }
    }

    @After
    fun stop() = server.stop()

    /** The rows inserted since [from]: folder, display name and the bytes written. */
    private fun saved(from: Int) = shadowOf(app.contentResolver).insertStatements.drop(from).mapIndexed { i, insert ->
        val values = insert.contentValues
        // The id is rebuilt as from + i + 1; for saved(1) the rows get ids 2 and 3. The !! fails
        // when nothing opened a stream for that row.
        Triple(values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH), values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME),
            written[ContentUris.withAppendedId(insert.uri, from + i + 1L)]!!.toByteArray())
    }

    /**
     * The edit lambda runs before FINISH, so the saved record and the export hold the pages as
     * edited.
     */
    private fun openExport(names: List<String>, edit: (com.dp.smartscanner.activity.DocumentEditeActivity) -> Unit): Pair<com.dp.smartscanner.activity.DocumentEditeActivity, ExportItemsView> {
        val editor = EditHost.openEditor(names)
        edit(editor)
        EditHost.menu(editor, BottomMenu.FINISH)
        // The export screen holds the record once it has been written and read back.
        EditHost.idle(5000) { editor.exportFragment.scanHistory != null }
        return editor to editor.exportFragment.requireView().findViewById(R.id.export)!!
    }

    /** The saved records (the database outlives a test within this class). */
    private fun history() = runBlocking { ScanHistoryManager.loadAllHistory(app) }.sortedBy { it.historyEntity.id }

    @Test
    fun finishingSavesOneHistoryEntryAndExportsPdfAlbumAndLongImage() {
        // Counts are taken relative to this starting point because earlier tests may already have
        // added rows.
        val before = history().size
        val usesBefore = DpPersist.getFreeUsageCount(app)
        lateinit var vm: DocumentEditeViewModel
        val (editor, ways) = openExport(listOf("one", "two", "three")) { editor ->
            vm = ViewModelProvider(editor)[DocumentEditeViewModel::class.java]
            // Page one turned a quarter (whole page kept), page three deleted from the menu.
            EditHost.menu(editor, BottomMenu.CROP)
            val panel = editor.cropFragment.binding.cropPanel
            EditHost.cropReady(editor)
            panel.findViewById<android.view.View>(R.id.ll_rotate)!!.performClick()
            panel.findViewById<android.view.View>(R.id.ll_all_range)!!.performClick()
            panel.findViewById<android.view.View>(R.id.fl_finish)!!.performClick()
            // The page object is captured here so the wait below polls the history stack of this
            // same page.
            val one = vm.pages.value!![0]
            // The editor enhances the turned page again before it is shown.
            EditHost.idle(8000) { one.lastEdit()?.operation == OperationType.DOC_ENHANCE && one.historyStack.size == 3 }
            // Index 2 is the third page, and jumping there without a smooth scroll makes it
            // current for DELETE.
            editor.editeFragment.binding.viewPager.setCurrentItem(2, false)
            EditHost.idle()
            EditHost.menu(editor, BottomMenu.DELETE)
            ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.fl_ok)!!.performClick()
            EditHost.idle()
        }
        // These decoded bitmaps are the reference sizes for the album and long-image checks. The
        // cast fails if a page's current resource is not an Image.
        val edited = vm.pages.value!!.map { BitmapFactory.decodeFile((it.currentImageResource() as TypedResource.Image).uri.path) }
        assertEquals(2, edited.size)

        // One history entry of two pages, shown on the export screen.
        val history = history()
        assertEquals(before + 1, history.size)
        assertEquals(2, history.last().pageCount)
        assertEquals(usesBefore + 1, DpPersist.getFreeUsageCount(app))
        assertEquals(app.getString(R.string.page_count, "2"), editor.exportFragment.requireView().findViewById<TextView>(R.id.tv_hint)!!.text.toString())
        // Every exported file name is derived from this value.
        val name = vm.fileNameFlow.value

        // PDF: one A4 page per edited page, the turned page's figure lying on its side.
        ways.getBinding(ExportWays.PDF)!!.root.performClick()
        // A started activity (the chooser, checked below) is the sign that the PDF has been
        // written.
        EditHost.idle(10_000) { shadowOf(editor).peekNextStartedActivity() != null }
        val (folder, pdfName, pdf) = saved(0).single()
        assertEquals("Download" to "$name.pdf", folder to pdfName)
        Loader.loadPDF(pdf).use { doc ->
            assertEquals(2, doc.numberOfPages)
            val figures = (0 until 2).map { i ->
                assertEquals(595f, doc.getPage(i).mediaBox.width, 1f)
                assertEquals(841f, doc.getPage(i).mediaBox.height, 1f)
                // renderImage(i) renders at scale 1, one pixel per point, so the dark box is
                // measured in page units.
                darkBox(PDFRenderer(doc).renderImage(i))
            }
            // Each pair is width then height: the turned page's figure must be wider than tall,
            // the upright one taller than wide.
            assertTrue("turned page $figures", figures[0].first > figures[0].second)
            assertTrue("upright page $figures", figures[1].first < figures[1].second)
        }
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(editor).nextStartedActivity.action)

        // Album: the two pages as JPEGs in Pictures, then the long image of both.
        ways.getBinding(ExportWays.ALBUM)!!.root.performClick()
        // Three inserts: the earlier PDF plus one JPEG per page.
        EditHost.idle(10_000) { shadowOf(app.contentResolver).insertStatements.size == 3 }
        val album = saved(1)
        assertEquals(listOf("Pictures" to "$name-0.jpg", "Pictures" to "$name-1.jpg"), album.map { it.first to it.second })
        album.forEachIndexed { i, (_, _, bytes) ->
            val jpeg = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            // Each album JPEG keeps the edited page's pixel size, so no scaling happens.
            assertEquals(edited[i].width to edited[i].height, jpeg.width to jpeg.height)
        }
        ways.getBinding(ExportWays.LONG_IMAGE)!!.root.performClick()
        EditHost.idle(10_000) { shadowOf(app.contentResolver).insertStatements.size == 4 }
        val (longFolder, longName, longBytes) = saved(3).single()
        assertEquals("Pictures" to "$name.jpg", longFolder to longName)
        val long = BitmapFactory.decodeByteArray(longBytes, 0, longBytes.size)
        // Each page is scaled to the widest width; for example, pages of 800x1000 and 400x600 give
        // 1000 + round(600*800/400) = 2200.
        val width = edited.maxOf { it.width }
        assertEquals(width, long.width)
        assertEquals(edited.sumOf { Math.round(it.height * width.toFloat() / it.width) }, long.height)
        // The save snackbar shows; the history card opens the history list.
        assertNotNull(editor.window.decorView.findViewById(R.id.tv_count))
        editor.exportFragment.requireView().findViewById<android.view.View>(R.id.ll_view)!!.performClick()
        assertEquals(HistoryActivity::class.java.name, shadowOf(editor).nextStartedActivity.component!!.className)
    }

    /** An empty name is refused: the rename dialog says so and stays open, the saved name stands. */
    @Test
    fun renamingToAnEmptyNameIsRefused() {
        val (editor, _) = openExport(listOf("only")) { }
        // history() sorts by id, so the last record is the one this test just saved.
        val name = history().last().historyEntity.name
        editor.exportFragment.requireView().findViewById<android.view.View>(R.id.fl_rename)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // Blank after trimming counts as empty.
        dialog.findViewById<EditText>(R.id.edit_content)!!.setText("   ")
        dialog.findViewById<android.view.View>(R.id.fl_ok)!!.performClick()
        EditHost.idle()
        assertEquals(app.getString(R.string.rename_failed), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        assertEquals(name, history().last().historyEntity.name)
        assertEquals(name, editor.exportFragment.requireView().findViewById<TextView>(R.id.tv_export_name)!!.text.toString())
    }

    /** Width and height of the dark figure on a rendered page. */
    private fun darkBox(page: java.awt.image.BufferedImage): Pair<Int, Int> {
        // The bounds start inverted, so the first dark pixel sets all four.
        var (l, t, r, b) = listOf(page.width, page.height, -1, -1)
        for (y in 0 until page.height) for (x in 0 until page.width) {
            val rgb = page.getRGB(x, y)
            // A pixel is dark when its average channel is below 128: (40,40,40) sums to 120 and
            // counts, (200,200,200) sums to 600 and does not.
            if ((rgb shr 16 and 0xff) + (rgb shr 8 and 0xff) + (rgb and 0xff) < 3 * 128) {
                l = minOf(l, x); t = minOf(t, y); r = maxOf(r, x); b = maxOf(b, y)
            }
        }
        // The bounds are inclusive, hence the + 1; a figure spanning x 10 to 19 is 10 wide.
        return (r - l + 1) to (b - t + 1)
    }
}
