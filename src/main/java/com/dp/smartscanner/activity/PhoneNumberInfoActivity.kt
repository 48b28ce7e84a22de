/*
 * A detail screen that shows the phone number stored in shared preferences, or "/" when none is
 * stored. initViewBinding supplies the binding object after confirming that every required child
 * view exists. onCreate sets the content view, sizes the status-bar spacer, wires the back button
 * and fills the phone text.
 */
package com.dp.smartscanner.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings

import com.dp.smartscanner.R
import com.dp.smartscanner.app.BaseActivity
import com.dp.smartscanner.databinding.ActivityPhoneNumberInfoBinding
import com.dp.smartscanner.utils.ScreenUtil
import com.dp.smartscanner.utils.SpUtil
import com.dp.smartscanner.weight.touch.ScalePressFrameLayout

class PhoneNumberInfoActivity : BaseActivity<ActivityPhoneNumberInfoBinding>() {
    companion object {
        /**
         * Started from PersonalInfoActivity's phone-number row; it passes no extras, so everything
         * shown comes from stored preferences.
         */
        fun startPhoneNumberInfoActivity(context: Activity) {
            val intent = Intent(context, PhoneNumberInfoActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarStyleAndFullScreen(true)
        setContentView(binding.root)
        // Gives the spacer view the status bar's height so the content below it is not covered by
        // the system status bar.
        binding.vStatusBar.layoutParams.height = ScreenUtil.STATUS_BAR_HEIGHT
        binding.flBack.setOnClickListener { onBackPressed() }
        // Looks up the value saved under "key_phone_number" and falls back to an empty string when
        // nothing is stored under that key.
        val defaultText = SpUtil.getString(this, "key_phone_number", "")
        // TextUtils.isEmpty is true for both null and "", so either case takes the "/" branch
        // instead of leaving the field blank.
        if (!TextUtils.isEmpty(defaultText)) {
            binding.tvPhoneContent.text = defaultText
        } else {
            binding.tvPhoneContent.text = "/"
        }
    }

    override fun initViewBinding(): ActivityPhoneNumberInfoBinding {
        // Inflates with no parent and without attaching; setContentView in onCreate attaches
        // binding.root afterwards.
        val view = layoutInflater.inflate(R.layout.activity_phone_number_info, null, false)
        // Every required child view must be present; the first missing one is reported by its ID
        var missingId = R.id.fl_back
        val pressFrame: ScalePressFrameLayout? = ViewBindings.findChildViewById(view, R.id.fl_back)
        if (pressFrame != null) {
            missingId = R.id.iv_back
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.iv_back) != null) {
                missingId = R.id.tv_phone_content
                val textView: TextView? = ViewBindings.findChildViewById(view, R.id.tv_phone_content)
                if (textView != null) {
                    missingId = R.id.tv_phone_content_prompt
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_phone_content_prompt) != null) {
                        missingId = R.id.tv_purpose
                        if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_purpose) != null) {
                            missingId = R.id.tv_scenes
                            if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_scenes) != null) {
                                missingId = R.id.tv_use_
                                if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_use_) != null) {
                                    missingId = R.id.tv_use_aim_prompt
                                    if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_use_aim_prompt) != null) {
                                        missingId = R.id.tv_user_info_phone
                                        if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_user_info_phone) != null) {
                                            missingId = R.id.tv_user_info_phone_content
                                            if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_user_info_phone_content) != null) {
                                                missingId = R.id.v_status_bar
                                                val divider: View? = ViewBindings.findChildViewById(view, R.id.v_status_bar)
                                                if (divider != null) {
                                                    // Reached only when all ten lookups succeed; the
                                                    // cast requires a LinearLayout root and throws
                                                    // ClassCastException otherwise.
                                                    return ActivityPhoneNumberInfoBinding.bind(view as LinearLayout)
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
        }
        // Turns the numeric ID into its full resource name so the exception message identifies
        // which view the layout lacks.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
