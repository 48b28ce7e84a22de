/*
 * Checks the personal-info screen and the two screens it opens. One is the phone-number page,
 * showing the number saved through SpUtil under key_phone_number or a slash without one. The other
 * is the system-info list, whose rows must include the brand, model and OS name that DeviceUtil
 * reports. Each opened activity is built from the intent the click recorded.
 */
package com.dp.smartscanner.settings

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dp.smartscanner.R
import com.dp.smartscanner.activity.PersonalInfoActivity
import com.dp.smartscanner.activity.PhoneNumberInfoActivity
import com.dp.smartscanner.activity.SystemInfoActivity
import com.dp.smartscanner.utils.DeviceUtil
import com.dp.smartscanner.utils.SpUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The personal-info page and the two pages it opens, started by intent. */
@RunWith(RobolectricTestRunner::class)
class InfoPagesTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun personalInfoOpensTheStoredNumberAndThisDevicesFacts() {
        // Saved before any screen is built, so the phone page finds it on creation.
        SpUtil.putString(app, "key_phone_number", "13812345678")
        val personal = Robolectric.buildActivity(PersonalInfoActivity::class.java).setup().get()

        personal.findViewById<View>(R.id.ll_user_phone_number)!!.performClick()
        val phone = Robolectric.buildActivity(PhoneNumberInfoActivity::class.java, shadowOf(personal).nextStartedActivity).setup().get()
        assertEquals("13812345678", phone.findViewById<TextView>(R.id.tv_phone_content)!!.text.toString())

        personal.findViewById<View>(R.id.ll_phone_info)!!.performClick()
        val system = Robolectric.buildActivity(SystemInfoActivity::class.java, shadowOf(personal).nextStartedActivity).setup().get()
        val list = system.findViewById<RecyclerView>(R.id.recycler_view)!!
        // The explicit measure and a 10000 px tall layout give the list room to bind many rows,
        // and idling runs the posted adapter work before the children are read.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 10000)
        shadowOf(Looper.getMainLooper()).idle()
        val texts = (0 until list.childCount).flatMap { i ->
            val row = list.getChildAt(i)
            // Rows without tv_info_content contribute nothing, thanks to listOfNotNull.
            listOfNotNull(row.findViewById<TextView>(R.id.tv_info_content)?.text?.toString())
        }
        // containsAll ignores row order and extra rows; the message prints every text found.
        assertTrue(texts.toString(), texts.containsAll(listOf(DeviceUtil.device_brand(), DeviceUtil.device_model(), DeviceUtil.os_name())))
    }

    @Test
    fun withoutAStoredNumberThePhonePageShowsASlash() {
        val phone = Robolectric.buildActivity(PhoneNumberInfoActivity::class.java).setup().get()
        // Robolectric gives each test a fresh application, so the number saved in the other test
        // is absent here.
        assertEquals("/", phone.findViewById<TextView>(R.id.tv_phone_content)!!.text.toString())
    }
}
