/*
 * Exercises the settings screen against the account server, which AppHost starts before each test
 * and stopServer stops after it. It covers SMS login from the settings row through the four-field
 * code dialog, one-key login, logout, the about and web pages, and the SMS screen's refusals.
 * Replies arrive on IO threads, so waitUntil pumps the main looper until a condition holds, for up
 * to ten seconds. The code a test types is read from AccountRoutes.issuedCode for the number that
 * requested it, so requestCode must run before enterCode. After SMS login, settings only shows the
 * account once the result is passed back by hand.
 */
package com.dp.smartscanner.settings

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.dp.smartscanner.AppHost
import com.dp.smartscanner.R
import com.dp.smartscanner.activity.AboutActivity
import com.dp.smartscanner.activity.SettingsActivity
import com.dp.smartscanner.activity.SmsLoginActivity
import com.dp.smartscanner.activity.WebViewActivity
import com.dp.smartscanner.app.App
import com.dp.smartscanner.dialog.VerificationCodeDialog
import com.dp.smartscanner.onekeylogin.DpOneKeyLoginManager
import com.dp.smartscanner.subs.DpSubscribeManager
import com.dp.smartscanner.utils.DpPersist
import com.dp.smartscanner.utils.SpUtil
import com.dp.standin.AccountRoutes
import com.dp.standin.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Settings, login (SMS and one-key) and web pages, against the stand-in account backend. */
@RunWith(RobolectricTestRunner::class)
class SettingsLoginTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = AppHost.startServers()
        // A fresh install before consent: the one-key SDK is not started, so login goes by SMS.
        DpOneKeyLoginManager.instance.mPhoneNumberAuthHelper = null
        DpOneKeyLoginManager.instance.sdkAvailable = true
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun smsLoginShowsTheAccountInSettingsAndLogoutReturnsToLoggedOut() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        assertLoggedOut(settings)

        settings.findViewById<View>(R.id.ll_login)!!.performClick()
        // The row starts SmsLoginActivity for a result, and this same intent is later handed to
        // receiveResult.
        val smsIntent = shadowOf(settings).nextStartedActivityForResult
        assertEquals(SmsLoginActivity::class.java.name, smsIntent.intent.component!!.className)
        val sms = Robolectric.buildActivity(SmsLoginActivity::class.java, smsIntent.intent).setup().get()
        requestCode(sms, PHONE)
        // issuedCode has a value only once requestCode's request has reached the server.
        enterCode(AccountRoutes.issuedCode(PHONE)!!)
        // No submit button is pressed: filling the four fields must by itself log in and finish
        // the screen.
        waitUntil { sms.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(sms).resultCode)
        // A freshly logged-in account is not subscribed.
        assertFalse(DpSubscribeManager.isSubscribed())
        assertEquals(PHONE, SpUtil.getString(app, "key_phone_number", ""))

        shadowOf(settings).receiveResult(smsIntent.intent, Activity.RESULT_OK, null)
        // The number is masked as its first three and last four digits around four stars:
        // 13812345678 becomes 138****5678.
        waitUntil { settings.text(R.id.tv_login_now) == "138****5678" }
        assertEquals(View.VISIBLE, settings.findViewById<View>(R.id.ll_exit)!!.visibility)

        settings.findViewById<View>(R.id.ll_exit)!!.performClick()
        // Confirming in the logout dialog must reset the row at once, since assertLoggedOut runs
        // without idling the looper.
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.btn_logout)!!.performClick()
        assertLoggedOut(settings)
        assertTrue(DpPersist.getLoginAccountId(app).isNullOrEmpty())
    }

    @Test
    fun oneKeyLoginLogsInThroughTheStandInToken() {
        // Unlike the other tests, this one runs App.initThirdParty before opening settings. A
        // click on the login row must then log in without starting the SMS screen.
        App.initThirdParty()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settings.findViewById<View>(R.id.ll_login)!!.performClick()
        waitUntil { settings.text(R.id.tv_login_now) == "一键登录用户" }
        assertFalse(DpPersist.getLoginAccountId(app).isNullOrEmpty())
        assertEquals(View.VISIBLE, settings.findViewById<View>(R.id.ll_exit)!!.visibility)
        // Null means no activity was started at all, the SMS screen included.
        assertNull("no SMS fallback", shadowOf(settings).nextStartedActivity)
    }

    @Test
    fun aboutPrivacyAndTermsOpenTheirScreens() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settings.findViewById<View>(R.id.ll_about)!!.performClick()
        val aboutIntent = shadowOf(settings).nextStartedActivity
        assertEquals(AboutActivity::class.java.name, aboutIntent.component!!.className)
        val about = Robolectric.buildActivity(AboutActivity::class.java, aboutIntent).setup().get()
        assertTrue(about.text(R.id.tv_version).startsWith("Version"))

        // Pairs each settings row with the title string its web page must show, so one loop checks
        // both pages.
        for ((row, title) in listOf(R.id.ll_privacy to R.string.privacy_policy, R.id.ll_user_agreement to R.string.user_agreement)) {
            settings.findViewById<View>(row)!!.performClick()
            val intent = shadowOf(settings).nextStartedActivity
            val web = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
            assertEquals(app.getString(title), web.text(R.id.tv_title))
            assertFalse(web.isFinishing)
            // The back control must finish the web screen.
            web.findViewById<View>(R.id.fl_back)!!.performClick()
            assertTrue(web.isFinishing)
        }
    }

    /** The SMS rules: an empty number is refused before any request; a wrong code does not log in. */
    @Test
    fun emptyNumberIsRefusedAndAWrongCodeShowsTheError() {
        // Built straight from an explicit intent rather than through settings.
        val sms = Robolectric.buildActivity(SmsLoginActivity::class.java, Intent(app, SmsLoginActivity::class.java)).setup().get()
        // The agreement is clicked but no number is typed, so the empty-number refusal is expected
        // and no code dialog may appear.
        sms.findViewById<View>(R.id.cb_privacy)!!.performClick()
        sms.findViewById<View>(R.id.btn_get_code)!!.performClick()
        assertEquals(app.getString(R.string.phone_number_cannot_be_empty), ShadowToast.getTextOfLatestToast())
        assertNull(ShadowDialog.getLatestDialog())

        // The agreement was already clicked above, so requestCode skips that click here.
        requestCode(sms, PHONE_2, checkAgreement = false)
        val good = AccountRoutes.issuedCode(PHONE_2)!!
        // Picks a code that can never match: 1111 when the issued code is 0000, otherwise 0000.
        enterCode(if (good == "0000") "1111" else "0000")
        waitUntil { ShadowToast.getTextOfLatestToast()?.startsWith("Verification failed") == true }
        assertEquals(app.getString(R.string.verification_failed_msg, "验证码错误"), ShadowToast.getTextOfLatestToast())
        assertFalse(sms.isFinishing)
        assertTrue(DpPersist.getLoginAccountId(app).isNullOrEmpty())
        // After the failure the dialog stays open with its first field emptied.
        assertEquals("", ShadowDialog.getLatestDialog()!!.findViewById<EditText>(R.id.et_code_1)!!.text.toString())
    }

    private fun assertLoggedOut(settings: SettingsActivity) {
        assertEquals(app.getString(R.string.log_in_now), settings.text(R.id.tv_login_now))
        assertEquals(View.GONE, settings.findViewById<View>(R.id.ll_exit)!!.visibility)
    }

    /** Types the number, agrees, asks for a code and waits for the code dialog. */
    private fun requestCode(sms: SmsLoginActivity, phone: String, checkAgreement: Boolean = true) {
        sms.findViewById<EditText>(R.id.et_phone_number)!!.setText(phone)
        if (checkAgreement) sms.findViewById<View>(R.id.cb_privacy)!!.performClick()
        sms.findViewById<View>(R.id.btn_get_code)!!.performClick()
        // The as? cast yields null for any other dialog type, which keeps the loop waiting.
        waitUntil { (ShadowDialog.getLatestDialog() as? VerificationCodeDialog)?.isShowing == true }
        assertNotNull(AccountRoutes.issuedCode(phone))
    }

    private fun enterCode(code: String) {
        val dialog = ShadowDialog.getLatestDialog()!!
        // Each field gets one character of code, so code needs at least four characters or the
        // indexing throws.
        listOf(R.id.et_code_1, R.id.et_code_2, R.id.et_code_3, R.id.et_code_4).forEachIndexed { i, id ->
            dialog.findViewById<EditText>(id)!!.setText(code[i].toString())
        }
    }

    /**
     * The !! throws if the activity has no view with this id.
     */
    private fun Activity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /** Runs the main looper until cond holds (network replies arrive from IO threads). */
    private fun waitUntil(cond: () -> Boolean) {
        // With 20 ms sleeps, the 10 s limit allows about 500 passes; an AssertionError on timeout
        // reports as an ordinary test failure.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            Thread.sleep(20)
        }
    }

    private companion object {
        const val PHONE = "13812345678"
        /**
         * A second number used only by the wrong-code test, so its issued code stays apart from
         * PHONE's.
         */
        const val PHONE_2 = "13900001111"
    }
}
