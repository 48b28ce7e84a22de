package com.dp.smartscanner.count

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.dp.smartscanner.AppHost
import com.dp.smartscanner.R
import com.dp.smartscanner.activity.CountEditActivity
import com.dp.smartscanner.model.CameraModel
import com.dp.smartscanner.model.CountObjects
import com.dp.smartscanner.model.ImageMimeType
import com.dp.smartscanner.model.TypedResource
import com.dp.smartscanner.room.ScanHistoryManager
import com.dp.smartscanner.utils.DpPersist
import com.dp.smartscanner.weight.CountPointView
import com.dp.standin.StandInServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.TimeUnit

/** Counting objects in a photo (OSS upload, ZhunMou count), editing the points, saving, history. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CountEditActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var servers: StandInServer

    @Before
    fun setUp() {
        servers = AppHost.startServers()
    }

    @After
    fun tearDown() {
        servers.stop()
        System.clearProperty(StandInServer.SETTING)
    }

    /** Stops the stand-ins; the app's setting still names them, as on a device whose server is down. */
    private fun stopServers() {
        val origin = servers.origin()
        servers.stop()
        System.setProperty(StandInServer.SETTING, origin)
    }

    @Test
    fun countsAPhotoEditsThePointsSavesAJpegAndReopensFromHistory() {
        val usesBefore = DpPersist.getFreeUsageCount(app)
        val countsBefore = countHistories().size
        var screen = startFromCamera(photo("seven", 7))
        assertEquals("7", waitForCount(screen))
        assertEquals(7, pointView(screen).getPoints().size)

        // Recount goes back to the camera; the next photo holds 12 objects.
        screen.get().requireViewById<android.view.View>(R.id.fl_recount).performClick()
        assertTrue(screen.get().isFinishing)
        screen = startFromCamera(photo("twelve", 12))
        assertEquals("12", waitForCount(screen))

        // A tap between objects adds a point; a tap on a counted object takes it away.
        tapBitmapPoint(screen, 200f, 200f)
        assertEquals("13", countText(screen))
        tapBitmapPoint(screen, 100f, 100f)
        assertEquals("12", countText(screen))

        screen.get().requireViewById<android.view.View>(R.id.fl_rename).performClick()
        val rename = ShadowDialog.getLatestDialog()
        rename.requireViewById<EditText>(R.id.edit_content).setText("Bolts")
        rename.requireViewById<android.view.View>(R.id.fl_ok).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("Bolts", screen.get().requireViewById<TextView>(R.id.tv_title).text.toString())

        // Save: the user picks a document, the annotated image is written there as JPEG.
        screen.get().requireViewById<android.view.View>(R.id.fl_save_album).performClick()
        val pick = shadowOf(screen.get()).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, pick.intent.action)
        assertEquals("Bolts.jpg", pick.intent.getStringExtra(Intent.EXTRA_TITLE))
        val out = File(app.cacheDir, "picked.jpg")
        shadowOf(screen.get()).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(out)))
        waitFor("the JPEG") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.image_save_success) }
        val bytes = out.readBytes()
        assertEquals(0xFF.toByte(), bytes[0])
        assertEquals(0xD8.toByte(), bytes[1])
        val saved = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        assertEquals(800, saved.width)
        assertNotEquals("the added point is drawn", Color.WHITE, saved.getPixel(200, 200) or 0xFF000000.toInt())
        assertNotEquals("a counted point is drawn", Color.BLACK, saved.getPixel(300, 300) or 0xFF000000.toInt())

        // The history holds the two counts (two free uses), the second under its new name.
        val id = screen.get().viewModel.historyEntity!!.id!!
        assertEquals(countsBefore + 2, countHistories().size)
        assertEquals(usesBefore + 2, DpPersist.getFreeUsageCount(app))
        waitFor("the rename in history") {
            runBlocking { ScanHistoryManager.loadHistoryById(app, id) }!!.historyEntity.name == "Bolts"
        }

        // Reopened from history, the stored result is shown without counting again.
        stopServers()
        CountEditActivity.startFromHistory(screen.get(), id)
        val again = Robolectric.buildActivity(CountEditActivity::class.java, shadowOf(screen.get()).nextStartedActivity).setup()
        assertEquals("12", waitForCount(again))
        assertEquals(12, pointView(again).getPoints().size)
        assertEquals(usesBefore + 2, DpPersist.getFreeUsageCount(app))
    }

    @Test
    fun theSavedJpegMarksEveryObjectUpToTheFrameAndSavingLeavesTheScreenAsItWas() {
        // The frame is the bounds of the detected discs, so the outer ones touch it.
        val screen = startFromCamera(photo("edges", 12))
        assertEquals("12", waitForCount(screen))
        tapBitmapPoint(screen, 150f, 200f)
        assertEquals("13", countText(screen))

        val first = save(screen, File(app.cacheDir, "first.jpg"))
        val saved = BitmapFactory.decodeByteArray(first, 0, first.size)
        for (i in 0 until 12) assertTrue("disc $i is marked", marked(saved, 100 + 200 * (i % 4), 100 + 200 * (i / 4)))
        assertTrue("the added point is marked", marked(saved, 150, 200))
        assertArrayEquals("a second save gives the same JPEG", first, save(screen, File(app.cacheDir, "second.jpg")))

        // After saving, a tap on the added point still takes it away.
        tapBitmapPoint(screen, 150f, 200f)
        assertEquals("12", countText(screen))
    }

    @Test
    fun withTheServersDownTheNetworkErrorShowsAndTheScreenStays() {
        stopServers()
        val screen = startFromCamera(photo("offline", 3))
        waitFor("the network error") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.network_error) }
        assertFalse(screen.get().isFinishing)
        assertEquals(0, pointView(screen).getPoints().size)
    }

    /** An 800x600 white PNG with [n] black discs of radius 30, on a grid of 200 px from (100,100). */
    private fun photo(name: String, n: Int): TypedResource.Image {
        val bmp = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        canvas.drawColor(Color.WHITE)
        val paint = Paint().apply { color = Color.BLACK; isAntiAlias = true }
        for (i in 0 until n) {
            canvas.drawCircle(100f + 200f * (i % 4), 100f + 200f * (i / 4), 30f, paint)
        }
        val file = File(app.cacheDir, "$name.png")
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return TypedResource.Image(Uri.fromFile(file), ImageMimeType.PNG)
    }

    /** Starts the count screen the way the camera does. */
    private fun startFromCamera(image: TypedResource.Image): ActivityController<CountEditActivity> {
        val camera = Robolectric.buildActivity(Activity::class.java).setup().get()
        CountEditActivity.start(image, camera, CountObjects.COMMON)
        return Robolectric.buildActivity(CountEditActivity::class.java, shadowOf(camera).nextStartedActivity).setup()
    }

    private fun countHistories() =
        runBlocking { ScanHistoryManager.loadAllHistory(app) }.filter { it.historyEntity.type == CameraModel.Count }

    private fun pointView(screen: ActivityController<CountEditActivity>): CountPointView =
        screen.get().requireViewById(R.id.count_point_view)

    private fun countText(screen: ActivityController<CountEditActivity>): String =
        screen.get().requireViewById<TextView>(R.id.tv_count).text.toString()

    private fun waitForCount(screen: ActivityController<CountEditActivity>): String {
        waitFor("the count") {
            screen.get().findViewById<CountPointView>(R.id.count_point_view)?.getPoints()?.isNotEmpty() == true
        }
        return countText(screen)
    }

    /** Taps the view where the bitmap pixel (x, y) is shown (fit-centre, as CountPointView places it). */
    private fun tapBitmapPoint(screen: ActivityController<CountEditActivity>, x: Float, y: Float) {
        val view = pointView(screen)
        val scale = minOf(view.width / 800f, view.height / 600f)
        val vx = (view.width - 800 * scale) / 2 + x * scale
        val vy = (view.height - 600 * scale) / 2 + y * scale
        touch(view, vx, vy)
    }

    /** A finger's DOWN and UP at ([x], [y]) of [view]; the app's buttons click when their 100 ms release ends. */
    private fun touch(view: View, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
    }

    /** Taps Save at its centre and answers the document picker with [out]; gives the JPEG written there. */
    private fun save(screen: ActivityController<CountEditActivity>, out: File): ByteArray {
        ShadowToast.reset()
        val button = screen.get().requireViewById<View>(R.id.fl_save_album)
        touch(button, button.width / 2f, button.height / 2f)
        val pick = shadowOf(screen.get()).nextStartedActivityForResult
        shadowOf(screen.get()).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(out)))
        waitFor("the JPEG") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.image_save_success) }
        return out.readBytes()
    }

    /** Whether a point's blue mark covers pixel ([x], [y]) of [b]: over a hundred blue pixels within 12 px (its number is white). */
    private fun marked(b: Bitmap, x: Int, y: Int) =
        (x - 12..x + 12).sumOf { i -> (y - 12..y + 12).count { j -> Color.blue(b.getPixel(i, j)) - Color.red(b.getPixel(i, j)) > 60 } } > 100

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what; last toast: ${ShadowToast.getTextOfLatestToast()}" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }
}
