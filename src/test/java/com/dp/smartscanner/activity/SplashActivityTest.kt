/*
 * Drives SplashActivity through its first-launch privacy dialog. Each test builds the activity and
 * clicks one button of the latest dialog. It then checks the stored "agree_privacy" flag and the
 * next started activity; after agreeing, it also checks that the one-key login helper exists. The
 * consent test then launches again to check that the stored flag skips the dialog.
 */
package com.dp.smartscanner.activity

import android.os.Looper
import com.dp.smartscanner.R
import com.dp.smartscanner.onekeylogin.DpOneKeyLoginManager
import com.dp.smartscanner.utils.SpUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The privacy consent on first launch. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    /**
     * The application context whose preferences SpUtil reads the consent flag from.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun refusingClosesTheAppAndStoresNothing() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()!!
        assertTrue(dialog.isShowing)
        // The cancel button is the refusal; after it, no flag may be stored and no activity
        // started.
        dialog.findViewById<android.view.View>(R.id.fl_cancel)!!.performClick()

        assertTrue(splash.isFinishing)
        assertFalse(SpUtil.getBoolean(app, "agree_privacy"))
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun agreeingStoresConsentStartsTheSdksAndOpensHomeAndIsNotAskedAgain() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ShadowDialog.getLatestDialog()!!.findViewById<android.view.View>(R.id.fl_ok)!!.performClick()
        // Runs the work the click posted to the main looper before the results are checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(SpUtil.getBoolean(app, "agree_privacy"))
        assertNotNull("one-key login SDK started", DpOneKeyLoginManager.instance.mPhoneNumberAuthHelper)
        assertEquals(NewMainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)

        // The next launch skips the dialog and opens the home screen after a short delay.
        ShadowDialog.reset()
        val again = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // ShadowDialog.reset cleared earlier dialogs, so null here means this launch showed none.
        assertNull(ShadowDialog.getLatestDialog())
        // Advances the main looper's clock by 500 ms so the delayed start can run; a longer delay
        // in the app would make the next check fail.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(NewMainActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }
}
