package com.dp.smartscanner.home

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Taps on Compose text the way a finger does. The app's buttons (ScalePressBox) read raw pointer
 * input and carry no click semantics, so a tap is a DOWN and an UP at the centre of the node.
 */
object Taps {
    /** Every Compose root on screen: the activity's and those of popups (their own windows). */
    fun roots(): List<ViewRootForTest> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val wm = global.getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val names = global.getMethod("getViewRootNames").invoke(wm) as Array<String>
        val out = mutableListOf<ViewRootForTest>()
        names.forEach { n -> collect(global.getMethod("getRootView", String::class.java).invoke(wm, n) as View, out) }
        return out
    }

    private fun collect(v: View, out: MutableList<ViewRootForTest>) {
        if (!v.isShown) return
        if (v is ViewRootForTest) out += v
        if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i), out)
    }

    /** All texts Compose shows on screen. */
    fun texts(): List<String> = roots().flatMap { r -> onScreen(r).mapNotNull { text(it) } }

    /** The node that shows exactly [text], with the root it is drawn in (the topmost window first). */
    fun find(text: String): Pair<ViewRootForTest, SemanticsNode>? = roots().asReversed().firstNotNullOfOrNull { r ->
        onScreen(r).firstOrNull { text(it) == text }?.let { r to it }
    }

    fun tap(text: String, holdMs: Long = 0) {
        val (root, node) = find(text) ?: error("no \"$text\" on screen; shown: ${texts()}")
        val c = node.boundsInRoot.center
        val down = SystemClock.uptimeMillis()
        root.view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, c.x, c.y, 0))
        if (holdMs > 0) {
            // The long-press timeout runs on a real-time delay, then resumes on the main thread;
            // a plain tap sends UP at once so a slow host never turns it into a long press.
            ShadowLooper.idleMainLooper()
            Thread.sleep(holdMs)
            ShadowLooper.idleMainLooper(holdMs, TimeUnit.MILLISECONDS)
        }
        val up = SystemClock.uptimeMillis()
        root.view.dispatchTouchEvent(MotionEvent.obtain(down, up, MotionEvent.ACTION_UP, c.x, c.y, 0))
        settle()
    }

    /**
     * Taps [view] as a finger does: a DOWN and an UP at its centre, sent to its window, so a view
     * with no room gets no click. A view of a screen that has just opened is first laid out, as a
     * finger meets it only once it shows. The app's press views click when their release animation
     * ends, so the main looper then runs on 300 ms.
     */
    fun tap(view: View) {
        ShadowLooper.idleMainLooper()
        if (!view.isLaidOut) waitFor { view.isLaidOut }
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val down = SystemClock.uptimeMillis()
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_UP, x, y, 0))
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
    }

    /** Types into the first text field and presses the keyboard's action key. */
    fun typeAndSubmit(value: String) {
        val field = roots().flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!(AnnotatedString(value))
        settle()
        field.config[SemanticsActions.OnImeAction].action!!()
        settle()
    }

    /** Runs the main looper until [done] holds (work on other threads gets up to 5 s). */
    fun waitFor(done: () -> Boolean): Boolean {
        repeat(100) {
            frame()
            if (done()) return true
            Thread.sleep(50)
        }
        return false
    }

    fun settle() = repeat(5) {
        frame()
        Thread.sleep(20)
    }

    /**
     * Moves the clock one frame and lays out every Compose root as the Compose test rule does
     * (a lazy list composes its new rows in layout, which the host's traversal may not run).
     */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun frame() {
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
        roots().forEach { it.measureAndLayoutForTest() }
        ShadowLooper.idleMainLooper()
    }

    /** Nodes whose centre lies inside their window (the pager keeps its other page composed off screen). */
    private fun onScreen(r: ViewRootForTest): List<SemanticsNode> = nodes(r.semanticsOwner.unmergedRootSemanticsNode).filter {
        val c = it.boundsInRoot.center
        c.x >= 0 && c.y >= 0 && c.x < r.view.width && c.y < r.view.height
    }

    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }

    private fun text(n: SemanticsNode): String? =
        n.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text }
}
