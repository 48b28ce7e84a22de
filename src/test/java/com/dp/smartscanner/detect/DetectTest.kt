/*
 * Exercises the recognition result screen, the candidate adapter's display rules, and the plant
 * wiki under Robolectric, against a local server started once for the class. Each recognition test
 * writes a synthetic PNG into the app's files and starts DetectResultActivity from a plain caller
 * activity, as the camera does. It then pumps the main looper until the result list gets an
 * adapter or a toast appears. Rows are read by creating and binding fresh holders from the list's
 * adapter, not from laid-out children. History is read back through ScanHistoryManager, keeping
 * only Recognize entries.
 */
package com.dp.smartscanner.detect

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dp.smartscanner.AppHost
import com.dp.smartscanner.R
import com.dp.smartscanner.detect.main.WikiListActivity
import com.dp.smartscanner.detect.main.WikiListDetailActivity
import com.dp.smartscanner.model.CameraModel
import com.dp.smartscanner.model.DetectCategoryEnum
import com.dp.smartscanner.model.TypedResource
import com.dp.smartscanner.module.ocr.impl.baidu.BaikeInfo
import com.dp.smartscanner.module.ocr.impl.baidu.DetectItem
import com.dp.smartscanner.room.ScanHistoryManager
import com.dp.smartscanner.utils.DpFreeUsageManager
import com.dp.standin.StandInServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Recognising what a photo shows, its encyclopedia page, and the plant wiki. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DetectTest {
    /**
     * Robolectric's application, used for the files directory, string resources, the free-usage
     * counter and the history database.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun host() {
        // Only reads the shared server; it is started once in the companion object, not again for
        // each test.
        servers
    }

    /**
     * A var because the server-down test stops this server and stores a fresh one in its place.
     */
    private companion object {
        /** One stand-in server per class loader: BaiduOcr keeps the origin it first saw. */
        var servers: StandInServer = AppHost.startServers()
    }

    @Test
    fun plantModeRanksCandidatesOpensBaikeAndReopensFromHistory() {
        // Both counters are taken as baselines, so the assertions compare differences rather than
        // absolute numbers.
        val usedBefore = DpFreeUsageManager.getUsedCount(app)
        val entriesBefore = recognizeEntries().size
        // The camera hands the last capture over as an image resource.
        val leafy = detect(png("leafy.png", Color.rgb(40, 160, 50), Color.YELLOW))
        // The leafy image is mostly green with a yellow band; the roses image is mostly red with a
        // white band.
        val roses = detect(png("roses.png", Color.rgb(220, 20, 30), Color.WHITE))

        val leafyRows = rows(leafy)
        val roseRows = rows(roses)
        // The expected order puts the candidate for the main colour first and the band's colour
        // second.
        assertEquals("green plant", leafyRows[0].first)
        assertEquals("yellow plant", leafyRows[1].first)
        assertEquals("red plant", roseRows[0].first)
        // Different images must not give identical ranked lists.
        assertNotEquals(leafyRows, roseRows)
        // Two detect calls, so the counter must have risen by exactly 2.
        assertEquals("each recognition is one free use", usedBefore + 2, DpFreeUsageManager.getUsedCount(app))

        // "More information" opens the encyclopedia page of that candidate.
        val holder = bindRow(leafy, 1)
        // Row 1 of the leafy list is "yellow plant", so the page that opens is that candidate's,
        // not the top one's.
        holder.binding.cardViewMore.performClick()
        val baikeIntent = shadowOf(leafy).nextStartedActivity
        assertEquals(BaikeActivity::class.java.name, baikeIntent.component!!.className)
        val baike = Robolectric.buildActivity(BaikeActivity::class.java, baikeIntent).setup().get()
        // The space in the candidate name arrives URL-encoded as %20 in the loaded address.
        assertEquals("https://baike.example/item/yellow%20plant", shadowOf(baike.webView).lastLoadedUrl)
        assertEquals("yellow plant", baike.findViewById<TextView>(R.id.tv_title)!!.text.toString())

        // History holds both entries and reopens one with its stored result, without a new entry.
        val history = recognizeEntries()
        assertEquals(entriesBefore + 2, history.size)
        // Entries are told apart by the file name that png gave each image.
        val leafyEntry = history.first { it.resource.uri.lastPathSegment == "leafy.png" }
        assertEquals(DetectCategoryEnum.Plant, leafyEntry.historyEntity.detectCategory)
        DetectResultActivity.startActivityHistory(leafy, leafyEntry.historyEntity.id!!)
        // Opening from history must rebuild the same rows from the stored result and must not add
        // a third entry.
        val reopened = start(shadowOf(leafy).nextStartedActivity)
        assertEquals(leafyRows, rows(reopened))
        assertEquals(entriesBefore + 2, recognizeEntries().size)
    }

    @Test
    fun withTheServerDownTheNetworkErrorToastShowsAndTheHistoryEntryDetectsAgainLater() {
        // Read before stopping, because the property set below needs the same address.
        val origin = servers.origin()
        servers.stop()
        System.setProperty(StandInServer.SETTING, origin) // the app still aims at the stopped server
        try {
            // Recognition is started while nothing answers at that address, so the network error
            // toast is expected and no list is shown.
            val activity = detectExpectingFailure(png("leaf.png", Color.GREEN, Color.BLUE))
            assertFalse(activity.isFinishing)
            // The entry is saved before the call; reopening it finds no result and tries again.
            val entry = recognizeEntries().single { it.resource.uri.lastPathSegment == "leaf.png" }
            // Empty here means the failed call stored no network result for the entry.
            assertEquals(TypedResource.Empty, entry.resourceFromNetwork)
            // Cleared so the wait below sees only a toast raised by the reopened screen.
            ShadowToast.reset()
            DetectResultActivity.startActivityHistory(activity, entry.historyEntity.id!!)
            val reopened = Robolectric.buildActivity(
                DetectResultActivity::class.java, shadowOf(activity).nextStartedActivity
            ).setup().get()
            waitFor { ShadowToast.getTextOfLatestToast() != null }
            assertEquals(app.getString(R.string.network_error), ShadowToast.getTextOfLatestToast())
            assertFalse(reopened.isFinishing)
        } finally {
            // Runs even when an assertion fails, so later tests in this class still reach a live
            // server.
            servers = AppHost.startServers()
        }
    }

    @Test
    fun scoreSetsTheDotAndLabelAndOnlyItemsWithAPageGetMore() {
        // Only whether the encyclopedia info is null matters to the adapter rules tested here.
        val page = BaikeInfo("https://baike.example/item/x", "", "")
        // Constructor order as used here: score first, probability sixth, encyclopedia info
        // seventh; every other argument is null or 0.
        fun item(score: Float?, probability: String?, baike: BaikeInfo?) = DetectItem(
            score, null, "x", null, null, probability, baike, null, null, null, null, null, null, 0
        )
        // Five cases: scores 0.1, 0.2 and 0.5, a probability string with no score, and neither.
        val adapter = DetectResultActivity.DetectAdapter(
            listOf(
                item(0.1f, null, page), item(0.2f, null, null), item(0.5f, null, page),
                item(null, "0.6", null), item(null, null, null)
            )
        )
        val parent = RecyclerView(app).apply { layoutManager = LinearLayoutManager(app) }
        val holders = (0 until adapter.itemCount).map { i ->
            adapter.createViewHolder(parent, 0).also { adapter.bindViewHolder(it, i) }
        }
        // Each dot is checked by the drawable resource it was created from, not by its pixels.
        val dots = holders.map { shadowOf(it.binding.ivColor.drawable).createdFromResId }
        assertEquals(
            listOf(
                R.drawable.icon_round_grey, R.drawable.icon_round_yellow, R.drawable.icon_round_green,
                R.drawable.icon_round_grey, R.drawable.icon_round_grey
            ), dots
        )
        // With no score, the probability string "0.6" is shown as the percentage "60.00%".
        assertEquals(app.getString(R.string.similarity, "60.00%"), holders[3].binding.tvSimilarity.text.toString())
        // With neither a score nor a probability, the similarity label is hidden.
        assertEquals(View.GONE, holders[4].binding.tvSimilarity.visibility)
        // The More card is visible only for items 0 and 2, the ones that carry encyclopedia info.
        assertEquals(
            listOf(View.VISIBLE, View.GONE, View.VISIBLE, View.GONE, View.GONE),
            holders.map { it.binding.cardViewMore.visibility }
        )
    }

    @Test
    fun wikiListShowsTheAssetsPlantsAndATapOpensItsDetail() {
        val list = Robolectric.buildActivity(WikiListActivity::class.java).setup().get()
        val rv = list.binding!!.rcvContent
        // Waits for both the adapter's items and laid-out children, because the child views are
        // read next.
        waitFor { (rv.adapter?.itemCount ?: 0) > 0 && rv.childCount > 0 }
        assertEquals(5, rv.adapter!!.itemCount)
        assertEquals("Sunflower", rv.getChildAt(0).findViewById<TextView>(R.id.tv_name)!!.text.toString())

        // The second child is the Pothos entry; its tap starts the detail screen through the list
        // activity.
        rv.getChildAt(1).performClick()
        val detail = Robolectric.buildActivity(
            WikiListDetailActivity::class.java, shadowOf(list).nextStartedActivity
        ).setup().get()
        assertEquals("Pothos", detail.binding.tvTitle.text.toString())
        assertEquals("Epipremnum aureum", detail.binding.tvNameEn.text.toString())
        assertEquals("Evergreen vine", detail.binding.tv2.text.toString())
        // After this tap on the first info header, its body text is hidden.
        detail.binding.llInfo1.performClick()
        assertEquals(View.GONE, detail.binding.tvInfo1.visibility)
    }

    /**
     * runBlocking lets the test wait on the coroutine load; the filter drops entries from other
     * camera modes.
     */
    private fun recognizeEntries() = runBlocking { ScanHistoryManager.loadAllHistory(app) }
        .filter { it.historyEntity.type == CameraModel.Recognize }

    /** A PNG in the app's files: [main] with a band of [second] over its lower third. */
    private fun png(name: String, main: Int, second: Int): Uri {
        // A 300 x 300 square; the band fills rows 200 to 300, its lower third.
        val bmp = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)
        Canvas(bmp).apply {
            drawColor(main)
            drawRect(0f, 200f, 300f, 300f, Paint().apply { color = second })
        }
        val file = File(app.filesDir, name)
        // The quality value has no effect on lossless PNG output.
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // A file Uri, so its last path segment is the name given here.
        return Uri.fromFile(file)
    }

    /** Starts recognition in Plant mode as the camera does and waits for the ranked list. */
    private fun detect(uri: Uri): DetectResultActivity {
        // A plain activity as the caller, so its shadow records the intent that startActivity
        // builds.
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        DetectResultActivity.startActivity(caller, TypedResource.Image(uri), DetectCategoryEnum.Plant)
        return start(shadowOf(caller).nextStartedActivity)
    }

    private fun detectExpectingFailure(uri: Uri): DetectResultActivity {
        // Cleared so the wait below cannot be satisfied by a toast from an earlier test.
        ShadowToast.reset()
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        DetectResultActivity.startActivity(caller, TypedResource.Image(uri), DetectCategoryEnum.Plant)
        val activity = Robolectric.buildActivity(
            DetectResultActivity::class.java, shadowOf(caller).nextStartedActivity
        ).setup().get()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.network_error), ShadowToast.getTextOfLatestToast())
        // A null adapter means no result list was ever shown.
        assertTrue(list(activity).adapter == null)
        return activity
    }

    private fun start(intent: Intent): DetectResultActivity {
        val activity = Robolectric.buildActivity(DetectResultActivity::class.java, intent).setup().get()
        // An adapter on the list marks the arrival of the ranked result.
        waitFor { list(activity).adapter != null }
        // The loading dialog must already be gone once the list is set.
        assertFalse("loading hidden", activity.progressDialog.isShowing)
        return activity
    }

    /** Each candidate's name and similarity label, in the order shown. */
    private fun rows(activity: DetectResultActivity): List<Pair<String, String>> {
        // Counts rows through the adapter, so rows outside the visible area are included too.
        val count = list(activity).adapter!!.itemCount
        return (0 until count).map { i ->
            bindRow(activity, i).binding.let { it.tvName.text.toString() to it.tvSimilarity.text.toString() }
        }
    }

    /**
     * The cast is unchecked because the list exposes its adapter without the holder type.
     */
    @Suppress("UNCHECKED_CAST")
    private fun bindRow(activity: DetectResultActivity, i: Int): DetectResultActivity.DetectHolder {
        val rv = list(activity)
        val adapter = rv.adapter as RecyclerView.Adapter<DetectResultActivity.DetectHolder>
        // View type 0 is passed to createViewHolder; the holder is built and bound here without
        // being attached to the list.
        return adapter.createViewHolder(rv, 0).also { adapter.bindViewHolder(it, i) }
    }

    private fun list(activity: DetectResultActivity): RecyclerView =
        activity.findViewById<RecyclerView>(R.id.recycler_view)!!

    /**
     * Polls the condition; between checks it runs the queued main-looper work and sleeps 20 ms so
     * background threads can progress.
     */
    private fun waitFor(timeoutMs: Long = 20_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            // Throws IllegalStateException with "timed out" once 20 s by default have passed
            // without the condition holding.
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
