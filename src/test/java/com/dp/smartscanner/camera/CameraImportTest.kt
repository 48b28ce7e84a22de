/*
 * Feeds pages into CameraActivity without camera hardware and checks what it hands on. The album
 * and PDF buttons send ACTION_GET_CONTENT requests, which pick answers with files built here: a
 * drawn PNG page, a two-page PDFBox file, or a text file named .pdf. idle and pick poll the main
 * looper against the wall clock because imports finish asynchronously. The tests check
 * viewModel.documents, the intent or result passed on, the subscription screen when free uses are
 * spent, and that a failed import or shutter tap leaves the screen usable.
 */
package com.dp.smartscanner.camera

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Looper
import androidx.core.content.IntentCompat
import com.dp.smartscanner.AppHost
import com.dp.smartscanner.R
import com.dp.smartscanner.activity.CameraActivity
import com.dp.smartscanner.activity.DocumentEditeActivity
import com.dp.smartscanner.activity.EditType
import com.dp.smartscanner.home.Taps
import com.dp.smartscanner.model.CameraModel
import com.dp.smartscanner.model.TypedResource
import com.dp.smartscanner.subs.SubsActivity
import com.dp.smartscanner.utils.DpPersist
import com.google.android.material.tabs.TabLayout
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Getting pages into the camera screen and handing them on. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraImportTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun openCamera(model: CameraModel): CameraActivity {
        // The camera model travels as its index in the CAMERA_MODEL extra.
        val intent = Intent(app, CameraActivity::class.java).putExtra(CameraActivity.CAMERA_MODEL, model.index)
        val camera = Robolectric.buildActivity(CameraActivity::class.java, intent).setup().get()
        idle()
        return camera
    }

    /**
     * Runs the main looper repeatedly for up to ms of wall-clock time, stopping early once until()
     * is true, then runs it once more; by default until() is never true, so the whole time passes.
     */
    private fun idle(ms: Long = 300, until: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end && !until()) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Answers the picker the tap on [view] opened, as the system picker does, and waits for the import. */
    private fun pick(camera: CameraActivity, view: android.view.View, uri: Uri?, done: (() -> Boolean)? = null) {
        val before = camera.viewModel.documents.value?.size ?: 0
        // By default, the import counts as done once the document list has grown past its earlier
        // size.
        val imported = done ?: { (camera.viewModel.documents.value?.size ?: 0) > before }
        view.performClick()
        // Takes the request the tap started, which must be a content picker request.
        val request = shadowOf(camera).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        // Answers as the system picker would, with the chosen URI as the result data.
        shadowOf(camera).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        // Waits up to 3 s for the import to finish with the shutter button enabled.
        idle(3000) { imported() && camera.binding.flTakePhoto.isEnabled }
    }

    private fun pagePng(name: String): Uri {
        // A 400x500 dark ground with a light card from (50, 40) to (350, 460) and the name written
        // on it, like a photographed page.
        val bmp = Bitmap.createBitmap(400, 500, Bitmap.Config.ARGB_8888)
        val c = Canvas(bmp)
        c.drawColor(Color.rgb(50, 50, 60))
        c.drawRect(50f, 40f, 350f, 460f, Paint().apply { color = Color.rgb(215, 212, 200) })
        val ink = Paint().apply { color = Color.BLACK; textSize = 24f }
        c.drawText(name, 80f, 120f, ink)
        val f = File(app.cacheDir, "$name.png")
        f.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(f)
    }

    private fun twoPagePdf(): Uri {
        val f = File(app.cacheDir, "two.pdf")
        // Two default-size pages, saved to a file the test hands over as a file URI.
        PDDocument().use { it.addPage(PDPage()); it.addPage(PDPage()); it.save(f) }
        return Uri.fromFile(f)
    }

    @Test
    fun documentModeImportsTwoPicturesAndAPdfAndHandsThemToTheEditor() {
        val camera = openCamera(CameraModel.Document)
        // The document guide shows first; closing it leaves the camera screen with its mask.
        val guide = ShadowDialog.getLatestDialog()
        assertTrue(guide.isShowing)
        Taps.tap(guide.findViewById(R.id.fl_ok)!!)
        assertFalse(guide.isShowing)
        assertEquals(com.dp.smartscanner.weight.MaskType.DOCUMENT_COMMON, camera.binding.camera.maskView.maskType)

        // "Multiple" keeps the captures until done is tapped.
        camera.binding.tableSwitch.findViewById<TabLayout>(R.id.tableLayout)!!.getTabAt(1)!!.select()
        // In multiple mode each picture is kept, so two picks leave two documents.
        pick(camera, camera.binding.llAlbum, pagePng("one"))
        pick(camera, camera.binding.llAlbum, pagePng("two"))
        // The page count shows over the thumbnail's corner, drawn above the card.
        val dot = camera.binding.cameraFinish.findViewById<android.view.View>(R.id.red_dot)!!
        val badge = dot.parent as android.view.View
        // Draws the badge on its own, so the pixel read below shows what is on top inside it.
        val shot = Bitmap.createBitmap(badge.width, badge.height, Bitmap.Config.ARGB_8888).also { badge.draw(Canvas(it)) }
        // A point a quarter in from the dot's left edge and halfway down lies inside the dot; red
        // there means the dot is drawn over the thumbnail.
        assertEquals(Color.RED, shot.getPixel(dot.left + dot.width / 4, dot.top + dot.height / 2))
        // Document mode's PDF button takes the PDF whole, as one resource of two pages.
        pick(camera, camera.binding.llMore, twoPagePdf())
        // Three resources: two pictures and one PDF counted as a single entry.
        assertEquals(3, camera.viewModel.documents.value!!.size)

        camera.binding.cameraFinish.performClick()
        val next = shadowOf(camera).nextStartedActivity
        assertEquals(DocumentEditeActivity::class.java.name, next.component!!.className)
        // -1 is the default, so a missing EDIT_TYPE extra fails the check.
        assertEquals(EditType.DOCUMENT_SCAN.ordinal, next.getIntExtra(DocumentEditeActivity.EDIT_TYPE, -1))
        val docs = IntentCompat.getParcelableArrayListExtra(next, DocumentEditeActivity.DOCUMENTS, TypedResource::class.java)!!
        assertEquals(3, docs.size)
        assertTrue(docs.take(2).all { it is TypedResource.Image && File(it.uri.path!!).length() > 0 })
        assertEquals(2, (docs[2] as TypedResource.Pdf).pageCount)
    }

    @Test
    fun captureForTheEditorKeepsItsPageWhenTheScreenComesBackAndReturnsIt() {
        // This intent makes the camera return its pages to the caller instead of opening the
        // editor.
        val controller = Robolectric.buildActivity(CameraActivity::class.java, CameraActivity.takePhotoIntent(app, CameraModel.Document)).setup()
        val camera = controller.get()
        idle()
        // The safe call tolerates the guide not showing on this launch.
        ShadowDialog.getLatestDialog()?.dismiss()
        pick(camera, camera.binding.llAlbum, pagePng("added"))
        // Clears earlier starts, so the later null check sees only what happens after resuming.
        shadowOf(camera).clearNextStartedActivities()
        // Another screen over the camera (the album picker) pauses it and resumes it.
        controller.pause().resume()
        idle()
        assertEquals(1, camera.viewModel.documents.value!!.size)
        assertEquals(null, shadowOf(camera).nextStartedActivity)

        camera.binding.cameraFinish.performClick()
        // In this mode finishing returns RESULT_OK with the pages instead of starting another
        // screen.
        assertEquals(Activity.RESULT_OK, shadowOf(camera).resultCode)
        val returned = IntentCompat.getParcelableArrayListExtra(shadowOf(camera).resultIntent, CameraActivity.CAPTURED_URIS, TypedResource::class.java)!!
        assertEquals(1, returned.size)
    }

    @Test
    fun withoutFreeUsesLeftFinishingGoesToTheSubscriptionScreenAndKeepsThePages() {
        // Three results saved, as ScanHistoryManager counts them.
        repeat(3) { DpPersist.incrementFreeUsageCount(app) }
        // With no free uses left, finishing must open the subscription screen and keep the page.
        val camera = openCamera(CameraModel.Document)
        ShadowDialog.getLatestDialog().dismiss()
        // Single mode hands on at the first picture.
        pick(camera, camera.binding.llAlbum, pagePng("single"))

        assertEquals(SubsActivity::class.java.name, shadowOf(camera).nextStartedActivity.component!!.className)
        assertEquals(1, camera.viewModel.documents.value!!.size)
    }

    @Test
    fun anUnreadablePdfShowsTheErrorAndAddsNothing() {
        val camera = openCamera(CameraModel.Document)
        ShadowDialog.getLatestDialog().dismiss()
        val notPdf = File(app.cacheDir, "broken.pdf").apply { writeText("this is not a PDF") }
        // A failed import adds nothing, so the wait ends on the error toast instead.
        pick(camera, camera.binding.llMore, Uri.fromFile(notPdf)) { ShadowToast.getLatestToast() != null }

        assertEquals(app.getString(R.string.pdf_error), ShadowToast.getTextOfLatestToast())
        assertTrue(camera.viewModel.documents.value.isNullOrEmpty())
        // The failure must leave the shutter usable and the screen open.
        assertTrue(camera.binding.flTakePhoto.isEnabled)
        assertFalse(camera.isFinishing)
    }

    @Test
    fun theShutterWithoutACameraLeavesTheScreenUsable() {
        val camera = openCamera(CameraModel.Document)
        ShadowDialog.getLatestDialog().dismiss()
        // With permission but no camera device, the shutter only tries to bind; nothing is added.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        camera.binding.flTakePhoto.performClick()
        idle(500)
        // A second tap after the first one settled shows that the first did not leave the button
        // disabled.
        camera.binding.flTakePhoto.performClick()
        idle(500)
        assertFalse(camera.isFinishing)
        assertTrue(camera.binding.flTakePhoto.isEnabled)
        assertTrue(camera.viewModel.documents.value.isNullOrEmpty())
    }
}
