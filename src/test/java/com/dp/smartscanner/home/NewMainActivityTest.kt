/*
 * Checks the home screen in a tall window: the start-up redirect to the subscription screen, what
 * each tool entry launches, and the VIP state. Before setup, open stores a fresh update-check time
 * and a saved config so no update request is made, then lets the screen settle. Started intents
 * are consumed one at a time from the shadow activity, so each click expects exactly one new
 * intent, and the start-up redirect has to be consumed first. The paid test sets the account and
 * subscription flag before open, because the start-up check reads them on launch.
 */
package com.dp.smartscanner.home

import android.content.Intent
import android.view.View
import com.dp.smartscanner.R
import com.dp.smartscanner.activity.CameraActivity
import com.dp.smartscanner.activity.NewMainActivity
import com.dp.smartscanner.ar.ArMeasureDistanceActivity
import com.dp.smartscanner.model.CameraModel
import com.dp.smartscanner.model.CredentialsModel
import com.dp.smartscanner.model.DetectCategoryEnum
import com.dp.smartscanner.subs.DpSubscribeManager
import com.dp.smartscanner.subs.SubsActivity
import com.dp.smartscanner.utils.DpPersist
import com.dp.smartscanner.utils.KVStoreUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The home screen a new user sees after consent. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class NewMainActivityTest {

    /** Opens the home screen with no update due (the saved config answers, no server needed). */
    private fun open(): NewMainActivity {
        // A current timestamp marks the last check as just done.
        KVStoreUtil.saveLong("last_request_update_time", System.currentTimeMillis())
        KVStoreUtil.saveString("saved_update_config", """{"vc":5,"pkg":"p","force":false}""")
        return Robolectric.buildActivity(NewMainActivity::class.java).setup().get().also { Taps.settle() }
    }

    @Test
    fun eachToolOpensItsScreenVipOpensSubscriptionAndBackTwiceExits() {
        val home = open()
        val shadow = shadowOf(home)
        // The start-up check sends a user who has not paid to the subscription screen.
        assertEquals(SubsActivity::class.java.name, shadow.nextStartedActivity.component!!.className)

        // This fails with a message instead of returning null, so a click that starts nothing
        // shows up at that click.
        fun started(): Intent = shadow.nextStartedActivity ?: error("nothing started")
        // The default argument is evaluated at each call and consumes the next started intent. An
        // extra that is absent reads as -99 and fails.
        fun assertCamera(model: CameraModel, i: Intent = started()) {
            assertEquals(CameraActivity::class.java.name, i.component!!.className)
            assertEquals(model.index, i.getIntExtra(CameraActivity.CAMERA_MODEL, -99))
        }
        // Plain views are clicked directly; the Compose entries under "More tools" are tapped
        // through Taps by their text.
        fun click(id: Int) = home.findViewById<View>(id)!!.performClick()

        click(R.id.fl_ar)
        assertEquals(ArMeasureDistanceActivity::class.java.name, started().component!!.className)
        click(R.id.fl_scan_count); assertCamera(CameraModel.Count)
        click(R.id.fl_scan_certificate); assertCamera(CameraModel.Credentials)
        // arg1 is read from the enum constant itself, so it is shared state that each entry sets
        // before launching the camera; this line checks that the plain certificate tile leaves it
        // at -1.
        assertEquals(-1, CameraModel.Credentials.arg1)
        click(R.id.fl_home_scan_word); assertCamera(CameraModel.OCR)
        click(R.id.fl_scan_file); assertCamera(CameraModel.Document)
        click(R.id.fl_scan_excel); assertCamera(CameraModel.Table)
        click(R.id.fl_photo); assertCamera(CameraModel.Document)

        // "More tools": the card kinds and the recognise categories ride on arg1.
        val more = listOf(
            R.string.home_id_card to (CameraModel.Credentials to CredentialsModel.ID_CARD.ordinal),
            R.string.home_bank_card to (CameraModel.Credentials to CredentialsModel.BANK_CARD.ordinal),
            R.string.home_passport to (CameraModel.Credentials to CredentialsModel.PASSPORT.ordinal),
            R.string.home_hukou to (CameraModel.Credentials to CredentialsModel.HUKOU_BOOK.ordinal),
            R.string.home_plant to (CameraModel.Recognize to DetectCategoryEnum.Plant.ordinal),
            R.string.home_animal to (CameraModel.Recognize to DetectCategoryEnum.Animal.ordinal),
            R.string.home_fruit to (CameraModel.Recognize to DetectCategoryEnum.Ingredient.ordinal),
            R.string.home_dishes to (CameraModel.Recognize to DetectCategoryEnum.Dish.ordinal),
        )
        for ((label, want) in more) {
            Taps.tap(home.getString(label))
            assertCamera(want.first)
            // The label is the failure message, so a mismatch names the entry that set the wrong
            // arg1.
            assertEquals(home.getString(label), want.second, want.first.arg1)
        }

        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.fl_vip)!!.visibility)
        click(R.id.fl_vip)
        assertEquals(SubsActivity::class.java.name, started().component!!.className)

        // The first back press must leave the screen open; only the second finishes it.
        home.onBackPressedDispatcher.onBackPressed()
        assertFalse(home.isFinishing)
        home.onBackPressedDispatcher.onBackPressed()
        assertTrue(home.isFinishing)
    }

    /** Paid, set by test code alone: the home screen shows the VIP state (no VIP entry) and no paywall. */
    @Test
    fun aPaidUserSeesTheVipStateAndNoPaywall() {
        // Both are set before open, since the start-up check decides whether to redirect when the
        // screen launches.
        DpPersist.setLoginAccountId(RuntimeEnvironment.getApplication(), "paid-account")
        DpSubscribeManager.setSubscribed(true)
        val home = open()
        // Null means nothing at all was started, not only the subscription screen.
        assertNull(shadowOf(home).nextStartedActivity)
        assertEquals(View.GONE, home.findViewById<View>(R.id.fl_vip)!!.visibility)
    }
}
