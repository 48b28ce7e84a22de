package com.dp.smartscanner

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * Starts the app the way the Android host does: the stand-in servers start on 127.0.0.1, Robolectric
 * creates the Application named in the manifest, then the LAUNCHER activity (or -Dactivity=Name)
 * is launched. Prints the visible texts
 * of the screen and of any dialog on it, and writes target/screenshot-<Activity>.png.
 * Not a test (no surefire include matches its name): mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val want = System.getProperty("activity").orEmpty()
        val intent = if (want.isEmpty()) app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no MAIN/LAUNCHER activity in the manifest")
        else Intent(Intent.ACTION_MAIN).setClassName(app, if ('.' in want) want else declaredActivity(want))
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val servers = AppHost.startServers()
        println("stand-ins:   ${servers.origin()}")
        println("application: ${app.javaClass.name} (${app.packageName})")
        println("activity:    ${cls.name}")
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        ShadowLooper.idleMainLooper()

        val decor = activity.window.decorView
        val dialogs = ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }
        val texts = mutableListOf<String>()
        collectTexts(decor, texts)
        dialogs.forEach { collectTexts(it, texts) }
        texts.forEach { println("text:        $it") }

        val bmp = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        decor.draw(canvas)
        for (d in dialogs) {
            // A dialog is drawn centred over a dimmed screen, as the host shows it.
            canvas.drawColor(Color.argb(100, 0, 0, 0))
            canvas.save()
            canvas.translate((bmp.width - d.width) / 2f, (bmp.height - d.height) / 2f)
            d.draw(canvas)
            canvas.restore()
        }
        val out = File(System.getProperty("shot.dir", "target"), "screenshot-${cls.simpleName}.png")
        out.parentFile.mkdirs()
        out.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot:  ${out.absolutePath} (${bmp.width}x${bmp.height})")
    }

    /** The activity of the manifest whose simple name is [name]. */
    private fun declaredActivity(name: String): String {
        val app = RuntimeEnvironment.getApplication()
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES)
        return info.activities!!.map { it.name }.firstOrNull { it.substringAfterLast('.') == name }
            ?: error("no activity $name in the manifest")
    }

    private fun collectTexts(v: View, out: MutableList<String>) {
        if (!v.isShown) return
        if (v is TextView && v.text.isNotEmpty()) out += v.text.toString()
        if (v is ViewRootForTest) walk(v.semanticsOwner.unmergedRootSemanticsNode, out)
        if (v is ViewGroup) for (i in 0 until v.childCount) collectTexts(v.getChildAt(i), out)
    }

    private fun walk(n: SemanticsNode, out: MutableList<String>) {
        n.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        n.config.getOrNull(SemanticsProperties.EditableText)?.let { out += it.text }
        n.children.forEach { walk(it, out) }
    }
}
