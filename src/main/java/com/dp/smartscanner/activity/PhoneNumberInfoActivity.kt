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
        fun startPhoneNumberInfoActivity(context: Activity) {
            val intent = Intent(context, PhoneNumberInfoActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarStyleAndFullScreen(true)
        setContentView(binding.rootLayout)
        binding.divider.layoutParams.height = ScreenUtil.STATUS_BAR_HEIGHT
        binding.pressFrame.setOnClickListener { onBackPressed() }
        // The key must match the one the number is saved under; an absent value falls back to "".
        val defaultText = SpUtil.getString(this, "key_phone_number", "")
        // isEmpty is true for both null and "", so either shows "/"; a whitespace-only value is
        // shown as stored.
        if (!TextUtils.isEmpty(defaultText)) {
            binding.textView.text = defaultText
        } else {
            binding.textView.text = "/"
        }
    }

    override fun initViewBinding(): ActivityPhoneNumberInfoBinding {
        // Inflated with no parent, so the root's own layout params from the XML are not applied
        // here.
        val view = layoutInflater.inflate(R.layout.activity_phone_number_info, null, false)
        // Every required child view must be present; the first missing one is reported by its ID
        var missingId = R.id.fl_back
        // Only fl_back, tv_phone_content and v_status_bar are kept; the other text views are
        // checked for presence only, yet removing any of them makes this method throw.
        val pressFrame: ScalePressFrameLayout? = ViewBindings.a(R.id.fl_back, view)
        if (pressFrame != null) {
            missingId = R.id.iv_back
            if (ViewBindings.a<ImageView>(R.id.iv_back, view) != null) {
                missingId = R.id.tv_phone_content
                val textView: TextView? = ViewBindings.a(R.id.tv_phone_content, view)
                if (textView != null) {
                    missingId = R.id.tv_phone_content_prompt
                    if (ViewBindings.a<TextView>(R.id.tv_phone_content_prompt, view) != null) {
                        missingId = R.id.tv_purpose
                        if (ViewBindings.a<TextView>(R.id.tv_purpose, view) != null) {
                            missingId = R.id.tv_scenes
                            if (ViewBindings.a<TextView>(R.id.tv_scenes, view) != null) {
                                missingId = R.id.tv_use_
                                if (ViewBindings.a<TextView>(R.id.tv_use_, view) != null) {
                                    missingId = R.id.tv_use_aim_prompt
                                    if (ViewBindings.a<TextView>(R.id.tv_use_aim_prompt, view) != null) {
                                        missingId = R.id.tv_user_info_phone
                                        if (ViewBindings.a<TextView>(R.id.tv_user_info_phone, view) != null) {
                                            missingId = R.id.tv_user_info_phone_content
                                            if (ViewBindings.a<TextView>(R.id.tv_user_info_phone_content, view) != null) {
                                                missingId = R.id.v_status_bar
                                                val divider: View? = ViewBindings.a(R.id.v_status_bar, view)
                                                if (divider != null) {
                                                    // The root must be a LinearLayout; any other root
                                                    // type fails with ClassCastException instead of the
                                                    // missing-view error.
                                                    return ActivityPhoneNumberInfoBinding(
                                                        view as LinearLayout,
                                                        pressFrame,
                                                        textView,
                                                        divider
                                                    )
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
        // getResourceName gives the full "package:id/name" form, e.g. ending in ":id/tv_purpose".
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
