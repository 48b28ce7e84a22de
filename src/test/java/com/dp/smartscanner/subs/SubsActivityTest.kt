package com.dp.smartscanner.subs

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.dp.smartscanner.AppHost
import com.dp.smartscanner.R
import com.dp.smartscanner.activity.NewMainActivity
import com.dp.smartscanner.activity.SettingsActivity
import com.dp.smartscanner.activity.SmsLoginActivity
import com.dp.smartscanner.onekeylogin.DpOneKeyLoginManager
import com.dp.smartscanner.utils.DpFreeUsageManager
import com.dp.smartscanner.utils.DpPersist
import com.dp.smartscanner.utils.XuanzDoubleClickUtils
import com.dp.standin.AccountRoutes
import com.dp.standin.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger

/** The subscription screen, its products from the backend, login before pay, Alipay answering unpaid. */
@RunWith(RobolectricTestRunner::class)
class SubsActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = AppHost.startServers()
        // A fresh install before consent: the one-key SDK is not started, so login goes by SMS.
        DpOneKeyLoginManager.instance.mPhoneNumberAuthHelper = null
        DpOneKeyLoginManager.instance.sdkAvailable = true
        // A pay tap within 500 ms of the last one counts as a double tap, also one from the test before.
        XuanzDoubleClickUtils.lastClickTime = 0
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun homeOpensThePaywallWhichListsTheBackendsProductsLogsInAndPaysUnpaid() {
        val orders = mutableListOf<String>()
        Logger.getLogger("stand-in subs").addHandler(object : Handler() {
            override fun publish(r: LogRecord) { orders += r.message }
            override fun flush() {}
            override fun close() {}
        })
        val home = Robolectric.buildActivity(NewMainActivity::class.java).setup().get()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(SubsActivity::class.java.name, intent.component!!.className)
        val subs = Robolectric.buildActivity(SubsActivity::class.java, intent).setup().get()
        assertEquals(listOf("1 Month", "12 Months", "Forever"), titles(subs))
        assertEquals("Pay with Alipay", subs.binding.tvPayText.text.toString())

        // Choose the yearly plan and pay while logged out: login comes first.
        val list = subs.binding.rcvProductItems
        list.getChildAt(1).findViewById<View>(R.id.ll_content)!!.performClick()
        subs.binding.flToAlipay.performClick()
        val login = shadowOf(subs).nextStartedActivityForResult
        assertEquals(SmsLoginActivity::class.java.name, login.intent.component!!.className)
        assertTrue(orders.isEmpty())

        val sms = Robolectric.buildActivity(SmsLoginActivity::class.java, login.intent).setup().get()
        sms.findViewById<EditText>(R.id.et_phone_number)!!.setText(PHONE)
        sms.findViewById<View>(R.id.cb_privacy)!!.performClick()
        sms.findViewById<View>(R.id.btn_get_code)!!.performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<View>(R.id.et_code_1) != null } == true }
        val code = AccountRoutes.issuedCode(PHONE)!!
        val dialog = ShadowDialog.getLatestDialog()!!
        listOf(R.id.et_code_1, R.id.et_code_2, R.id.et_code_3, R.id.et_code_4).forEachIndexed { i, id ->
            dialog.findViewById<EditText>(id)!!.setText(code[i].toString())
        }
        waitUntil { sms.isFinishing }
        val account = DpPersist.getLoginAccountId(app)
        assertFalse(account.isEmpty())

        // Back from login the pay flow resumes: the backend's order goes to Alipay's PayTask, which
        // cannot reach Alipay here and ends unpaid.
        shadowOf(subs).receiveResult(login.intent, Activity.RESULT_OK, null)
        waitUntil(30_000) { ShadowToast.getTextOfLatestToast() in failures() }
        assertEquals(1, orders.size)
        assertTrue(orders[0], orders[0].contains("for account $account") && orders[0].contains("\"total_amount\":\"88.00\""))
        assertFalse(DpSubscribeManager.isSubscribed())
        assertFalse(subs.isFinishing)
    }

    /** With the stand-in stopped the asset's products show, and no pay token means no PayTask and no paid state. */
    @Test
    fun withTheBackendDownTheAssetProductsShowAndPayStopsAtTheTokenError() {
        server.stop()
        System.setProperty(StandInServer.SETTING, server.origin())
        DpPersist.setLoginAccountId(app, "someone")
        val subs = Robolectric.buildActivity(SubsActivity::class.java).setup().get()
        assertEquals(listOf("Monthly", "Yearly", "Lifetime"), titles(subs))
        assertEquals(app.getString(R.string.app_subs_activate_now), subs.binding.tvPayText.text.toString())

        subs.binding.flToAlipay.performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true && texts(ShadowDialog.getLatestDialog()!!.window!!.decorView).contains("获取支付宝支付密钥失败") }
        assertFalse(DpSubscribeManager.isSubscribed())
        System.clearProperty(StandInServer.SETTING)
    }

    /** An unknown account gets no order from the backend; paying shows the token error. */
    @Test
    fun anAccountTheBackendDoesNotKnowGetsNoOrder() {
        DpPersist.setLoginAccountId(app, "not-an-account")
        val subs = Robolectric.buildActivity(SubsActivity::class.java).setup().get()
        waitUntil { subs.binding.rcvProductItems.childCount > 0 }
        subs.binding.flToAlipay.performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true && texts(ShadowDialog.getLatestDialog()!!.window!!.decorView).contains("获取支付宝支付密钥失败") }
        assertFalse(DpSubscribeManager.isSubscribed())
    }

    /** Paid, set by test code alone: no paywall at start, Settings shows VIP, and saves past three stay free. */
    @Test
    fun aPaidUserSeesNoPaywallAndVipInSettings() {
        // The Settings screen asks the account backend, which answers not VIP; keep it unreachable.
        server.stop()
        System.setProperty(StandInServer.SETTING, server.origin())
        repeat(3) { DpPersist.incrementFreeUsageCount(app) }
        assertFalse(DpFreeUsageManager.hasAvailableUsage(app))

        DpPersist.setLoginAccountId(app, "paid-account")
        DpSubscribeManager.setSubscribed(true)
        assertTrue(DpFreeUsageManager.hasAvailableUsage(app))
        val home = Robolectric.buildActivity(NewMainActivity::class.java).setup().get()
        assertNull(shadowOf(home).nextStartedActivity)
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        assertFalse(settings.binding.llVipBg.isScaleEnabled)
        settings.binding.llVipBg.performClick()
        assertNull(shadowOf(settings).nextStartedActivity)
        System.clearProperty(StandInServer.SETTING)
    }

    private fun failures() = listOf(app.getString(R.string.xuanz_pay_failed), app.getString(R.string.xuanz_pay_failed_6001))

    /** The product cards' titles once the list has loaded. */
    private fun titles(subs: SubsActivity): List<String> {
        val list = subs.binding.rcvProductItems
        waitUntil { list.childCount > 0 }
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_title)!!.text.toString() }
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Runs the main looper until cond holds (network replies arrive from IO threads). */
    private fun waitUntil(ms: Long = 10_000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            Thread.sleep(20)
        }
    }

    private companion object {
        const val PHONE = "13700001234"
    }
}
