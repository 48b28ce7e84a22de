/*
 * Wraps the SDK's PhoneNumberAuthHelper in one shared manager that runs the one-key phone login
 * page. sdkInit must run first: it creates the helper, passes the SDK info and starts an
 * environment check. On result code 600024 that check prefetches the login page, and on failure it
 * clears sdkAvailable. getLoginToken then rebuilds the page's custom views and UI config, installs
 * a listener for this call and launches the page. Results reach the caller through
 * DpOneKeyLoginCallBack. The helper field is the state every method shares.
 */
package com.dp.smartscanner.onekeylogin

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.dp.smartscanner.R
import com.dp.smartscanner.activity.SettingsActivity
import com.dp.smartscanner.app.App
import com.dp.smartscanner.app.BaseActivity
import com.dp.smartscanner.subs.SubsActivity
import com.dp.smartscanner.utils.ScreenUtil
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.CustomInterface
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.PreLoginResultListener
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate

/**
 * The constructor is private, so the companion's instance is the only one, and its helper and
 * listeners are shared by the whole process.
 */
class DpOneKeyLoginManager private constructor() {
    /**
     * Stays null until sdkInit runs. Only getLoginToken checks it for null; configAuthPage,
     * accelerateLoginPage and the listeners dereference it with !!.
     */
    var mPhoneNumberAuthHelper: PhoneNumberAuthHelper? = null
    private var mTokenResultListener: TokenResultListener? = null
    /**
     * Passed to getInstance in sdkInit, so it receives the environment check result.
     */
    private var mCheckListener: TokenResultListener? = null
    /**
     * Starts true and is set false only by a failed environment check; nothing here sets it back
     * to true.
     */
    var sdkAvailable : Boolean = true

    /**
     * Rebuilds the page on every login call. It first removes all four kinds of previously
     * registered custom configs, so repeated calls replace the title bar and cancel button instead
     * of adding more copies.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun configAuthPage(context: Context?, callBack: DpOneKeyLoginCallBack?) {
        mPhoneNumberAuthHelper!!.removeAuthRegisterXmlConfig()
        mPhoneNumberAuthHelper!!.removeAuthRegisterViewConfig()
        mPhoneNumberAuthHelper!!.removePrivacyAuthRegisterViewConfig()
        mPhoneNumberAuthHelper!!.removePrivacyRegisterXmlConfig()

        // The custom title bar's back area closes the login page. The SMS area only calls
        // callBack.onSmsLogin and does not quit the page here.
        val unifyUiConfig = AuthRegisterXmlConfig.Builder()
            .setLayout(R.layout.dp_layout_login_titlebar, object : AbstractPnsViewDelegate() {
                override fun onViewCreated(view: View) {
                    val flBack = findViewById<View>(R.id.fl_back)
                    flBack.setOnClickListener {
                        mPhoneNumberAuthHelper!!.quitLoginPage()
                    }
                    val flSmsLogin = findViewById<View>(R.id.fl_sms_logo)
                    flSmsLogin.setOnClickListener{
                        callBack?.onSmsLogin()
                    }
                }
            }).build()
        mPhoneNumberAuthHelper!!.addAuthRegisterXmlConfig(unifyUiConfig)

        // Puts a cancel button into the privacy confirmation dialog. Tapping it closes only the
        // privacy page and leaves the login page open. A null context makes the !! here throw.
        mPhoneNumberAuthHelper!!.addPrivacyAuthRegistViewConfig(
            "cancel_dialog",
            AuthRegisterViewConfig.Builder()
                .setView(initCancelView(20, context!!)).setRootViewId(2)
                .setCustomInterface(object : CustomInterface {
                    override fun onClick(context: Context?) {
                        mPhoneNumberAuthHelper!!.quitPrivacyPage()
                    }
                }).build()
        )
        // Closes the login page when a result with request code 109 comes back as RESULT_OK.
        mPhoneNumberAuthHelper!!.setActivityResultListener { requestCode, resultCode, _ ->
            if (requestCode == 109 && resultCode == Activity.RESULT_OK) {
                mPhoneNumberAuthHelper!!.quitLoginPage()
            }
        }
        // Colors, drawables and strings come from App.context, not from the context argument, so
        // App.context must already be set when this runs.
        val authUIConfig = AuthUIConfig.Builder()
            .setPageBackgroundPath("dialog_page_background")
            .setStatusBarColor(Color.WHITE)
            .setLightColor(true)
            .setStatusBarHidden(false)
            .setWebViewStatusBarColor(Color.WHITE)
            .setNavColor(Color.WHITE)
            .setNavHidden(true)
            .setScreenOrientation(Configuration.ORIENTATION_PORTRAIT)
            .setDialogBottom(true)
            .setLogoImgPath("ic_logo")
            .setLogBtnBackgroundPath("shape_rect_blue_40")
            .setLogoWidth(60)
            .setLogoHeight(60)
            .setLogoOffsetY(90)
            .setTapAuthPageMaskClosePage(true)
            .setNumFieldOffsetY(170)
            .setNumberSizeDp(20)
            .setNumberColor(Color.parseColor("#333333"))
            .setSloganOffsetY(205)
            .setSloganTextSizeDp(12)
            .setSloganTextColor(Color.parseColor("#97A9B2"))
            .setLogBtnOffsetY(315)
            .setLogBtnToastHidden(false)
            .setPrivacyOneColor(App.context!!.getColor(R.color.main_blue))
            .setPrivacyTwoColor(App.context!!.getColor(R.color.main_blue))
            .setPrivacyThreeColor(App.context!!.getColor(R.color.main_blue))
            .setPrivacyOperatorColor(App.context!!.getColor(R.color.main_blue))
            .setPrivacyOffsetY(245)
            .setSwitchAccHidden(true)
            .setVendorPrivacyPrefix("《")
            .setVendorPrivacySuffix("》")
            .setAppPrivacyOne(
                "《用户协议》",
                "https://docs.example/terms/user_terms_cn.html"
            )
            .setAppPrivacyTwo(
                "《隐私政策》",
                "https://docs.example/terms/privacy_policy_cn.html"
            )
            .setCheckedImgDrawable(App.context!!.getDrawable(R.drawable.ic_checkbox_checked))
            .setUncheckedImgDrawable(App.context!!.getDrawable(R.drawable.ic_checkbox_unchecked))
            .setWebNavReturnImgDrawable(App.context!!.getDrawable(R.drawable.icon_back))
            .setWebNavTextColor(App.context!!.getColor(R.color.black))
            .setWebNavColor(App.context!!.getColor(R.color.white))
            .setBottomNavColor(App.context!!.getColor(R.color.white))
            .setPrivacyAlertIsNeedShow(true)
            // 隐私协议二次确认弹窗，是否需要自动登录页面
            .setPrivacyAlertIsNeedAutoLogin(true)
            // 隐私协议二次确认弹窗的蒙层是否需要显示
            .setPrivacyAlertMaskIsNeedShow(true) // 用户同意隐私条款的弹窗关闭按钮是否需要显示,开启后，点击关闭按钮，自动登录页面
            .setPrivacyAlertCloseBtnShow(false) //隐私协议二次确认弹窗的布局设置
            .setPrivacyAlertAlignment(Gravity.CENTER)
            .setPrivacyAlertBackgroundColor(Color.WHITE)
            .setPrivacyAlertWidth(267)
            .setPrivacyAlertHeight(180)
            .setPrivacyAlertTitleOffsetY(5)
            .setPrivacyAlertBtnTextColor(App.context!!.getColor(R.color.white))
            .setPrivacyAlertCornerRadiusArray(intArrayOf(10, 10, 10, 10))
            .setPrivacyAlertTitleTextSize(16)
            .setPrivacyAlertTitleColor(App.context!!.getColor(R.color.c_ff333333))
            .setPrivacyAlertContentTextSize(14)
            .setPrivacyAlertContentColor(App.context!!.getColor(R.color.c_157aff))
            .setPrivacyAlertContentBaseColor(App.context!!.getColor(R.color.c_666666))
            .setPrivacyAlertContentHorizontalMargin(15)
            .setPrivacyAlertContentVerticalMargin(5)
            .setPrivacyAlertContentAlignment(Gravity.START)
            .setPrivacyAlertBtnTextColor(Color.WHITE)
            .setPrivacyAlertBtnHeigth(42)
            .setPrivacyAlertBtnTextSize(15)
            .setPrivacyAlertBtnBackgroundImgDrawable(
                App.context!!.getDrawable(R.drawable.xuanz_shape_r21_c_157aff)
            )
            .setPrivacyAlertBtnOffsetX(149)
            .setPrivacyAlertBtnOffsetY(20)
            .setPrivacyAlertTitleContent(App.context!!.getString(R.string.xuanz_privacy_policy_title))
            .setPrivacyAlertBtnContent(App.context!!.getString(R.string.xuanz_agree_privacy_policy))
            .setPrivacyAlertBtnVerticalMargin(0)
            .setCheckBoxMarginTop(0)
            .create()
        // Applied after the custom views are registered and before getLoginToken launches the
        // page.
        mPhoneNumberAuthHelper!!.setAuthUIConfig(authUIConfig)
    }

    //加速登录，提高后续获取token的速度
    fun accelerateLoginPage(timeOut: Int) {
        // Prefetch whose outcome is thrown away: both listener methods are empty, so nothing
        // records whether it worked. sdkInit calls this with 5000.
        mPhoneNumberAuthHelper!!.accelerateLoginPage(timeOut, object : PreLoginResultListener {
            override fun onTokenSuccess(vendor: String) {}
            override fun onTokenFailed(vendor: String, ret: String) {}
        })
    }

    //拉起一键登录页面
    fun getLoginToken(context: Context?, timeOut: Int, callBack: DpOneKeyLoginCallBack?) {

        // When sdkInit has not run, there is no helper, so the user is sent straight to SMS login
        // instead of getting an error.
        if (mPhoneNumberAuthHelper == null) {
            callBack?.onSmsLogin()
            return
        }

        // 设置授权界面样式
        configAuthPage(context, callBack)
        // A new listener is built on each call so it captures this call's context and callBack.
        mTokenResultListener = object : TokenResultListener {
            override fun onTokenSuccess(s: String) {
                try {
                    val ret = TokenRet.fromJson(s)
                    // Code 600001 only hides the loading state of the two listed screens; the
                    // login flow keeps going.
                    if ("600001" == ret.code) {
                        if (context is SettingsActivity || context is SubsActivity) {
                            (context as BaseActivity<*>).hideLoading()
                        }
                    }

                    // On 600000 the listener is detached first, so no later events reach this
                    // callBack. The page is closed and the token delivered only when callBack is
                    // non-null; with a null callBack the page stays open.
                    if ("600000" == ret.code) {
                        val token = ret.token
                        mPhoneNumberAuthHelper!!.setAuthListener(null)

                        if (callBack != null) {
                            mPhoneNumberAuthHelper!!.hideLoginLoading()
                            mPhoneNumberAuthHelper!!.quitLoginPage()
                            callBack.onLoginSuccess(token)
                        }
                    }
                } catch (e: Exception) {
                    // Errors from parsing, or thrown by the success path or the callback, are
                    // reported through onLoginFailed with the exception message.
                    e.printStackTrace()
                    callBack?.onLoginFailed(e.message)
                }
            }

            // Every failure hides the loading state, closes the page and detaches the listener,
            // whatever the code.
            override fun onTokenFailed(s: String) {
                mPhoneNumberAuthHelper!!.hideLoginLoading()
                try {
                    // Code 700000 is the only code not reported to callBack. If parsing fails, the
                    // caller gets the exception message instead of the raw string s.
                    if ("700000" != TokenRet.fromJson(s).code) {
                        callBack?.onLoginFailed(s)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    callBack?.onLoginFailed(e.message)
                }

                mPhoneNumberAuthHelper!!.quitLoginPage()

                mPhoneNumberAuthHelper!!.setAuthListener(null)

            }
        }
        // The listener must be installed before the launch below so that this launch's results
        // reach it.
        mPhoneNumberAuthHelper!!.setAuthListener(mTokenResultListener)
        //启动授权页
        mPhoneNumberAuthHelper!!.getLoginToken(context, timeOut)
    }

    /**
     * Builds a 100×42 dp text button aligned to the parent's left, 18 dp from the left edge and
     * marginTop dp from the top. configAuthPage passes 20, so the top margin is dip2px(20f). The
     * text comes from App.context, while the color and sizes use mActivity.
     */
    fun initCancelView(marginTop: Int, mActivity: Context): View {
        // 添加自定义控件到预留按钮控件
        val cancel_tv = TextView(mActivity)
        val cancelTvLayoutParams =
            RelativeLayout.LayoutParams(
                ScreenUtil.dip2px(mActivity, 100f),
                ScreenUtil.dip2px(mActivity, 42f)
            )
        cancelTvLayoutParams.setMargins(
            ScreenUtil.dip2px(mActivity, 18f),
            ScreenUtil.dip2px(mActivity, marginTop * 1.0f),
            0,
            0
        )
        cancelTvLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE)
        cancel_tv.text = App.context!!.getString(R.string.xuanz_cancel)
        cancel_tv.setTextColor(mActivity.resources.getColor(R.color.c_9999999))
        cancel_tv.gravity = Gravity.CENTER
        cancel_tv.setBackgroundResource(R.drawable.xuanz_shape_r21_c_20999999)
        cancel_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        cancel_tv.layoutParams = cancelTvLayoutParams
        return cancel_tv
    }

    /**
     * Must run before any other method that touches the helper. It creates the helper bound to
     * mCheckListener, turns SDK logging off, passes secretInfo and starts the login-service
     * environment check, whose result arrives in mCheckListener.
     */
    fun sdkInit(secretInfo: String?, context: Context?) {
        mCheckListener = object : TokenResultListener {
            override fun onTokenSuccess(ret: String) {

                try {
                    val obj = TokenRet.fromJson(ret)
                    // Only 600024 triggers the 5000 ms prefetch. Other success codes and parse
                    // errors are ignored and leave sdkAvailable unchanged.
                    if ("600024" == obj.code) {
                        accelerateLoginPage(5000)
                    }
                } catch (e: Exception) {
                }
            }

            override fun onTokenFailed(ret: String?) {
                // getLoginToken does not read this flag; it only checks whether the helper exists.
                sdkAvailable = false
            }
        }
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(context, mCheckListener)
        mPhoneNumberAuthHelper!!.reporter.setLoggerEnable(false)
        mPhoneNumberAuthHelper!!.setAuthSDKInfo(secretInfo)
        mPhoneNumberAuthHelper!!.checkEnvAvailable(PhoneNumberAuthHelper.SERVICE_TYPE_LOGIN)
    }

    /**
     * The single instance is created when the companion object is initialized.
     */
    companion object {
        const val TAG = "OneKeyLoginManager"
        val instance: com.dp.smartscanner.onekeylogin.DpOneKeyLoginManager =
            com.dp.smartscanner.onekeylogin.DpOneKeyLoginManager()
    }
}
