package com.dp.smartscanner.card

import android.Manifest
import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import com.dp.smartscanner.R
import com.dp.smartscanner.activity.CameraActivity
import com.dp.smartscanner.activity.DocumentEditeActivity
import com.dp.smartscanner.activity.EditType
import com.dp.smartscanner.home.Taps
import com.dp.smartscanner.model.BottomMenu
import com.dp.smartscanner.model.CameraModel
import com.dp.smartscanner.model.CredentialsModel
import com.dp.smartscanner.module.pdf.CredentialLayoutType
import com.dp.smartscanner.ui.fragment.CredentialPage
import com.dp.smartscanner.ui.fragment.SaveAndExportFragment
import com.dp.smartscanner.vm.DocumentEditeViewModel
import com.dp.smartscanner.weight.ExportItemsView
import com.dp.smartscanner.weight.ExportWays
import com.dp.smartscanner.weight.MaskType
import com.dp.smartscanner.weight.ScaleImageView
import com.google.android.material.tabs.TabLayout
import org.apache.pdfbox.Loader
import org.apache.pdfbox.rendering.PDFRenderer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import kotlin.math.abs

/** Cards imported in the Credentials camera come out as printable A4 pages. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CredentialsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val front = Color.rgb(200, 60, 60)
    private val back = Color.rgb(60, 90, 200)

    @After
    fun resetShortcut() {
        CameraModel.Credentials.arg1 = -1
    }

    private fun idle(ms: Long, until: () -> Boolean = { false }) {
        // Counted in real sleeps: Robolectric's System clock is the looper's.
        var left = ms / 50
        while (left-- > 0 && !until()) {
            // The app's delays run on the looper's clock, so it moves on with the wall clock.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A card of ID-1 shape in [color], photographed on a plain grey table. */
    private fun cardPng(name: String, color: Int): Uri {
        val bmp = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888)
        val c = Canvas(bmp)
        c.drawColor(Color.rgb(128, 128, 128))
        c.drawRect(106f, 105f, 534f, 375f, Paint().apply { this.color = color })
        c.drawText(name, 120f, 130f, Paint().apply { this.color = Color.WHITE; textSize = 20f })
        val f = File(app.cacheDir, "$name.png")
        f.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(f)
    }

    /** Opens the camera as the home screen does, with the camera allowed (but no camera device). */
    private fun openCamera(): CameraActivity {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val intent = Intent(app, CameraActivity::class.java)
            .putExtra(CameraActivity.CAMERA_MODEL, CameraModel.Credentials.index)
        return Robolectric.buildActivity(CameraActivity::class.java, intent).setup().get()
    }

    /** Answers the album picker with [uri] and waits until the import has been handled. */
    private fun pick(camera: CameraActivity, uri: Uri, done: () -> Boolean) {
        camera.binding.llAlbum.performClick()
        val request = shadowOf(camera).nextStartedActivityForResult
        shadowOf(camera).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        idle(3000, done)
    }

    /** Starts the editor with what the camera handed on, as the camera would. */
    private fun openEditor(handedOn: Intent): DocumentEditeActivity {
        assertEquals(DocumentEditeActivity::class.java.name, handedOn.component!!.className)
        assertEquals(EditType.CARD.ordinal, handedOn.getIntExtra(DocumentEditeActivity.EDIT_TYPE, -1))
        return Robolectric.buildActivity(DocumentEditeActivity::class.java, handedOn).setup().get()
    }

    private fun editorVm(editor: DocumentEditeActivity) =
        ViewModelProvider(editor)[DocumentEditeViewModel::class.java]

    /** The bitmap a page shows (read directly: copying 35 MB pages while they render slows the host). */
    private fun CredentialPage.shown(): Bitmap? =
        ScaleImageView::class.java.getDeclaredField("image").apply { isAccessible = true }.get(binding.ivImage) as Bitmap?

    /** The A4 pages the editor shows for its current page list, in page order, once each is drawn. */
    private fun shownPages(editor: DocumentEditeActivity, count: Int): List<Bitmap> {
        fun pages() = editorVm(editor).pages.value.orEmpty()
        fun current() = editor.supportFragmentManager.fragments.filterIsInstance<CredentialPage>()
            .filter { f -> f.view != null && pages().any { it === runCatching { f.currentPage }.getOrNull() } }
            .sortedBy { it.pageIndex }
        fun ready() = pages().size == count && current().size == count && current().all { it.shown() != null }
        // The pager may replace a page's fragment once more after the switch; wait until it settles.
        idle(40_000) { ready() && run { idle(1000); ready() } }
        val state = "shown ${current().map { it.pageIndex to it.shown()?.width }}, pages ${pages().map { it.layoutType }}"
        assertEquals(state, count, pages().size)
        return current().mapNotNull { it.shown() }.also { assertEquals(state, count, it.size) }
    }

    private fun assertA4(page: Bitmap) {
        // 8.27 x 11.69 inches at 300 dpi, cut to whole pixels.
        assertEquals(2481f, page.width.toFloat(), 1f)
        assertEquals(3507f, page.height.toFloat(), 1f)
    }

    /** The pixel at (x, y) is [expected], give or take scaling and compression. */
    private fun assertColor(page: Bitmap, x: Int, y: Int, expected: Int) {
        val p = page.getPixel(x, y)
        val near = abs(Color.red(p) - Color.red(expected)) < 30 &&
            abs(Color.green(p) - Color.green(expected)) < 30 && abs(Color.blue(p) - Color.blue(expected)) < 30
        assertTrue("(%d,%d) is #%08x".format(x, y, p), near)
    }

    private fun bottomItem(editor: DocumentEditeActivity, tag: Any): View {
        val menu = editor.editeFragment.binding.llBottomBar
        return (menu.bottomLinearLayout.children + menu.topLinearLayout.children)
            .first { it.getTag(R.id.tag_menu_type) == tag }
    }

    @Test
    fun idCardFrontAndBackArePlacedAsEachLayoutSays() {
        // The home "Credentials" button leaves the choice to the picker the camera opens.
        CameraModel.Credentials.arg1 = -1
        val camera = openCamera()
        idle(1500) { camera.credentialsPopupWindow.isShowing }
        val dialog = camera.credentialsPopupWindow
        assertTrue(dialog.isShowing)
        Taps.tap(dialog.binding.recycler.findViewHolderForAdapterPosition(CredentialsModel.ID_CARD.ordinal)!!.itemView)
        Taps.tap(dialog.binding.flStart)
        idle(300)
        assertEquals(MaskType.ID_CARD_FRONT, camera.binding.camera.maskView.maskType)

        // The front first; then the frame asks for the back, and the second side goes on to editing.
        pick(camera, cardPng("front", front)) { camera.viewModel.documents.value?.size == 1 }
        assertEquals(MaskType.ID_CARD_BACK, camera.binding.camera.maskView.maskType)
        pick(camera, cardPng("back", back)) { shadowOf(camera).peekNextStartedActivity() != null }
        val editor = openEditor(shadowOf(camera).nextStartedActivity)

        // Single: one card per A4 page, at its real size (85.6 x 54 mm = 1011 x 638 px) in the middle.
        val single = shownPages(editor, 2)
        single.forEach(::assertA4)
        assertColor(single[0], 1240, 1753, front)
        assertColor(single[1], 1240, 1753, back)
        assertColor(single[0], 1240 - 560, 1753, Color.WHITE)
        assertColor(single[0], 1240, 1753 - 360, Color.WHITE)

        bottomItem(editor, BottomMenu.ARRENGEMENT).performClick()
        // Double vertical: front above back, 200 px apart, the pair centred on the page.
        bottomItem(editor, CredentialLayoutType.DoubleVertical).performClick()
        val vertical = shownPages(editor, 1).single()
        assertA4(vertical)
        assertColor(vertical, 1240, 1335, front)
        assertColor(vertical, 1240, 1753, Color.WHITE)
        assertColor(vertical, 1240, 2172, back)

        // Double horizontal: side by side, 50 px apart.
        bottomItem(editor, CredentialLayoutType.DoubleHorizontal).performClick()
        val horizontal = shownPages(editor, 1).single()
        assertColor(horizontal, 710, 1753, front)
        assertColor(horizontal, 1240, 1753, Color.WHITE)
        assertColor(horizontal, 1771, 1753, back)
        assertColor(horizontal, 1240, 1335, Color.WHITE)

        // Three a page: two cards fill the first two of the three slots.
        bottomItem(editor, CredentialLayoutType.TripleVertical).performClick()
        val triple = shownPages(editor, 1).single()
        assertColor(triple, 1240, 1335, front)
        assertColor(triple, 1240, 2172, back)

        // Back to single: the two pages again.
        bottomItem(editor, CredentialLayoutType.Single).performClick()
        val again = shownPages(editor, 2)
        assertColor(again[0], 1240, 1753, front)
        assertColor(again[1], 1240, 1753, back)
    }

    @Test
    fun bankCardGivesTheSingleLayoutAndExportsAnA4PdfAndAnImage() {
        // The home "bank card" shortcut preselects the card; one side goes straight to editing.
        CameraModel.Credentials.arg1 = CredentialsModel.BANK_CARD.ordinal
        val camera = openCamera()
        idle(300)
        assertEquals(MaskType.BANK_CARD_FRONT, camera.binding.camera.maskView.maskType)
        pick(camera, cardPng("bank", front)) { shadowOf(camera).peekNextStartedActivity() != null }
        val editor = openEditor(shadowOf(camera).nextStartedActivity)
        val page = shownPages(editor, 1).single()
        assertA4(page)
        assertColor(page, 1240, 1753, front)
        assertColor(page, 1240 - 560, 1753, Color.WHITE)
        assertEquals(CredentialLayoutType.Single, editorVm(editor).getPage(0).layoutType)

        // The shared folders the export writes to: MediaStore rows 1 (PDF) and 2 (image).
        val resolver = shadowOf(editor.contentResolver)
        resolver.setNextDatabaseIdForInserts(0)
        val pdf = ByteArrayOutputStream()
        val image = ByteArrayOutputStream()
        resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, 1), pdf)
        resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 2), image)

        bottomItem(editor, BottomMenu.FINISH).performClick()
        idle(2000) { editor.exportFragment.isResumed }
        val export = editor.supportFragmentManager.fragments.filterIsInstance<SaveAndExportFragment>().single()
        val ways = export.requireView().findViewById<ExportItemsView>(R.id.export)!!

        ways.getBinding(ExportWays.PDF)!!.root.performClick()
        idle(20_000) { pdf.size() > 0 && shadowOf(editor).peekNextStartedActivity() != null }
        Loader.loadPDF(pdf.toByteArray()).use { doc ->
            assertEquals(1, doc.numberOfPages)
            val box = doc.getPage(0).mediaBox
            // A4 is 595 x 842 points.
            assertEquals(595f, box.width, 2f)
            assertEquals(842f, box.height, 2f)
        }
        // The PDF is then offered to a viewer.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(editor).nextStartedActivity.action)

        ways.getBinding(ExportWays.ALBUM)!!.root.performClick()
        idle(20_000) { image.size() > 0 }
        val saved = BitmapFactory.decodeByteArray(image.toByteArray(), 0, image.size())
        assertA4(saved)
        assertColor(saved, 1240, 1753, front)
    }

    @Test
    fun passportPagesLieWholeOnTheSheetWithTheirShapeInEveryLayoutAndExport() {
        // The home "Passport" shortcut preselects it; with "Multiple" the pages wait for done.
        CameraModel.Credentials.arg1 = CredentialsModel.PASSPORT.ordinal
        val camera = openCamera()
        idle(300)
        assertEquals(MaskType.MASK_NONE, camera.binding.camera.maskView.maskType)
        Taps.tap(camera.binding.tableSwitch.findViewById<TabLayout>(R.id.tableLayout)!!.getTabAt(1)!!.view)
        val colors = listOf(front, back, Color.rgb(60, 160, 80))
        colors.forEachIndexed { i, color ->
            pick(camera, passportPng("passport$i", color)) { camera.viewModel.documents.value?.size == i + 1 }
        }
        Taps.tap(camera.binding.cameraFinish)
        val editor = openEditor(shadowOf(camera).nextStartedActivity)

        // Single: one page per sheet, in the middle.
        shownPages(editor, 3).forEachIndexed { i, page ->
            val r = placed(page, colors[i]).single()
            assertEquals(1240f, r.exactCenterX(), 5f)
            assertEquals(1753f, r.exactCenterY(), 5f)
        }
        Taps.tap(bottomItem(editor, BottomMenu.ARRENGEMENT))
        // Double vertical: pages 1 and 2 one above the other, page 3 alone on the second sheet.
        Taps.tap(bottomItem(editor, CredentialLayoutType.DoubleVertical))
        val vertical = shownPages(editor, 2)
        val (v1, v2) = placed(vertical[0], colors[0], colors[1])
        assertTrue("$v1 above $v2", v1.bottom < v2.top && abs(v1.centerX() - v2.centerX()) < 5)
        placed(vertical[1], colors[2])
        // Triple vertical: all three down one sheet, in page order.
        Taps.tap(bottomItem(editor, CredentialLayoutType.TripleVertical))
        val triple = shownPages(editor, 1).single()
        val (t1, t2, t3) = placed(triple, *colors.toIntArray())
        assertTrue("$t1, $t2, $t3 top down", t1.bottom < t2.top && t2.bottom < t3.top)
        // Double horizontal: pages 1 and 2 side by side, page 3 alone on the second sheet.
        Taps.tap(bottomItem(editor, CredentialLayoutType.DoubleHorizontal))
        val horizontal = shownPages(editor, 2)
        val (h1, h2) = placed(horizontal[0], colors[0], colors[1])
        assertTrue("$h1 left of $h2", h1.right < h2.left && abs(h1.top - h2.top) < 5)
        placed(horizontal[1], colors[2])

        // Exported as laid out: the PDF (MediaStore row 1) and one album image per sheet (rows 2, 3).
        val resolver = shadowOf(editor.contentResolver)
        resolver.setNextDatabaseIdForInserts(0)
        val pdf = ByteArrayOutputStream()
        val images = listOf(ByteArrayOutputStream(), ByteArrayOutputStream())
        resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, 1), pdf)
        images.forEachIndexed { i, out ->
            resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, i + 2L), out)
        }
        Taps.tap(bottomItem(editor, BottomMenu.FINISH))
        idle(2000) { editor.exportFragment.isResumed }
        val ways = editor.supportFragmentManager.fragments.filterIsInstance<SaveAndExportFragment>().single()
            .requireView().findViewById<ExportItemsView>(R.id.export)!!
        Taps.tap(ways.getBinding(ExportWays.PDF)!!.root)
        // The export ends by offering the PDF to a viewer.
        idle(20_000) { pdf.size() > 0 && shadowOf(editor).peekNextStartedActivity() != null }
        Loader.loadPDF(pdf.toByteArray()).use { doc ->
            assertEquals(2, doc.numberOfPages)
            // Rendered at 72 dpi, one pixel per point.
            val sheets = (0..1).map { PDFRenderer(doc).renderImage(it) }
            sheets.forEach { assertEquals(595, it.width) }
            val (p1, p2) = sheets.map { it.getRGB(0, 0, it.width, it.height, null, 0, it.width) }
            val (d1, d2) = placed(p1, 595, colors[0], colors[1])
            assertTrue("$d1 left of $d2", d1.right < d2.left)
            placed(p2, 595, colors[2])
        }
        Taps.tap(ways.getBinding(ExportWays.ALBUM)!!.root)
        idle(20_000) { images.all { it.size() > 0 } }
        val saved = images.map { BitmapFactory.decodeByteArray(it.toByteArray(), 0, it.size()) }
        saved.forEach(::assertA4)
        val (a1, a2) = placed(saved[0], colors[0], colors[1])
        assertTrue("$a1 left of $a2", a1.right < a2.left)
        placed(saved[1], colors[2])
    }

    /** A landscape passport page (ID-3 shape, 880 x 620 px) in [color] on a plain grey table. */
    private fun passportPng(name: String, color: Int): Uri {
        val bmp = Bitmap.createBitmap(1000, 760, Bitmap.Config.ARGB_8888)
        val c = Canvas(bmp)
        c.drawColor(Color.rgb(128, 128, 128))
        c.drawRect(60f, 70f, 940f, 690f, Paint().apply { this.color = color })
        val f = File(app.cacheDir, "$name.png")
        f.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(f)
    }

    /**
     * Where each of [colors] lies on a sheet of [pixels] rows [width] wide, after checking that it
     * lies whole on the sheet (clear of every edge) with a passport page's shape (125 x 88 mm).
     */
    private fun placed(pixels: IntArray, width: Int, vararg colors: Int): List<Rect> = colors.map { color ->
        val height = pixels.size / width
        val r = Rect(width, height, 0, 0)
        pixels.forEachIndexed { i, p ->
            if ((0..16 step 8).all { abs((p shr it and 0xff) - (color shr it and 0xff)) < 30 }) {
                r.set(minOf(r.left, i % width), minOf(r.top, i / width), maxOf(r.right, i % width + 1), maxOf(r.bottom, i / width + 1))
            }
        }
        val state = "#%08x at %s on %d x %d".format(color, r, width, height)
        assertTrue(state, r.left > 0 && r.top > 0 && r.right < width && r.bottom < height)
        assertEquals(state, 125f / 88f, r.width().toFloat() / r.height(), 0.03f)
        r
    }

    private fun placed(page: Bitmap, vararg colors: Int) =
        placed(IntArray(page.width * page.height).also { page.getPixels(it, 0, page.width, 0, 0, page.width, page.height) }, page.width, *colors)
}
