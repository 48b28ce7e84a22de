package com.dp.smartscanner.history

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import com.dp.smartscanner.AppHost
import com.dp.smartscanner.R
import com.dp.smartscanner.activity.CountEditActivity
import com.dp.smartscanner.activity.DocumentEditeActivity
import com.dp.smartscanner.activity.EditType
import com.dp.smartscanner.activity.HistoryActivity
import com.dp.smartscanner.activity.NewMainActivity
import com.dp.smartscanner.detect.DetectResultActivity
import com.dp.smartscanner.home.Taps
import com.dp.smartscanner.model.CameraModel
import com.dp.smartscanner.model.DetectCategoryEnum
import com.dp.smartscanner.model.Page
import com.dp.smartscanner.model.TypedResource
import com.dp.smartscanner.room.AppDatabase
import com.dp.smartscanner.room.ScanHistoryManager
import com.dp.smartscanner.utils.KVStoreUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** J13: the history list, with rows saved the way the count, recognise and document screens save them. */
@RunWith(RobolectricTestRunner::class)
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
        val image = TypedResource.Image(Uri.fromFile(File(app.cacheDir, "scan.jpg").apply { writeBytes(byteArrayOf(1)) }))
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
}
