package com.dp.smartscanner.home

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.widget.TextView
import com.dp.smartscanner.AppHost
import com.dp.smartscanner.R
import com.dp.smartscanner.activity.NewMainActivity
import com.dp.smartscanner.utils.KVStoreUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.app.Dialog

/** The update check on opening the home screen, against the config stand-in. */
@RunWith(RobolectricTestRunner::class)
class UpdateCheckTest {
    private val update = """{"vc": 6, "pkg": "com.dp.smartscanner", "force": false}"""
    private val noUpdate = """{"vc": 5, "pkg": "com.dp.smartscanner", "force": false}"""

    /** Opens the home screen as the app does, the 12 h throttle elapsed unless [throttled]. */
    private fun open(throttled: Boolean = false): NewMainActivity {
        if (!throttled) KVStoreUtil.saveLong("last_request_update_time", 0L)
        ShadowDialog.reset()
        return Robolectric.buildActivity(NewMainActivity::class.java).setup().get()
    }

    private fun dialog(): Dialog? =
        ShadowDialog.getShownDialogs().firstOrNull { it.isShowing && it.findViewById<TextView>(R.id.tv_dialog_title) != null }

    @Test
    fun aNewerVersionShowsTheDialogAndUpdateOpensTheMarket() {
        UpdateServer.serve(update)
        val home = open()
        assertTrue("update dialog", Taps.waitFor { dialog() != null })
        val d = dialog()!!
        assertEquals(home.getString(R.string.update_dialog_title), d.findViewById<TextView>(R.id.tv_dialog_title)!!.text.toString())

        // A known market handles market:// links.
        val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.dp.smartscanner"))
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(market,
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.android.vending"; name = "Store" } })
        shadowOf(home).clearNextStartedActivities()
        d.findViewById<android.view.View>(R.id.fl_ok)!!.performClick()
        val started = shadowOf(home).nextStartedActivity
        assertEquals(market.data, started.data)
        assertEquals("com.android.vending", started.`package`)
        assertFalse(d.isShowing)
    }

    @Test
    fun noDialogForTheCurrentVersionNorWithinTwelveHoursNorWithTheServerDown() {
        UpdateServer.serve(noUpdate)
        open()
        Taps.settle()
        assertTrue(Taps.waitFor { KVStoreUtil.getString("saved_update_config")?.contains("\"vc\":5") == true })
        assertEquals(null, dialog())

        // Within 12 h the saved config answers; the server's newer one is not asked for.
        UpdateServer.serve(update)
        open(throttled = true)
        Taps.settle()
        assertEquals(null, dialog())

        // With the stand-in stopped the home screen still opens, on the last config that came back.
        UpdateServer.stop()
        try {
            val home = open()
            Taps.settle()
            assertTrue(home.findViewById<android.view.View>(R.id.fl_scan_file) != null)
            assertEquals(null, dialog())
        } finally {
            UpdateServer.serve(noUpdate)
        }
    }

    @Test
    fun aForcedUpdateCannotBeDismissedAndExitCloses() {
        UpdateServer.serve("""{"vc": 9, "pkg": "com.dp.smartscanner", "force": true}""")
        val home = open()
        assertTrue(Taps.waitFor { dialog() != null })
        val d = dialog()!!
        d.onBackPressed()
        assertTrue(d.isShowing)
        assertEquals(home.getString(R.string.update_dialog_left_btn_force), d.findViewById<TextView>(R.id.tv_dialog_left)!!.text.toString())
        d.findViewById<android.view.View>(R.id.fl_cancel)!!.performClick()
        assertTrue(home.isFinishing)
    }
}

/** The config stand-in for these tests, serving update.json from its own temp data dir. */
private object UpdateServer {
    private val dir = kotlin.io.path.createTempDirectory("update-standin").toFile()
    private var server: com.dp.standin.StandInServer? = null

    /** Serves [json] as update.json, (re)starting the stand-in on this dir. */
    fun serve(json: String) {
        java.io.File(dir, "update.json").writeText(json)
        server = AppHost.startServers(dir)
    }

    fun stop() {
        server?.stop()
        server = null
    }
}
