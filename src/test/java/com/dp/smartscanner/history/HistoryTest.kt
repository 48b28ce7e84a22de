package com.dp.smartscanner.history

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dp.smartscanner.AppHost
import com.dp.smartscanner.R
import com.dp.smartscanner.activity.CountEditActivity
import com.dp.smartscanner.activity.DocumentEditeActivity
import com.dp.smartscanner.activity.EditType
import com.dp.smartscanner.activity.HistoryActivity
import com.dp.smartscanner.activity.NewMainActivity
import com.dp.smartscanner.ar.ArResult
import com.dp.smartscanner.ar.ArResultActivity
import com.dp.smartscanner.detect.DetectResultActivity
import com.dp.smartscanner.edit.EditHost
import com.dp.smartscanner.home.fragment.HistoryFragment
import com.dp.smartscanner.home.Taps
import com.dp.smartscanner.model.BottomMenu
import com.dp.smartscanner.model.CameraModel
import com.dp.smartscanner.model.DetectCategoryEnum
import com.dp.smartscanner.model.EditHistoryItem
import com.dp.smartscanner.model.OperationType
import com.dp.smartscanner.model.Page
import com.dp.smartscanner.model.TypedResource
import com.dp.smartscanner.room.AppDatabase
import com.dp.smartscanner.room.ScanHistoryManager
import com.dp.smartscanner.utils.KVStoreUtil
import com.dp.smartscanner.weight.ExportItemsView
import com.dp.smartscanner.weight.ExportWays
import com.dp.standin.StandInServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The history list, with rows saved the way the count, recognise and document screens save them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HistoryTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun threeSavedScans() {
        // The filter's Popup polls its place on every frame; with frames paused the looper idles
        // to an end, and frames run as the test moves the clock (Taps.settle/waitFor).
        ShadowChoreographer.setPaused(true)
        // The update check answers from its saved config, so no server is needed here.
        KVStoreUtil.saveLong("last_request_update_time", System.currentTimeMillis())
        KVStoreUtil.saveString("saved_update_config", """{"vc":5,"pkg":"p","force":false}""")
        // A light sheet on a dark desk, so each screen that reopens it has a photo to work on.
        val photo = Bitmap.createBitmap(400, 500, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(50, 50, 60)) }
        Canvas(photo).drawRect(50f, 40f, 350f, 460f, Paint().apply { color = Color.rgb(215, 212, 200) })
        val image = TypedResource.Image(Uri.fromFile(File(app.cacheDir, "scan.jpg").apply {
            outputStream().use { photo.compress(Bitmap.CompressFormat.JPEG, 90, it) } }))
        runBlocking(Dispatchers.IO) {
            AppDatabase.getDatabase(app).clearAllTables()
            ScanHistoryManager.saveCountHistory(app, image, "Apples")
            ScanHistoryManager.saveDetectObjectHistory(app, image, "Rose", DetectCategoryEnum.Plant)
            ScanHistoryManager.savePagesHistory(app, listOf(Page(image, EditType.DOCUMENT_SCAN)),
                CameraModel.Document, EditType.DOCUMENT_SCAN, "Invoice")
        }
    }

    private fun shown(name: String) = Taps.find(name) != null

    /** Waits until [yes] all show and [no] none do. */
    private fun assertShows(vararg yes: String, no: List<String> = emptyList()) {
        if (!Taps.waitFor { yes.all(::shown) && no.none(::shown) }) error("want ${yes.toList()}, not $no; shown ${Taps.texts()}")
    }

    private fun started(a: android.app.Activity): Intent = shadowOf(a).nextStartedActivity

    /** The photo the rows of [threeSavedScans] hold. */
    private val scan get() = TypedResource.Image(Uri.fromFile(File(app.cacheDir, "scan.jpg")))

    private fun rows() = runBlocking(Dispatchers.IO) { AppDatabase.getDatabase(app).scanHistoryDao().getAll() }

    /** Taps the history row [name] and opens the [screen] it starts. */
    private fun <T : Activity> reopen(list: Activity, name: String, screen: Class<T>): T {
        Taps.tap(name)
        return Robolectric.buildActivity(screen, started(list)).setup().get()
    }

    private fun title(a: Activity) = a.findViewById<TextView>(R.id.tv_title)?.text?.toString()

    @Test
    fun aReopenedPageKeepsItsEditsInTheOrderMade() {
        val id = runBlocking(Dispatchers.IO) {
            val page = Page(scan, EditType.DOCUMENT_SCAN)
            page.historyStack.add(EditHistoryItem(scan, scan, OperationType.CROP_OR_ROTATE, time = 1))
            page.historyStack.add(EditHistoryItem(scan, scan, OperationType.DOC_ENHANCE, time = 2))
            ScanHistoryManager.savePagesHistory(app, listOf(page), CameraModel.Document, EditType.DOCUMENT_SCAN, "Two edits")!!
        }
        val pages = runBlocking(Dispatchers.IO) { ScanHistoryManager.retrievePages(app, id)!!.pages!! }
        assertEquals(listOf(OperationType.CROP_OR_ROTATE, OperationType.DOC_ENHANCE), pages[0].historyStack.map { it.operation })
        // It goes through a parcel, a hash and a print, and stays its own inner page.
        val parcel = Parcel.obtain().apply { writeParcelable(pages[0], 0); setDataPosition(0) }
        val back = parcel.readParcelable<Page>(Page::class.java.classLoader)!!
        assertSame(back, back.innerPage.single())
        assertEquals(pages[0].hashCode(), back.hashCode())
        assertTrue(back.toString(), back.toString().contains("DOC_ENHANCE"))
    }

    @Test
    fun theHistoryScreenRecreatedShowsOneList() {
        val state = Bundle()
        Robolectric.buildActivity(HistoryActivity::class.java).setup().saveInstanceState(state)
        val history = Robolectric.buildActivity(HistoryActivity::class.java).setup(state).get()
        assertEquals(1, history.supportFragmentManager.fragments.count { it is HistoryFragment })
    }

    @Test
    fun listFilterSearchReopenAndDelete() {
        val home = Robolectric.buildActivity(NewMainActivity::class.java).setup().get()
        Taps.settle()
        shadowOf(home).clearNextStartedActivities()
        home.findViewById<View>(R.id.fl_doc)!!.performClick()
        assertShows("Apples", "Rose", "Invoice")

        // Filter by kind.
        Taps.tap(home.getString(R.string.camera_all))
        Taps.tap(home.getString(R.string.camera_count))
        assertShows("Apples", no = listOf("Rose", "Invoice"))
        Taps.tap(home.getString(R.string.camera_count))
        Taps.tap(home.getString(R.string.camera_all))
        assertShows("Rose")

        // Search by name, then a search that finds nothing.
        Taps.typeAndSubmit("Invo")
        assertShows("Invoice", no = listOf("Apples", "Rose"))
        Taps.typeAndSubmit("nothing like it")
        assertShows(home.getString(R.string.history_search_empty))
        Taps.typeAndSubmit("")
        assertShows("Apples", "Rose", "Invoice")

        // Reopening dispatches to the screen of the entry's kind.
        val ids = runBlocking(Dispatchers.IO) { AppDatabase.getDatabase(app).scanHistoryDao().getAll() }.associate { it.name to it.id }
        for ((name, screen) in listOf("Invoice" to DocumentEditeActivity::class.java,
            "Apples" to CountEditActivity::class.java, "Rose" to DetectResultActivity::class.java)) {
            Taps.tap(name)
            val i = started(home)
            assertEquals(screen.name, i.component!!.className)
            assertEquals(ids[name], i.getLongExtra("history_id", -1))
        }

        // A long press selects; Delete removes it from the list and the database.
        Taps.tap("Rose", holdMs = 700)
        Taps.tap(home.getString(R.string.menu_delete))
        assertShows("Apples", no = listOf("Rose"))
        val left = runBlocking(Dispatchers.IO) { AppDatabase.getDatabase(app).scanHistoryDao().getAll() }
        assertEquals(listOf("Apples", "Invoice"), left.mapNotNull { it.name }.sorted())
    }

    @Test
    fun historyActivityRenamesTheSelectedEntryAndRefusesAnEmptyName() {
        val a = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        assertShows("Apples", "Rose", "Invoice")
        Taps.tap("Apples", holdMs = 700)
        // With the selection taken back, the dimmed Rename does nothing; selected again, it opens.
        Taps.tap("Apples")
        Taps.tap(a.getString(R.string.menu_rename))
        assertNull(ShadowDialog.getLatestDialog())
        Taps.tap("Apples")
        Taps.tap(a.getString(R.string.menu_rename))
        val dialog = ShadowDialog.getLatestDialog()
        val edit = dialog.findViewById<EditText>(R.id.edit_content)!!
        assertEquals("Apples", edit.text.toString())
        edit.setText("  ")
        dialog.findViewById<View>(R.id.fl_ok)!!.performClick()
        assertTrue("an empty name keeps the dialog open", dialog.isShowing)
        edit.setText(" Pears ")
        dialog.findViewById<View>(R.id.fl_ok)!!.performClick()
        assertFalse(dialog.isShowing)
        assertShows("Pears", no = listOf("Apples"))
        val names = runBlocking(Dispatchers.IO) { AppDatabase.getDatabase(app).scanHistoryDao().getAll() }.map { it.name }
        assertTrue(names.toString(), "Pears" in names && "Apples" !in names)
    }

    /** Reopened count, AR and document records show their saved names, keep them, and export under them. */
    @Test
    fun reopenedRecordsShowAndKeepTheirSavedNames() {
        val servers = AppHost.startServers()
        runBlocking(Dispatchers.IO) { ScanHistoryManager.saveArMeasureHistory(app, scan, ArResult(42.0, "CM"), "Desk width") }
        val list = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        assertShows("Apples", "Invoice", "Desk width")

        val count = reopen(list, "Apples", CountEditActivity::class.java)
        val ar = reopen(list, "Desk width", ArResultActivity::class.java)
        val editor = reopen(list, "Invoice", DocumentEditeActivity::class.java)
        for (screen in listOf(count, ar, editor)) Taps.waitFor { title(screen) != null && title(screen) != "" }
        assertEquals(listOf("Apples", "Desk width", "Invoice"), listOf(count, ar, editor).map(::title))

        // The reopened document exports under its saved name.
        EditHost.menu(editor, BottomMenu.FINISH)
        assertTrue("export screen", Taps.waitFor { editor.exportFragment.scanHistory != null })
        Taps.tap(editor.exportFragment.requireView().findViewById<ExportItemsView>(R.id.export)!!.getBinding(ExportWays.PDF)!!.root)
        val resolver = shadowOf(app.contentResolver)
        // The export first runs the pages' enhancement through the stand-in.
        assertTrue("PDF saved", (1..6).any { Taps.waitFor { resolver.insertStatements.isNotEmpty() } })
        assertEquals("Invoice.pdf", resolver.insertStatements.last().contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        assertEquals(listOf("Apples", "Desk width", "Invoice", "Rose"), rows().mapNotNull { it.name }.sorted())
        servers.stop()
    }

    /** A recognition saved while the server was down is filled in on reopening, in its own row. */
    @Test
    fun aRecognitionSavedWhileTheServerWasDownFillsItsOwnRowWhenReopened() {
        var servers = AppHost.startServers()
        servers.stop()
        System.setProperty(StandInServer.SETTING, servers.origin()) // the app still aims at the stopped server
        val camera = Robolectric.buildActivity(Activity::class.java).setup().get()
        DetectResultActivity.startActivity(camera, scan, DetectCategoryEnum.Plant)
        Robolectric.buildActivity(DetectResultActivity::class.java, started(camera)).setup()
        assertTrue("network error", Taps.waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.network_error) })
        val saved = rows().single { it.type == CameraModel.Recognize && it.name != "Rose" }

        // Reopened twice with the server up, it shows the result each time and stays one row.
        servers = AppHost.startServers()
        val list = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        assertShows(saved.name!!)
        repeat(2) {
            val shown = reopen(list, saved.name!!, DetectResultActivity::class.java)
            val results = shown.findViewById<RecyclerView>(R.id.recycler_view)!!
            assertTrue("result shown", Taps.waitFor { (results.adapter?.itemCount ?: 0) > 0 })
        }
        assertEquals(listOf(saved.id), rows().filter { it.type == CameraModel.Recognize && it.name != "Rose" }.map { it.id })
        servers.stop()
    }
}
