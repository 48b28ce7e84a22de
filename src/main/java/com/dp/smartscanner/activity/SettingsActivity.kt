/*
 * Runs the settings screen: it shows login and VIP state, fetches account details, and routes taps
 * to about, policy, login, subscription, logout and support actions. Login state is the persisted
 * account id, where null or empty means logged out, and subscription state comes from
 * DpSubscribeManager. Login tries one-key login first and falls back to SMS login, and either
 * route ends by refreshing the UI and calling getAccountInfo. onResume redraws both states on
 * every return to the screen, so changes made in other activities show up without extra wiring.
 */
package com.dp.smartscanner.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dp.smartscanner.R
import com.dp.smartscanner.app.App
import com.dp.smartscanner.app.BaseActivity
import com.dp.smartscanner.databinding.ActivitySettingsBinding
import com.dp.smartscanner.dialog.CustomerServiceDialog
import com.dp.smartscanner.dialog.LogoutConfirmationDialog
import com.dp.smartscanner.onekeylogin.DpOneKeyLoginCallBack
import com.dp.smartscanner.onekeylogin.DpOneKeyLoginManager
import com.dp.smartscanner.subs.DpSubscribeHelper
import com.dp.smartscanner.subs.DpSubscribeManager
import com.dp.smartscanner.subs.SubsActivity
import com.dp.smartscanner.subs.api.DpSubsApi
import com.dp.smartscanner.subs.bean.DpAccountInfoBean
import com.dp.smartscanner.utils.DpPersist
import java.text.SimpleDateFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingsActivity : BaseActivity<ActivitySettingsBinding>() {

    /**
     * Used both when starting SmsLoginActivity and when matching its result in onActivityResult,
     * so the two places must keep the same value.
     */
    private val SMS_LOGIN_REQUEST_CODE = 1002

    /**
     * 检测登录
     */
    private fun checkLogin() {
        // A stored account id counts as logged in, so tapping the login row then does nothing.
        if (!DpPersist.getLoginAccountId(App.context!!).isNullOrEmpty()) {
            // 已登录，不处理
            return
        }
        val loginManager = DpOneKeyLoginManager.instance
        // When the SDK is not available, the code skips the token request and goes straight to SMS
        // login.
        if (loginManager.sdkAvailable) {
            // Each callback below hides the loading indicator that showLoading turns on after the
            // request is issued; a success hands the token to oneLoginClick, which shows its own
            // indicator again.
            loginManager.getLoginToken(App.context!!, 5000, object : DpOneKeyLoginCallBack {
                override fun onLoginSuccess(token: String?) {
                    oneLoginClick(token!!)
                    hideLoading()
                }

                override fun onLoginFailed(msg: String?) {
                    onOnkeyLoginFail(msg)
                    hideLoading()
                }

                override fun onSmsLogin() {
                    startActivityForResult(Intent(this@SettingsActivity, SmsLoginActivity::class.java), SMS_LOGIN_REQUEST_CODE)
                    hideLoading()
                }
            })
            showLoading()
        } else {
            // Clears the auth listener before falling back, so no later one-key callback reaches
            // this screen.
            loginManager.mPhoneNumberAuthHelper!!.setAuthListener(null)
            onOnkeyLoginFail(getString(R.string.xuanz_one_key_login_environmental_detection_failed))
        }
    }

    /**
     * 一键登录失败
     */
    private fun onOnkeyLoginFail(msg: String?) {
        // Every failure path ends here, so a failed one-key login always turns into an SMS login
        // attempt whose result is handled by onActivityResult.
        startActivityForResult(
            Intent(App.context!!, SmsLoginActivity::class.java),
            SMS_LOGIN_REQUEST_CODE
        )
    }

    /**
     * 一键登录
     */
    private fun oneLoginClick(token: String) {
        showLoading()
        // The network call runs on the IO dispatcher, and the result is handled back on Main
        // because it touches views.
        lifecycleScope.launch {
            try {
                val loginBean = withContext(Dispatchers.IO) {
                    DpSubsApi.postOneClick(token)
                }
                withContext(Dispatchers.Main) {
                    hideLoading()
                    // Success needs both code 200 and non-null data; a 200 with no data still
                    // falls back to SMS login.
                    if (loginBean.code == 200 && loginBean.data != null) {
                        DpPersist
                            .setLoginAccountId(App.context!!, loginBean.data.userAccount.id)
                        // The VIP flag from the login response is applied at once, so the badge is
                        // right before getAccountInfo returns.
                        DpSubscribeManager.setSubscribed(
                            loginBean.data.isVipFlag)
                        updateVipUI()
                        updateLoginUI()
                        getAccountInfo()
                    } else {
                        onOnkeyLoginFail(loginBean.msg)
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    hideLoading()
                    onOnkeyLoginFail(e.message)
                }
            }
        }
    }


    private fun updateLoginUI() {
        // The logout row is shown only while an account id is stored.
        binding.llExit.visibility =
            if (DpPersist.getLoginAccountId(App.context!!).isNullOrEmpty()) View.GONE else View.VISIBLE
        // In the logged-in branch the title text is not set here; getAccountInfo later writes the
        // user's name into it.
        if (!DpPersist.getLoginAccountId(this).isNullOrEmpty()) {
            // 登录后
            binding.ivLoginNow.visibility = View.GONE
            binding.tvLoginNow.visibility = View.VISIBLE
            // Turns off the press-scale effect on the login row once the user is logged in, and
            // turns it back on when logged out.
            binding.llLogin.isScaleEnabled = false
        } else {
            // 未登录
            binding.tvLoginNow.setText(R.string.log_in_now)
            binding.ivLoginNow.visibility = View.VISIBLE

            binding.tvLoginNow.visibility = View.VISIBLE
            binding.tvSubTitle.setText(R.string.log_in_to_experience_more_functions)
            binding.llLogin.isScaleEnabled = true
        }
    }

    private fun updateVipUI() {
        if (DpSubscribeManager.isSubscribed()) {
            // 已订阅
            binding.ivVip.setImageResource(R.drawable.icon_settings_vip_user_bg)
            // Subscribed users get a non-scaling VIP row, matching onVipClick, which does nothing
            // for them.
            binding.llVipBg.isScaleEnabled = false
        } else {
            // 未订阅
            binding.ivVip.setImageResource(R.drawable.icon_setting_normal_user_bg)
            binding.llVipBg.isScaleEnabled = true
        }
    }

    /**
     * A null result or an error leaves the screen as it was, because onError is empty.
     */
    fun getAccountInfo() {
        DpSubscribeHelper.getAccountInfo(object : DpSubscribeManager.AccountInfoCallback {
            override fun onSuccess(accountInfo: DpAccountInfoBean?) {
                if (accountInfo != null) {
                    DpSubscribeManager.setSubscribed(accountInfo.data.isVipFlag)
                    updateVipUI()
                    binding.tvLoginNow.text = accountInfo.data.userAccount.name
                    // Sets the default subtitle first; subscribed users with a positive expireTime
                    // then have it replaced by the expiry date, while expireTime 0 keeps the
                    // default.
                    binding.tvSubTitle.setText(R.string.login_with_mobile_phone_account)

                    if (DpSubscribeManager.isSubscribed()) {
                        if (accountInfo.data.item.expireTime > 0) {
                            // DateFormat.format accepts a Number and reads it as milliseconds
                            // since the epoch.
                            binding.tvSubTitle.text = getString(R.string.xuanz_membership_is_valid_until_format, SimpleDateFormat("yyyy-MM-dd").format(accountInfo.data.item.expireTime))

                        }
                    }
                    loadCircleHead(accountInfo.data.userAccount.avatar)
                }
            }

            override fun onError(errorMessage: String?) {
            }


        })
    }

    fun loadCircleHead(url: String?) {
        // Skips loading when isValidActivity is false, so Glide is not started for an activity
        // that can no longer show the image.
        if (isValidActivity) {
            Glide.with(this).asDrawable().load(url)
                .centerCrop()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH)
                .circleCrop().into(binding.ivHead)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful SMS login refreshes the screen; a cancelled one leaves it unchanged.
        if (requestCode == SMS_LOGIN_REQUEST_CODE && resultCode == RESULT_OK) {
            updateVipUI()
            updateLoginUI()
            getAccountInfo()
        }
    }

    override fun initViewBinding(): ActivitySettingsBinding {
        return ActivitySettingsBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setStatusBarStyleAndFullScreen(statusDark = true, fullScreen = true)
        // Pads the root by the bottom system-bar inset and sizes the status-bar spacer to the top
        // inset, because the screen is drawn full screen behind the system bars.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v: View, windowInsets: WindowInsetsCompat ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, insets.bottom)
            val layoutParams = binding.vStatusBar.layoutParams
            layoutParams.height = insets.top
            binding.vStatusBar.requestLayout()
            // Returns the insets without consuming them, so child views still receive them.
            windowInsets
        }
        // Listeners forward to companion functions with the activity passed in, so those functions
        // do not hold on to the activity themselves.
        binding.flBack.setOnClickListener { onBackClick(this, it) }
        binding.llAbout.setOnClickListener { onAboutClick(this, it) }
        binding.llPrivacy.setOnClickListener { onPrivacyClick(this, it) }
        binding.llUserAgreement.setOnClickListener { onUserAgreementClick(this, it) }
        binding.llLogin.setOnClickListener { onLoginClick(this, it) }
        binding.llVipBg.setOnClickListener { onVipClick(this, it) }
        binding.llExit.setOnClickListener { onLogoutClick(this, it) }
        binding.llKf.setOnClickListener { onCustomerServiceClick(this, it) }
    }

    override fun onResume() {
        super.onResume()
        updateVipUI()
        updateLoginUI()
        // The account info request is sent only when an account id is stored.
        if (!DpPersist.getLoginAccountId(App.context!!).isNullOrEmpty()) {
            getAccountInfo()
        }
    }

    companion object {

        fun startSettingsActivity(context: Activity) {
            // A new intent is built, so the caller's own intent and its extras stay untouched.
            context.startActivity(Intent(context, SettingsActivity::class.java))
        }

        @Suppress("UNUSED_PARAMETER")
        private fun onBackClick(activity: SettingsActivity, v: View) {
            activity.onBackPressed()
        }

        @Suppress("UNUSED_PARAMETER")
        private fun onAboutClick(activity: SettingsActivity, v: View) {
            AboutActivity.startAboutActivity(activity)
        }

        @Suppress("UNUSED_PARAMETER")
        private fun onPrivacyClick(activity: SettingsActivity, v: View) {
            WebViewActivity.startWebViewActivity(
                activity,
                "https://www.vendor.example/scanexpert/privacy_policy_cn.html",
                activity.getString(R.string.privacy_policy)
            )
        }

        @Suppress("UNUSED_PARAMETER")
        private fun onUserAgreementClick(activity: SettingsActivity, v: View) {
            WebViewActivity.startWebViewActivity(
                activity,
                "https://www.vendor.example/scanexpert/user_terms_cn.html",
                activity.getString(R.string.user_agreement)
            )
        }

        @Suppress("UNUSED_PARAMETER")
        private fun onLoginClick(activity: SettingsActivity, v: View) {
            activity.checkLogin()
        }

        @Suppress("UNUSED_PARAMETER")
        private fun onVipClick(activity: SettingsActivity, v: View) {
            // Opens the subscription screen only for users who are not subscribed.
            if (!DpSubscribeManager.isSubscribed()) {
                SubsActivity.startSubsActivity(activity)
            }
        }

        @Suppress("UNUSED_PARAMETER")
        private fun onLogoutClick(activity: SettingsActivity, v: View) {
            // The dialog gets the current subscription state, and the lambda runs
            // onLogoutConfirmed once the user confirms.
            LogoutConfirmationDialog.show(activity, DpSubscribeManager.isSubscribed()) { onLogoutConfirmed(activity) }
        }

        private fun onLogoutConfirmed(activity: SettingsActivity) {
            // Writing an empty string makes isNullOrEmpty report logged out; only the login UI is
            // refreshed, so the VIP badge keeps its state until the next updateVipUI call.
            DpPersist.setLoginAccountId(App.context!!, "")
            activity.updateLoginUI()
        }

        @Suppress("UNUSED_PARAMETER")
        private fun onCustomerServiceClick(activity: SettingsActivity, v: View) {
            CustomerServiceDialog.show(activity)
        }
    }
}
