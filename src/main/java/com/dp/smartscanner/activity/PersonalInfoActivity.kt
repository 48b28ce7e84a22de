/*
 * A personal-information menu screen that opens one of two detail screens: the phone-number row
 * opens PhoneNumberInfoActivity and the phone-info row opens SystemInfoActivity. initViewBinding
 * supplies the binding object; it inflates the layout and confirms that every required child view
 * exists before binding. onCreate then sets the content view from that binding, sizes the
 * status-bar spacer and attaches the click listeners.
 */
package com.dp.smartscanner.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings

import com.dp.smartscanner.R
import com.dp.smartscanner.app.BaseActivity
import com.dp.smartscanner.databinding.ActivityPersonalInfoBinding
import com.dp.smartscanner.utils.ScreenUtil
import com.dp.smartscanner.weight.touch.ScalePressFrameLayout
import com.dp.smartscanner.weight.touch.ScalePressLinearLayout

class PersonalInfoActivity : BaseActivity<ActivityPersonalInfoBinding>() {
    companion object {
        /**
         * Needs an Activity context, so the new screen starts in the caller's task without extra
         * intent flags.
         */
        fun startPersonalInfoActivity(context: Activity) {
            val intent = Intent(context, PersonalInfoActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarStyleAndFullScreen(true)
        setContentView(binding.root)
        // Gives the spacer view the status bar's height so the rows below it begin under the
        // system status bar rather than behind it.
        binding.vStatusBar.layoutParams.height = ScreenUtil.STATUS_BAR_HEIGHT
        binding.flBack.setOnClickListener { onBackPressed() }
        binding.flBack.setOnClickListener { onBackPressed() }
        // The device-info row gets no listener here, so only these two rows lead to other screens.
        binding.llUserPhoneNumber.setOnClickListener {
            PhoneNumberInfoActivity.startPhoneNumberInfoActivity(this)
        }
        binding.llPhoneInfo.setOnClickListener {
            SystemInfoActivity.startSystemInfoActivity(this)
        }
    }

    override fun initViewBinding(): ActivityPersonalInfoBinding {
        // Inflates with no parent and without attaching, so the tree stays detached until
        // setContentView adds binding.root in onCreate.
        val view = layoutInflater.inflate(R.layout.activity_personal_info, null, false)
        // Every required child view must be present; the first missing one is reported by its ID
        var missingId = R.id.fl_back
        val backFrame: ScalePressFrameLayout? = ViewBindings.findChildViewById(view, R.id.fl_back)
        if (backFrame != null) {
            missingId = R.id.iv_back
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.iv_back) != null) {
                missingId = R.id.ll_device_info
                if (ViewBindings.findChildViewById<ScalePressLinearLayout>(view, R.id.ll_device_info) != null) {
                    missingId = R.id.ll_phone_info
                    val phoneInfoLayout: ScalePressLinearLayout? = ViewBindings.findChildViewById(view, R.id.ll_phone_info)
                    if (phoneInfoLayout != null) {
                        missingId = R.id.ll_user_infos
                        if (ViewBindings.findChildViewById<ScalePressLinearLayout>(view, R.id.ll_user_infos) != null) {
                            missingId = R.id.ll_user_phone_number
                            val phoneNumberLayout: ScalePressLinearLayout? =
                                ViewBindings.findChildViewById(view, R.id.ll_user_phone_number)
                            if (phoneNumberLayout != null) {
                                missingId = R.id.tv_device_info
                                if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_device_info) != null) {
                                    missingId = R.id.tv_info_prompt
                                    if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_info_prompt) != null) {
                                        missingId = R.id.tv_user_info
                                        if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_user_info) != null) {
                                            missingId = R.id.v_status_bar
                                            val statusBar: View? = ViewBindings.findChildViewById(view, R.id.v_status_bar)
                                            if (statusBar != null) {
                                                // Binding is created only once all nine lookups
                                                // succeed; the cast requires the layout's root to be
                                                // a LinearLayout and throws ClassCastException
                                                // otherwise.
                                                return ActivityPersonalInfoBinding.bind(view as LinearLayout)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resolves the integer ID to its full resource name in package:type/entry form, so the
        // error message names the view rather than a raw number.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
