package com.dp.smartscanner.ar

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.dp.smartscanner.AppHost
import com.dp.smartscanner.R
import com.dp.smartscanner.dialog.ARNotSupportDialog
import com.dp.smartscanner.model.CameraModel
import com.dp.smartscanner.model.TypedResource
import com.dp.smartscanner.room.ScanHistoryManager
import com.dp.smartscanner.subs.SubsActivity
import com.dp.smartscanner.utils.DpPersist
import com.dp.smartscanner.utils.KVStoreUtil
import com.dp.standin.StandInServer
import com.google.ar.core.Anchor
import com.google.ar.core.ArCoreApk
import com.google.ar.core.Camera
import com.google.ar.core.Frame
import com.google.ar.core.HitResult
import com.google.ar.core.LightEstimate
import com.google.ar.core.Pose
import com.google.ar.core.Session
import com.google.ar.core.TrackingState
import com.google.ar.sceneform.math.Quaternion
import com.google.ar.sceneform.math.Vector3
import com.google.ar.sceneform.rendering.ModelRenderable
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.sqrt

/** AR distance - the ARCore download when it is missing, and two anchors -> distance -> result -> history. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowArCoreApk::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ArMeasureTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set only by the download test; tearDown stops it and clears the server setting so later
     * tests do not reach a stopped server.
     */
    private var servers: StandInServer? = null

    @After
    fun tearDown() {
        servers?.stop()
        System.clearProperty(StandInServer.SETTING)
    }

    @Test
    fun onADeviceWithoutArSupportTheDialogSaysSoAndCancelLeaves() {
        // Google's own check answers here (no ARCore, no Play services): an unknown error, nothing to download.
        ShadowArCoreApk.availability = null
        val screen = startFromHome()
        assertEquals(app.getString(R.string.ar_error_unknow), ShadowToast.getTextOfLatestToast())
        val dialog = ShadowDialog.getLatestDialog() as ARNotSupportDialog
        assertTrue(dialog.isShowing)
        // A hidden OK button means no download is offered when availability is unknown.
        assertEquals(View.GONE, dialog.binding.flOk.visibility)
        assertTrue(dialog.binding.tvDialogMsg.text.startsWith(app.getString(R.string.ar_not_supported1)))
        dialog.binding.flCancel.performClick()
        assertTrue(screen.get().isFinishing)
    }

    @Test
    fun withoutArCoreTheDialogDownloadsTheApkFromOssAndInstallsTheCachedCopy() {
        ShadowArCoreApk.availability = ArCoreApk.Availability.SUPPORTED_NOT_INSTALLED
        // The servers must be up before the screen opens, so the download can reach them.
        servers = AppHost.startServers()
        val screen = startFromHome()
        val dialog = ShadowDialog.getLatestDialog() as ARNotSupportDialog
        assertTrue(dialog.isShowing)
        dialog.binding.flOk.performClick()
        // The download runs asynchronously, so this polls until the install intent appears.
        val install = waitForStarted(screen)
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("content", install.data!!.scheme)
        // A content URI from the app's FileProvider, with read permission granted, is what lets
        // the installer open the cached APK.
        assertEquals("com.dp.smartscanner.fileprovider", install.data!!.authority)
        assertTrue(install.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        val apk = File("stubs/server/data/oss/xiaobai-scan/gp_ar/google_play_services_for_ar.apk").readBytes()
        // "ar_core_path" holds the cached APK's file path; both the cached file and the URI must
        // match the served bytes.
        val cached = KVStoreUtil.getString("ar_core_path")!!
        assertTrue(File(cached).readBytes().contentEquals(apk))
        assertTrue(app.contentResolver.openInputStream(install.data!!)!!.use { it.readBytes() }.contentEquals(apk))

        // A second try installs the cached copy: the server is down and nothing is fetched.
        servers!!.stop()
        // With the server stopped, a second tap can succeed only from the cache: the same URI and
        // the same stored path.
        dialog.binding.flOk.performClick()
        val again = waitForStarted(screen)
        assertEquals(install.data, again.data)
        assertEquals(cached, KVStoreUtil.getString("ar_core_path"))
    }

    @Test
    fun twoAnchorsGiveTheirDistanceAndTheResultIsSavedToHistoryAndReopens() {
        val device = TrackingDevice()
        // Read first so the test can check that exactly one use is counted once the result is
        // saved.
        val usesBefore = DpPersist.getFreeUsageCount(app)
        val screen = startTracking(device)
        // The visible status container shows the screen is ready after the first frames.
        assertEquals(View.VISIBLE, screen.get().requireViewById<View>(R.id.ll_status_container).visibility)

        // The first point is (0.1, 0, -1) and the second is (0.3, 0.3, -1.6). They differ by (0.2,
        // 0.3, -0.6), whose length is sqrt(0.04 + 0.09 + 0.36) = 0.7.
        device.aim = Pose.makeTranslation(0.1f, 0f, -1f)
        screen.get().requireViewById<View>(R.id.UI_Post).performClick()
        // Frames between the taps let the first anchor be placed before the aim moves.
        runFrames()
        device.aim = Pose.makeTranslation(0.3f, 0.3f, -1.6f)
        screen.get().requireViewById<View>(R.id.UI_Post).performClick()
        // The screenshot waits for a frame that shows the final line
        runFrames()
        val result = waitForStarted(screen)
        assertEquals(sqrt(0.2 * 0.2 + 0.3 * 0.3 + 0.6 * 0.6), result.getDoubleExtra(ArResultActivity.DISTANCE_VALUE, 0.0), 1e-5)
        // The final line is drawn between the anchors: centred on their midpoint, as long as the distance, along their direction.
        val scene = (screen.get().supportFragmentManager.findFragmentById(R.id.fragment_container) as CustomArFragment).arSceneView.scene
        // The line is the one renderable longer than 0.1 along z; single() fails if none or more
        // than one qualifies.
        val line = scene.children.flatMap { it.children }.single { (it.renderable as? ModelRenderable)?.size?.z?.let { z -> z > 0.1f } == true }
        assertEquals(0.7f, (line.renderable as ModelRenderable).size.z, 1e-5f)
        val mid = line.worldPosition
        // The midpoint is ((0.1+0.3)/2, (0+0.3)/2, (-1-1.6)/2) = (0.2, 0.15, -1.3), rounded to
        // three decimals so float noise does not break the string comparison.
        assertEquals(listOf(0.2f, 0.15f, -1.3f).toString(), listOf(mid.x, mid.y, mid.z).map { Math.round(it * 1000) / 1000f }.toString())
        val along = Quaternion.rotateVector(line.worldRotation, Vector3(0f, 0f, 1f))
        // The line's local z axis, turned into world space, must be parallel to the anchor
        // direction; abs accepts either sense.
        assertEquals(1f, abs(Vector3.dot(along, Vector3(0.2f, 0.3f, -0.6f).normalized())), 1e-5f)
        val image = result.getStringExtra(ArResultActivity.IMAGE_URI)!!
        assertTrue(File(android.net.Uri.parse(image).path!!).length() > 0)

        val shown = Robolectric.buildActivity(ArResultActivity::class.java, result).setup()
        // 0.7 m is shown as 70.0 centimetres with one decimal.
        assertEquals("70.0CM", shown.get().requireViewById<TextView>(R.id.tv_distance_number).text.toString())
        // The history entry is saved asynchronously; the free-use count rising by one marks that
        // the save has finished.
        waitFor("the history entry") { DpPersist.getFreeUsageCount(app) == usesBefore + 1 }
        // Exactly one AR_MEASURE entry must exist, and its image URI must be the one handed to the
        // result screen.
        val saved = runBlocking { ScanHistoryManager.loadAllHistory(app) }.single { it.historyEntity.type == CameraModel.AR_MEASURE }
        assertEquals(image, (saved.resource as TypedResource.Image).uri.toString())

        ArResultActivity.startFromHistory(shown.get(), saved.historyEntity.id!!)
        // The history launch is captured from the result screen and built as its own activity.
        val reopened = Robolectric.buildActivity(ArResultActivity::class.java, shadowOf(shown.get()).nextStartedActivity).setup()
        waitFor("the reopened distance") { reopened.get().requireViewById<TextView>(R.id.tv_distance_number).text.isNotEmpty() }
        assertEquals("70.0CM", reopened.get().requireViewById<TextView>(R.id.tv_distance_number).text.toString())
        assertNotNull(reopened.get().requireViewById<ImageView>(R.id.iv_ar_result).drawable)
        // Reopening from history must not count another use.
        assertEquals(usesBefore + 1, DpPersist.getFreeUsageCount(app))
    }

    @Test
    fun withTheFreeUsesSpentTheFirstPointOpensTheSubscriptionInstead() {
        // Three counted uses spend the free allowance, so the first tap goes to the subscription
        // screen.
        repeat(3) { DpPersist.incrementFreeUsageCount(app) }
        val device = TrackingDevice()
        val screen = startTracking(device)
        screen.get().requireViewById<View>(R.id.UI_Post).performClick()
        assertEquals(SubsActivity::class.java.name, shadowOf(screen.get()).nextStartedActivity.component!!.className)
        // No anchor may be created when the subscription screen opens instead.
        assertEquals(0, device.anchors)
    }

    @Test
    fun withoutAnArSessionATapPlacesNoPointAndAsksToWait() {
        // No session is supplied here, so the fragment is left to open its own.
        ShadowArCoreApk.availability = ArCoreApk.Availability.SUPPORTED_INSTALLED
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val screen = startFromHome()
        runFrames()
        // No ARCore runtime here, so the fragment's session fails to open and no frame ever tracks.
        screen.get().requireViewById<View>(R.id.UI_Post).performClick()
        assertEquals(app.getString(R.string.ar_wait_initialization), ShadowToast.getTextOfLatestToast())
        assertFalse(screen.get().isFinishing)
    }

    /** Starts the measure screen the way the home AR button does; [session] is the ARCore session the fragment gets. */
    private fun startFromHome(session: Session? = null): ActivityController<ArMeasureDistanceActivity> {
        // A bare Activity stands in as the home screen so the intent the launcher method starts
        // can be captured.
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        ArMeasureDistanceActivity.startArMeasureDistanceActivity(home)
        // Only create() runs here, so the lifecycle callback can be registered before the
        // remaining steps run.
        val controller = Robolectric.buildActivity(ArMeasureDistanceActivity::class.java, shadowOf(home).nextStartedActivity).create()
        if (session != null) {
            // When the CustomArFragment is created, its scene view is given the fake session
            // through setupSession.
            controller.get().supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
                    (f as? CustomArFragment)?.arSceneView?.setupSession(session)
                }
            }, false)
        }
        return controller.start().postCreate(null).resume().visible()
    }

    /** Starts the measure screen on a phone whose ARCore tracks, and runs frames until it is ready. */
    private fun startTracking(device: TrackingDevice): ActivityController<ArMeasureDistanceActivity> {
        ShadowArCoreApk.availability = ArCoreApk.Availability.SUPPORTED_INSTALLED
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Sceneform's frame loop re-posts itself every frame; paused, frames come only as the clock moves.
        ShadowChoreographer.setPaused(true)
        // Each frame is 16 ms of clock time, so each runFrames call of 100 ms yields about six
        // frames.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val screen = startFromHome(device.session)
        runFrames()
        return screen
    }

    /**
     * Advances the main looper's clock by 100 ms and runs everything that falls due, including
     * paused Choreographer frames.
     */
    private fun runFrames() = ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)

    private fun waitForStarted(screen: ActivityController<ArMeasureDistanceActivity>): Intent {
        var intent: Intent? = null
        // nextStartedActivity removes the intent it returns, so the intent is captured in the same
        // call that tests it.
        waitFor("a started activity") { shadowOf(screen.get()).nextStartedActivity.also { intent = it } != null }
        return intent!!
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        // A 20-second wall-clock limit; the failure message includes the last toast, which is
        // often why nothing started.
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what; last toast: ${ShadowToast.getTextOfLatestToast()}" }
            ShadowLooper.idleMainLooper()
            // The sleep gives background threads real time to finish between looper runs.
            Thread.sleep(20)
        }
    }

    /** An ARCore phone that tracks from the origin; a hit test at the screen centre lands on [aim]. */
    private class TrackingDevice {
        /**
         * Changed between taps; each hit test reads the current value.
         */
        var aim: Pose = Pose.makeTranslation(0f, 0f, -1f)
        /**
         * Counts every anchor created, so a test can prove that no point was placed.
         */
        var anchors = 0
        /**
         * The camera always tracks from the origin with no rotation, so hit distances are measured
         * from (0, 0, 0).
         */
        private val camera = object : Camera() {
            override fun getTrackingState() = TrackingState.TRACKING
            override fun getPose(): Pose = Pose.IDENTITY
        }
        private val light = object : LightEstimate() {
            override fun getPixelIntensity() = 1f
        }
        private val frame = object : Frame() {
            override fun getCamera() = this@TrackingDevice.camera
            override fun getLightEstimate() = light
            // The screen coordinates are ignored; every hit test returns one hit at the current
            // aim.
            override fun hitTest(x: Float, y: Float): List<HitResult> {
                // Copies the aim when the hit is made, so a later change of aim does not move an
                // anchor already placed.
                val pose = aim
                return listOf(object : HitResult() {
                    override fun getDistance() = sqrt(pose.tx() * pose.tx() + pose.ty() * pose.ty() + pose.tz() * pose.tz())
                    override fun getHitPose() = pose
                    override fun createAnchor(): Anchor = object : Anchor() {
                        init { anchors++ }
                        override fun getPose() = pose
                        override fun getTrackingState() = TrackingState.TRACKING
                        override fun detach() {}
                    }
                })
            }
        }
        /**
         * update() always returns the same tracking frame, and resume, pause and close do nothing.
         */
        val session = object : Session() {
            override fun resume() {}
            override fun pause() {}
            override fun close() {}
            override fun update() = frame
        }
    }
}
