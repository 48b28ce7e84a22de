package com.dp.smartscanner.activity

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.dp.smartscanner.R
import com.dp.smartscanner.app.BaseActivity
import com.dp.smartscanner.databinding.ActivitySmsLoginBinding
import com.dp.smartscanner.dialog.VerificationCodeDialog
import com.dp.smartscanner.subs.DpSubscribeManager
import com.dp.smartscanner.subs.api.DpSubsApi
import com.dp.smartscanner.subs.bean.DpLoginBean
import com.dp.smartscanner.utils.DpPersist
import com.dp.smartscanner.utils.SpUtil
import com.dp.smartscanner.utils.showNetworkErrorToast
import java.net.HttpURLConnection
import kotlinx.coroutines.launch

/**
 * Phone-number login, the fallback of one-key login. Started for a result: RESULT_OK means an
 * account id (and its VIP flag) is now stored; any other result leaves the login state unchanged.
 * The "phone" extra, when present, fills in the number.
 */
class SmsLoginActivity : BaseActivity<ActivitySmsLoginBinding>() {

    override fun initViewBinding(): ActivitySmsLoginBinding = ActivitySmsLoginBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarStyleAndFullScreen(statusDark = true, fullScreen = true)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets -> applyWindowInsets(this, v, insets) }
        intent.getStringExtra("phone")?.let { binding.etPhoneNumber.setText(it) }
        binding.flBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.btnGetCode.setOnClickListener { onSendCodeClick(this, it) }
        initAgreementText()
    }

    /** "User Agreement and Privacy Policy", each part opening its page. */
    private fun initAgreementText() {
        val text = SpannableStringBuilder()
        appendLink(text, getString(R.string.user_agreement), USER_TERMS_URL)
        text.append(getString(R.string.privacy_content_3))
        appendLink(text, getString(R.string.privacy_policy), PRIVACY_POLICY_URL)
        binding.tvPrivacyPolicy.text = text
        binding.tvPrivacyPolicy.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun appendLink(text: SpannableStringBuilder, title: String, url: String) {
        val start = text.length
        text.append(title)
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebViewActivity.startWebViewActivity(this@SmsLoginActivity, url, title)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = getColor(R.color.main_blue)
                ds.isUnderlineText = false
            }
        }, start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Asks the backend to send a code to phoneNumber. On success the code dialog opens, and a
     * correct code logs in through handleLoginData.
     */
    private fun handleSmsLogin(phoneNumber: String) {
        showLoading(getString(R.string.sending_verification_code))
        lifecycleScope.launch {
            try {
                val result = DpSubsApi.postCaptchaSend(phoneNumber)
                hideLoading()
                if (result.code == HttpURLConnection.HTTP_OK) {
                    VerificationCodeDialog.show(this@SmsLoginActivity, phoneNumber, { data ->
                        handleLoginData(phoneNumber, data)
                    })
                } else {
                    Toast.makeText(
                        this@SmsLoginActivity,
                        getString(R.string.send_verification_code_failed_subs_msg, result.msg),
                        Toast.LENGTH_SHORT,
                    ).show()
                }
            } catch (e: Exception) {
                hideLoading()
                showNetworkErrorToast()
            }
        }
    }

    /**
     * Stores the account id, its VIP flag and the phone number (shown on the phone-number info
     * page), then returns RESULT_OK.
     */
    private fun handleLoginData(phoneNumber: String, data: DpLoginBean.DataBean) {
        DpPersist.setLoginAccountId(this, data.userAccount?.id ?: "")
        DpSubscribeManager.setSubscribed(data.isVipFlag)
        SpUtil.putString(this, "key_phone_number", phoneNumber)
        Toast.makeText(this, R.string.login_success, Toast.LENGTH_SHORT).show()
        setResult(RESULT_OK)
        finish()
    }

    companion object {
        private const val USER_TERMS_URL = "https://docs.example/terms/user_terms_cn.html"
        private const val PRIVACY_POLICY_URL = "https://docs.example/terms/privacy_policy_cn.html"

        /** Mainland mobile numbers: 11 digits starting with 1. */
        private val PHONE_PATTERN = Regex("^1\\d{10}$")

        /** The top inset sizes the status bar spacer; the bottom inset becomes padding. */
        private fun applyWindowInsets(activity: SmsLoginActivity, v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, insets.bottom)
            activity.binding.vStatusBar.layoutParams.height = insets.top
            activity.binding.vStatusBar.requestLayout()
            return windowInsets
        }

        /** Checks the number and the agreement box before any code is sent. */
        private fun onSendCodeClick(activity: SmsLoginActivity, v: View) {
            val phoneNumber = activity.binding.etPhoneNumber.text.toString().trim()
            val message = when {
                phoneNumber.isEmpty() -> R.string.phone_number_cannot_be_empty
                !PHONE_PATTERN.matches(phoneNumber) -> R.string.phone_number_format_error
                !activity.binding.cbPrivacy.isChecked -> R.string.alipay_login_text_agree_privacy
                else -> 0
            }
            if (message != 0) {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                return
            }
            activity.handleSmsLogin(phoneNumber)
        }
    }
}
