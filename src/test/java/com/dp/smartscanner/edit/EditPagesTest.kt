/*
 * Drives the document editor's crop, rotate, sort and delete tools under Robolectric, with a local
 * server started before each test and stopped after it. EditHost opens DocumentEditeActivity with
 * synthetic photos, as the camera does, and waits until every page has a DOC_ENHANCE history
 * entry. The test then taps bottom-menu items, reads the crop view's handles by reflection, and
 * decodes the files that each CROP_OR_ROTATE step writes. Page order and history are read from
 * DocumentEditeViewModel's pages list. The sort steps call the sort fragment's drag callback
 * directly and compare the model's order with the pager's item ids.
 */
package com.dp.smartscanner.edit

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.dp.smartscanner.AppHost
import com.dp.smartscanner.R
import com.dp.smartscanner.activity.DocumentEditeActivity
import com.dp.smartscanner.activity.EditType
import com.dp.smartscanner.model.BottomMenu
import com.dp.smartscanner.model.OperationType
import com.dp.smartscanner.model.TypedResource
import com.dp.smartscanner.vm.DocumentEditeViewModel
import com.dp.smartscanner.weight.PositionGravityDrawable
import com.dp.smartscanner.weight.ScaleImageView
import com.dp.standin.StandInServer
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
import org.robolectric.shadows.ShadowDialog
import java.io.File
import kotlin.math.abs
import kotlin.math.min

/** Crop, rotate, reorder and delete the pages the camera handed to the editor. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditPagesTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before
    fun host() {
        server = AppHost.startServers()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun cropRotateReorderAndDeletePages() {
        // Three pages, each drawn by EditHost's photo with the same sheet and figure.
        val editor = EditHost.openEditor(listOf("one", "two", "three"))
        val vm = ViewModelProvider(editor)[DocumentEditeViewModel::class.java]
        // Holds the three pages as they came out of enhancement; they are compared by id after
        // reordering.
        val (one, two, three) = vm.pages.value!!

        // Crop page one: the corners come from the figure printed on the enhanced page (the
        // largest thing that stands out from the paper), then the right-bottom corner is dragged.
        EditHost.menu(editor, BottomMenu.CROP)
        val crop = editor.cropFragment.binding.cropView
        EditHost.cropReady(editor)
        // The crop view shows the enhanced file, so handle positions are mapped back onto that
        // bitmap.
        val enhanced = BitmapFactory.decodeFile(one.findHistoryByOperation(OperationType.DOC_ENHANCE)!!.handledResource.path())
        // Fit scale: the smaller of the width and height ratios. For example, with a 600 x 900
        // view and a 300 x 420 bitmap, s = min(2, 2.14) = 2, ox = 0 and oy = (900 - 840) / 2 = 30.
        val s = min(crop.width / enhanced.width.toFloat(), crop.height / enhanced.height.toFloat())
        val ox = (crop.width - enhanced.width * s) / 2
        val oy = (crop.height - enhanced.height * s) / 2
        // Index 0 is taken as the left-top handle and index 4 as the right-bottom one.
        val lt = EditHost.handles(crop)[0]
        val rb = EditHost.handles(crop)[4]
        // The figure sits 50 px in from the sheet's left and 80 px down, 200 x 280 px.
        assertNear(50f, (lt.x - ox) / s, 6f)
        assertNear(80f, (lt.y - oy) / s, 6f)
        assertNear(250f, (rb.x - ox) / s, 6f)
        assertNear(360f, (rb.y - oy) / s, 6f)
        // Auto-detected box size in bitmap pixels, about 200 x 280.
        val autoW = (rb.x - lt.x) / s
        val autoH = (rb.y - lt.y) / s
        // A drag of 20 x 10 view pixels moves the corner by 20/s x 10/s bitmap pixels, so the crop
        // should grow by that amount.
        drag(crop, rb.x, rb.y, rb.x + 20f, rb.y + 10f)
        editor.cropFragment.binding.cropPanel.findViewById<android.view.View>(R.id.fl_finish)!!.performClick()
        // Waits up to 5 s for the crop step to be saved.
        EditHost.idle(5000) { one.findHistoryByOperation(OperationType.CROP_OR_ROTATE) != null }
        val cropped = one.findHistoryByOperation(OperationType.CROP_OR_ROTATE)!!
        val croppedBmp = BitmapFactory.decodeFile(cropped.handledResource.path())
        assertNear(autoW + 20f / s, croppedBmp.width.toFloat(), 2f)
        assertNear(autoH + 10f / s, croppedBmp.height.toFloat(), 2f)
        // The crop reads the enhanced page as its input, so the steps chain rather than starting
        // from the raw photo.
        assertEquals(one.findHistoryByOperation(OperationType.DOC_ENHANCE)!!.handledResource, cropped.fromResource)

        // Rotate page two a quarter turn and keep all of it.
        editor.editeFragment.binding.viewPager.setCurrentItem(1, false)
        EditHost.idle()
        EditHost.menu(editor, BottomMenu.CROP)
        val panel = editor.cropFragment.binding.cropPanel
        EditHost.cropReady(editor)
        // Rotate first, then select the whole range, so the result is the full page turned.
        panel.findViewById<android.view.View>(R.id.ll_rotate)!!.performClick()
        panel.findViewById<android.view.View>(R.id.ll_all_range)!!.performClick()
        panel.findViewById<android.view.View>(R.id.fl_finish)!!.performClick()
        EditHost.idle(5000) { two.findHistoryByOperation(OperationType.CROP_OR_ROTATE) != null }
        val twoIn = BitmapFactory.decodeFile(two.findHistoryByOperation(OperationType.CROP_OR_ROTATE)!!.fromResource.path())
        val rotated = BitmapFactory.decodeFile(two.findHistoryByOperation(OperationType.CROP_OR_ROTATE)!!.handledResource.path())
        // A quarter turn swaps width and height, within 1 px.
        assertNear(twoIn.height.toFloat(), rotated.width.toFloat(), 1f)
        assertNear(twoIn.width.toFloat(), rotated.height.toFloat(), 1f)

        // Sort: two drags (page one behind page three, then page three to the front), then
        // delete page two with the confirm dialog. The editor's pager follows every step.
        EditHost.menu(editor, BottomMenu.SORT)
        val sort = editor.sortFragment
        val list = sort.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        EditHost.idle(3000) { list.childCount == 3 }
        // Calling onMove and then clearView follows an ItemTouchHelper drag from pick-up to drop.
        val drag = sort.DragManageAdapterCallback()
        fun dragItem(from: Int, to: Int) {
            val held = list.findViewHolderForAdapterPosition(from)!!
            drag.onMove(list, held, list.findViewHolderForAdapterPosition(to)!!)
            drag.clearView(list, held)
            EditHost.idle()
        }
        // A ViewPager2 holds its RecyclerView as child 0; the item ids of its bound holders show
        // the pager's order.
        val pager = editor.editeFragment.binding.viewPager.getChildAt(0) as RecyclerView
        // Positions whose holder is not bound come out as null.
        fun shown() = (0 until pager.adapter!!.itemCount).map { pager.findViewHolderForAdapterPosition(it)?.itemId }
        // Moving position 0 to 2 turns [one, two, three] into [two, three, one].
        dragItem(0, 2)
        assertEquals(listOf(two.id, three.id, one.id), vm.pages.value!!.map { it.id })
        // Moving position 1 to 0 turns [two, three, one] into [three, two, one].
        dragItem(1, 0)
        assertEquals(listOf(three.id, two.id, one.id), vm.pages.value!!.map { it.id })
        assertEquals(listOf(three.id, two.id, one.id), shown())
        (list.findViewHolderForAdapterPosition(1) as com.dp.smartscanner.ui.fragment.SortFragment.Adapter.SortViewHolder)
            .binding.flDelete.performClick()
        // The delete needs the confirm dialog's OK button before it takes effect.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.fl_ok)!!.performClick()
        EditHost.idle()
        assertEquals(listOf(three.id, one.id), vm.pages.value!!.map { it.id })
        assertEquals(listOf(three.id, one.id), shown())
        // The sort screen's count follows the deletion, from 3 to 2.
        assertEquals(app.getString(R.string.page_count, "2"), sort.requireView().findViewById<android.widget.TextView>(R.id.tv_count)!!.text.toString())
    }

    /**
     * Throws ClassCastException if the resource is not an image.
     */
    private fun TypedResource.path() = (this as TypedResource.Image).uri.path!!

    /**
     * One gesture: down, then a move 50 ms later and an up 100 ms later, all sharing the down
     * time.
     */
    private fun drag(view: android.view.View, x0: Float, y0: Float, x1: Float, y1: Float) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x1, y1, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x1, y1, 0))
    }

    private fun assertNear(expected: Float, actual: Float, tolerance: Float) =
        assertTrue("expected $expected, was $actual", abs(expected - actual) <= tolerance)
}

/** Starts the editor the way the camera does and drives it (shared by the edit tests). */
object EditHost {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Stops when until() holds or ms runs out; with the default until, it always runs the full
     * time. The last idle then flushes any work posted after the final check.
     */
    fun idle(ms: Long = 300, until: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end && !until()) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A 300 x 420 sheet on a dark 400 x 500 desk, with a dark blue 200 x 280 figure printed on it. */
    private fun photo(name: String): TypedResource {
        val bmp = Bitmap.createBitmap(400, 500, Bitmap.Config.ARGB_8888)
        val c = Canvas(bmp)
        c.drawColor(Color.rgb(50, 50, 60))
        // The sheet runs x 50..350 and y 40..460, 300 x 420.
        c.drawRect(50f, 40f, 350f, 460f, Paint().apply { color = Color.rgb(215, 212, 200) })
        // The figure is 200 x 280, placed 50 px right and 80 px down from the sheet's corner.
        c.drawRect(100f, 120f, 300f, 400f, Paint().apply { color = Color.rgb(40, 60, 140) })
        val f = File(app.cacheDir, "$name.png")
        f.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return TypedResource.Image(Uri.fromFile(f))
    }

    /** Opens the document editor with the extras the camera passes, and waits for the enhanced pages. */
    fun openEditor(names: List<String>): DocumentEditeActivity {
        val intent = Intent(app, DocumentEditeActivity::class.java)
            .putExtra(DocumentEditeActivity.EDIT_TYPE, EditType.DOCUMENT_SCAN.ordinal)
            .putParcelableArrayListExtra(DocumentEditeActivity.DOCUMENTS, ArrayList(names.map(::photo)))
        val editor = Robolectric.buildActivity(DocumentEditeActivity::class.java, intent).setup().get()
        val vm = ViewModelProvider(editor)[DocumentEditeViewModel::class.java]
        // Each page's enhancement goes out through the app's rate limiter (one a second).
        val enhanced = { vm.pages.value?.all { it.findHistoryByOperation(OperationType.DOC_ENHANCE) != null } == true }
        // Up to 30 s, since three pages pass one a second through the rate limiter.
        idle(30_000, enhanced)
        assertTrue("pages enhanced", enhanced())
        return editor
    }

    /** The crop box's handles, clockwise from the left-top corner. */
    @Suppress("UNCHECKED_CAST")
    fun handles(view: ScaleImageView) = ScaleImageView::class.java.getDeclaredField("edges")
        .apply { isAccessible = true }.get(view) as List<PositionGravityDrawable>

    /** Waits until the crop screen shows its page with the detected box. */
    fun cropReady(editor: DocumentEditeActivity) = idle(5000) { handles(editor.cropFragment.binding.cropView)[0].x > 0f }

    /** Taps the editor's bottom menu item. */
    fun menu(editor: DocumentEditeActivity, item: BottomMenu) {
        // Finds the child tagged with that menu type; first() throws NoSuchElementException if
        // none matches.
        editor.editeFragment.binding.llBottomBar.bottomLinearLayout.children
            .first { it.getTag(R.id.tag_menu_type) == item }.performClick()
        idle()
    }
}
