/*
 * Shows a subscription purchase screen that loads a product configuration from the server, lists
 * its items in a horizontal RecyclerView and pays for the chosen item through the Alipay SDK. If
 * the load fails it uses offline data, and if there is none it closes the screen. The current
 * selection lives in itemId, price, isCheckedPromotion and dataBean, which updateUi, the adapter
 * callback and the promotion toggle all write before they redraw the button, corner tag and
 * promotion row. Paying needs a login account: without one, goToPay starts one-key or SMS login,
 * and a successful SMS login result calls goToPay again. The payment token is fetched on IO,
 * PayTask runs on IO, and its result map is posted to mHandler on the main looper, which finishes
 * the screen on success or reports and toasts the failure.
 */
package com.dp.smartscanner.subs

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alipay.sdk.app.PayTask
import com.dp.smartscanner.R
import com.dp.smartscanner.activity.SmsLoginActivity
import com.dp.smartscanner.activity.WebViewActivity
import com.dp.smartscanner.app.App
import com.dp.smartscanner.app.BaseActivity
import com.dp.smartscanner.databinding.ActivitySubsBinding
import com.dp.smartscanner.dpreporter.DpUMReporter
import com.dp.smartscanner.onekeylogin.DpOneKeyLoginCallBack
import com.dp.smartscanner.onekeylogin.DpOneKeyLoginManager
import com.dp.smartscanner.subs.bean.DpAlipayPayBean
import com.dp.smartscanner.subs.bean.DpBaseResponse
import com.dp.smartscanner.subs.bean.DpMultiProductBean
import com.dp.smartscanner.subs.bean.DpPayResult
import com.dp.smartscanner.subs.bean.DpSubsConfigProductBean
import com.dp.smartscanner.utils.DpPersist
import com.dp.smartscanner.utils.MarginPageTransformer
import com.dp.smartscanner.utils.ScreenUtil
import com.dp.smartscanner.utils.SpanUtils
import com.dp.smartscanner.utils.XuanzDoubleClickUtils
import com.google.gson.Gson
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SubsActivity : BaseActivity<ActivitySubsBinding>() {

    /**
     * Created in initView and dereferenced with !! by initListener and every list refresh, so
     * initView must run before those.
     */
    private var multiItemsAdapter: XuanzHuaweiItemsAdapter? = null
    /**
     * Fallback pay-button label used when the selected item has an empty btnTitle; filled in
     * initView.
     */
    private var defaultButtonText = ""
    /**
     * Passed to getShowItems, so it decides which items the list shows. updateUi overwrites it
     * from dataBean.selectedItem, so the initial true only matters before the config arrives.
     */
    private var isCheckedPromotion = true
    private var from: String? = null
    /**
     * -1 means no item is chosen yet; goToPay hides loading and stops while it stays -1.
     */
    internal var itemId = -1
    /**
     * discountPrice of the selected item, sent with the token request and with the success and
     * failure reports.
     */
    private var price = 0
    /**
     * Null until a config has loaded; the update methods return early while it is null.
     */
    private var dataBean: DpMultiProductBean.DataBean? = null

    override fun initViewBinding() = ActivitySubsBinding.inflate(layoutInflater)

    /**
     * Order matters: initView creates the adapter that initListener wires, and initData then
     * starts the load that fills it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initListener()
        initData()
    }

    private fun initView() {
        setStatusBarStyleAndFullScreen(true, true)

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, windowInsets ->
            applyWindowInsets(view, windowInsets)
        }

        with(binding.autoCarouselViewpager) {
            // The carousel keeps up to 7 offscreen pages attached and opens on index 3 without
            // animating.
            viewPager.offscreenPageLimit = 7
            setAdapter(YLViewpagerEvaluateAdapter(context))
            setCurrentItem(3, false)

            viewPager.setPageTransformer(
                MarginPageTransformer().apply {
                    // The page margin is 2.5 dp converted to pixels for this screen's density.
                    margin = ScreenUtil.dip2px(this@SubsActivity, 2.5f)
                },
            )
        }
        binding.ivToAlipay.startFlash()
        multiItemsAdapter = XuanzHuaweiItemsAdapter()
        binding.rcvProductItems.layoutManager = LinearLayoutManager(App.context, LinearLayoutManager.HORIZONTAL, false)
        binding.rcvProductItems.adapter = multiItemsAdapter
        defaultButtonText = getString(R.string.app_subs_activate_now)
        binding.ivFirstPromotion.visibility = View.GONE
        // Builds the privacy-agreement line once, with its click span opening the service page.
        updateCheckUi()
    }

    /**
     * Turns the bottom system-bar inset into bottom padding on the root so content clears the
     * navigation bar. It sizes the vStatusBar spacer to the top inset and keeps the other
     * paddings. The insets are returned unconsumed, so child views still receive them.
     */
    private fun applyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(
            v.paddingLeft,
            v.paddingTop,
            v.paddingRight,
            systemBars.bottom,
        )
        val layoutParams = binding.vStatusBar.layoutParams
        layoutParams.height = systemBars.top
        binding.vStatusBar.requestLayout()

        return insets
    }

    private fun initListener() {
        // The adapter reports a tapped item here, and onItemSelected updates the selection state.
        multiItemsAdapter!!.subsBinding = { position, item -> onItemSelected(this@SubsActivity, position, item) }
        binding.flBack.setOnClickListener { v -> onBackClick(this, v) }
        binding.includeCountdownPromotion.root.setOnClickListener { v -> onPromotionToggle(this, v) }
        // Pay taps go through the debounce in onPayClick before any payment starts.
        binding.flToAlipay.setOnClickListener { v -> onPayClick(this, v) }
    }

    private fun updateCheckUi() {
        val textView = binding.tvPrivacyPolicy
        textView.gravity = Gravity.CENTER

        with(SpanUtils.with(textView)) {
            append(getString(R.string.xuanz_privacy_content_8))
            append(getString(R.string.xuanz_privacy_content_9))
            setClickSpan(
                App.context!!.getColor(R.color.c_666666),
                { v -> onPrivacyClick(this@SubsActivity, v) },
            )
            create()
        }
    }

    private fun initData() {
        loadSubsConfigProduct()
    }

    /**
     * Posts contentId MULTI_NO1 on IO and parses the reply with Gson. Back on the main thread it
     * refreshes the shared DpSubsConfigProductManager before redrawing. Any exception inside the
     * try, whether from the network, parsing or the main-thread update, switches to the offline
     * config.
     */
    private fun loadSubsConfigProduct() {
        lifecycleScope.launch {
            try {
                val dpSubsConfigProductBean = withContext(Dispatchers.IO) {
                    val url = BaseConstants.URL_SUBS_PLAY_PRODUCT_CONFIG
                    val requestBody = mapOf(
                        "contentId" to BaseConstants.MULTI_NO1,
                    )
                    val response = App.httpUtils.post(
                        url, "v1/get_dual_version_info", requestBody,
                    )

                    Gson().fromJson(
                        response,
                        DpSubsConfigProductBean::class.java,
                    )
                }

                withContext(Dispatchers.Main) {
                    DpSubsConfigProductManager.getInstance().refresh(dpSubsConfigProductBean)
                    updateData(dpSubsConfigProductBean)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    loadOfflineSubsConfigProduct()
                }
            } finally {
                withContext(Dispatchers.Main) {
                }
            }
        }
    }

    /**
     * Keeps only data.multiContent as the screen's source and then redraws everything from it.
     */
    internal fun updateData(dpSubsConfigProductBean: DpSubsConfigProductBean) {
        dataBean = dpSubsConfigProductBean.data.multiContent
        updateUi()
    }

    /**
     * With no offline config, a config without data, or a load that throws, the screen closes
     * because it has nothing to show.
     */
    internal fun loadOfflineSubsConfigProduct() {
        // 如果有离线商品配置数据则使用离线商品配置数据
        try {
            val dpSubsConfigProductBean = SubsOfflineData.loadOfflineProductConfig()
            if (dpSubsConfigProductBean != null && dpSubsConfigProductBean.data != null) {
                updateData(dpSubsConfigProductBean)
            } else {
                finish()
            }
        } catch (e: Exception) {
            finish()
        }
    }

    /**
     * Puts the promotion back to checked and sets the selected icon. It then reloads the list from
     * getShowItems(true) while keeping the current itemId highlighted. onItemSelected calls it
     * when an item other than 4 or 5 is picked while the promotion is unchecked.
     */
    fun updateUIfNoCheckedPromotion() {
        dataBean ?: return
        isCheckedPromotion = true
        binding.includeCountdownPromotion.ivSelected.setImageResource(R.drawable.icon_xuanz_vip_pro_selected)
        val multiProductList: List<DpMultiProductBean.ItemBean> = getMultiProductList()
        multiItemsAdapter!!.items = multiProductList
        multiItemsAdapter!!.selectedId = itemId
        multiItemsAdapter!!.notifyDataSetChanged()
    }

    /**
     * For a user who is not subscribed, the icon and background follow isCheckedPromotion, and the
     * row is hidden unless itemId is 4 or 5. For a subscribed user the row is always hidden.
     */
    fun updatePromotionStatus() {
        if (!DpSubscribeManager.isSubscribed()) {
            if (isCheckedPromotion) {
                binding.includeCountdownPromotion.ivSelected.setImageResource(R.drawable.icon_xuanz_vip_pro_selected)
                binding.includeCountdownPromotion.root.setBackgroundResource(R.drawable.xuanz_shape_promotion_bg_selected)
            } else {
                binding.includeCountdownPromotion.ivSelected.setImageResource(R.drawable.icon_xuanz_vip_pro_un_selected)
                binding.includeCountdownPromotion.root.setBackgroundResource(R.drawable.xuanz_shape_promotion_bg_normal)
            }
            if (itemId != 4 && itemId != 5) {
                binding.includeCountdownPromotion.root.visibility = View.GONE
            }
        } else {
            binding.includeCountdownPromotion.root.visibility = View.GONE
        }
    }

    /**
     * Rebuilds the whole selection from dataBean.selectedItem.
     */
    fun updateUi() {
        dataBean ?: return

        val selectedItem = dataBean!!.selectedItem
        // Must be set before getMultiProductList, because the flag filters the list. For example,
        // selectedItem 4 sets the flag false, so getShowItems(false) is listed; any other id lists
        // getShowItems(true).
        isCheckedPromotion = selectedItem != 4

        val topSignProductList: List<DpMultiProductBean.ItemBean> = getMultiProductList()
        multiItemsAdapter!!.items = topSignProductList
        multiItemsAdapter!!.selectedId = selectedItem
        multiItemsAdapter!!.notifyDataSetChanged()

        // If the selected id is not among the shown items, the list is refreshed but itemId, the
        // button, the price and the texts keep their old values.
        val itemOne = topSignProductList.find { it.id == selectedItem } ?: return
        itemId = itemOne.id
        updateBtnUi()

        // Only items 4 and 5 show the promotion row.
        if (itemId == 4 || itemId == 5) {
            binding.includeCountdownPromotion.root.visibility = View.VISIBLE
        } else {
            binding.includeCountdownPromotion.root.visibility = View.GONE
        }

        price = itemOne.discountPrice
        // The free-text line is shown only when copyWriting is non-empty; the text is assigned in
        // either case.
        if (TextUtils.isEmpty(itemOne.copyWriting)) {
            binding.tvFreeText.visibility = View.GONE
        } else {
            binding.tvFreeText.visibility = View.VISIBLE
        }
        binding.tvFreeText.text = itemOne.copyWriting
    }

    /**
     * Sets the pay label to the item's btnTitle, or the default when it is empty. The corner tag
     * is shown only when btnCornerMark has text. Nothing changes when no shown item matches
     * itemId.
     */
    private fun updateBtnUi() {
        getCurrentItemById()?.let {
            if (TextUtils.isEmpty(it.btnTitle)) {
                binding.tvPayText.text = defaultButtonText
            } else {
                binding.tvPayText.text = it.btnTitle
            }
            if (TextUtils.isEmpty(it.btnCornerMark)) {
                binding.ivFirstPromotion.visibility = View.GONE
            } else {
                binding.ivFirstPromotion.text = it.btnCornerMark
                binding.ivFirstPromotion.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The search covers only the currently shown list, which depends on isCheckedPromotion, so an
     * item can be missing right after a toggle.
     */
    private fun getCurrentItemById(): DpMultiProductBean.ItemBean? {
        dataBean ?: return null
        return getMultiProductList().find { it.id == itemId }
    }

    /**
     * Returns a fresh mutable copy of the items shown for the current promotion flag. dataBean
     * must be non-null, so callers check it first.
     */
    fun getMultiProductList(): List<DpMultiProductBean.ItemBean> = mutableListOf<DpMultiProductBean.ItemBean>().apply {
        addAll(dataBean!!.getShowItems(isCheckedPromotion))
    }

    /**
     * Only an OK result for SMS_LOGIN_REQUEST_CODE resumes payment; any other result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            SMS_LOGIN_REQUEST_CODE -> {
                if (resultCode == RESULT_OK) {
                    // 短信登录成功后恢复支付流程
                    goToPay()
                }
            }
        }
    }

    /**
     * Requests a code for the fixed number passed below.
     */
    private fun handleSmsLogin() {
        // 使用假写电话号发送验证码
        showVerificationCodeDialog("10000000000")
    }

    /**
     * Fetches a verification code on IO. Code 0 opens SmsLoginActivity for a result, with the
     * phone number as an extra. Any other code shows a dialog whose retry button calls this method
     * again with the same number.
     */
    private fun showVerificationCodeDialog(phoneNumber: String) {
        lifecycleScope.launch {
            try {
                // 显示加载动画
                showLoading("发送验证码中...")

                // 调用 API 发送验证码
                val response = withContext(Dispatchers.IO) {
                    Gson().fromJson(
                        App.httpUtils.get(BaseConstants.URL_GET_VERIFY_CODE, mapOf("phone" to phoneNumber)),
                        DpBaseResponse::class.java,
                    )
                }

                withContext(Dispatchers.Main) {
                    // 隐藏加载动画
                    hideLoading()

                    // Only code 0 counts as sent; every other code is treated as a failure.
                    if (response.code == 0) {
                        // 发送成功，启动短信录入界面
                        val intent = Intent(App.context, SmsLoginActivity::class.java).apply {
                            putExtra("phone", phoneNumber)
                        }
                        startActivityForResult(intent, SMS_LOGIN_REQUEST_CODE)
                    } else {
                        // 显示失败
                        CommonTipsDialog(this@SubsActivity)
                            .setContentPadding(30, 0, 30, 0)
                            .btn("取消", "重试", { }, {
                                showVerificationCodeDialog(phoneNumber)
                            })
                            .autoHideAfterOnClick(true)
                            .show("发送验证码失败", "可能是网络不给力，是否重试？")
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    hideLoading()
                    val message = "发送验证码失败"
                    // 针对不同错误提供更详细的信息
                    val detailedMessage = when {
                        // Branch order decides the message. SocketTimeoutException and
                        // UnknownHostException are both IOExceptions, so the first branch catches
                        // them only when the message has the hostname text. A
                        // SocketTimeoutException whose message says "timeout" hits the second
                        // branch, never the fifth.
                        e is IOException && e.message?.contains("No address associated with hostname") == true -> "网络连接失败，请检查网络设置"
                        e is SocketTimeoutException -> "请求超时，请稍后重试"
                        e is UnknownHostException -> "无法连接到服务器，请检查网络连接"
                        e is javax.net.ssl.SSLHandshakeException -> "安全连接失败，请更新应用"
                        e is IOException && e.message?.contains("timeout") == true -> "网络连接超时，请稍后重试"
                        else -> "网络连接不稳定，请重试"
                    }

                    // 显示详细的错误信息对话框，提供重试选项
                    CommonTipsDialog(this@SubsActivity)
                        .setContentPadding(30, 0, 30, 0)
                        .btn("取消", "重试", { }, {
                            // 重试发送
                            showVerificationCodeDialog(phoneNumber)
                        })
                        .autoHideAfterOnClick(true)
                        .show(message, detailedMessage)
                }
            }
        }
    }

    /**
     * The Message.what shared by both pay coroutines and mHandler.
     */
    val SDK_PAY_FLAG = 1
    val TAG = "SubsActivity"
    /**
     * One request code serves every SMS login launch and the check in onActivityResult.
     */
    private val SMS_LOGIN_REQUEST_CODE = 1001

    @SuppressLint("HandlerLeak")
    internal val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    if (!isValidActivity) {
                        return
                    }
                    @Suppress("UNCHECKED_CAST")
                    val payResult = DpPayResult(msg.obj as MutableMap<String?, String?>)
                    val resultInfo = payResult.result // 同步返回需要验证的信息
                    val resultStatus = payResult.resultStatus
                    if (TextUtils.equals(resultStatus, "9000")) {
                        afterPaySuccess(payResult.oderId)
                    } else {
                        @StringRes val failedMessageId =
                            if (TextUtils.equals(resultStatus, "6001")) {
                                R.string.xuanz_pay_failed_6001
                            } else {
                                R.string.xuanz_pay_failed
                            }
                        if (isValidActivity) {
                            val failedText = getString(failedMessageId)
                            DpUMReporter.reportSubscribeFailed(
                                "multiple_product_page",
                                from,
                                itemId,
                                price,
                                failedText,
                            )
                            val toast = Toast.makeText(App.context, failedText, Toast.LENGTH_SHORT)
                            toast.setGravity(Gravity.CENTER, 0, 0)
                            toast.show()
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * The checks run in order: no item stops the call; no login account starts a login flow and
     * returns; an already subscribed user gets a success toast and the screen closes; only then
     * does the Alipay payment start.
     */
    fun goToPay() {
        if (itemId == -1) {
            hideLoading()
            return
        }
        if (TextUtils.isEmpty(DpPersist.getLoginAccountId(App.context!!))) {
            hideLoading()

            // The login request is given a 5000 timeout. A token goes straight to oneLoginClick,
            // which pays without returning here. A failure or an SMS choice opens
            // SmsLoginActivity, whose OK result calls goToPay again. The loading shown after the
            // call is hidden by each callback.
            if (DpOneKeyLoginManager.instance.sdkAvailable) {
                DpOneKeyLoginManager.instance.getLoginToken(
                    App.context,
                    5000,
                    object : DpOneKeyLoginCallBack {
                        override fun onLoginSuccess(token: String?) {
                            oneLoginClick(token!!)
                            hideLoading()
                        }

                        override fun onLoginFailed(msg: String?) {
                            onOnkeyLoginFail(msg)
                            hideLoading()
                        }

                        override fun onSmsLogin() {
                            val intent = Intent(this@SubsActivity, SmsLoginActivity::class.java)
                            startActivityForResult(intent, SMS_LOGIN_REQUEST_CODE)
                            hideLoading()
                        }
                    },
                )
                showLoading()
            } else {
                // When the one-key SDK is unavailable, the auth listener is cleared and the user
                // is sent to SMS login.
                DpOneKeyLoginManager.instance.mPhoneNumberAuthHelper!!.setAuthListener(null)
                onOnkeyLoginFail(
                    getString(
                        R.string.xuanz_one_key_login_environmental_detection_failed,
                    ),
                )
            }
            return
        }
        if (DpSubscribeManager.isSubscribed()) {
            Toast.makeText(App.context, getString(R.string.xuanz_pay_success), Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        goToAliPay()
    }

    /**
     * Posts itemId, price, the account type ("1" in sandbox, "0" otherwise) and the stored account
     * id and alias, then reads the payment token from the reply.
     */
    internal fun goToAliPay() {
        lifecycleScope.launch {
            try {
                // 耗时操作，在 IO 线程中执行
                val payBean = withContext(Dispatchers.IO) {
                    Gson().fromJson(
                        App.httpUtils.post(
                            BaseConstants.URL_SUBS_ALIPAY_TOKEN,
                            "v1/get_product_token",
                            mapOf(
                                "itemId" to itemId.toString(),
                                "price" to price.toString(),
                                "accountType" to (
                                    if (AppConfigManager.instance
                                            .isSandbox!!
                                    ) {
                                        "1"
                                    } else {
                                        "0"
                                    }
                                    ),
                                "accountId" to DpPersist.getLoginAccountId(App.context!!),
                                "accountAlias" to DpPersist.getLoginAccountAlias(App.context!!),
                            ),
                        ),
                        DpAlipayPayBean::class.java,
                    )
                }

                // Loading is hidden before PayTask opens its own payment UI.
                hideLoading()
                // payV2 runs on IO because it blocks until the payment finishes. Its result
                // reaches the UI only through mHandler.
                withContext(Dispatchers.IO) {
                    val payTask = PayTask(this@SubsActivity)
                    val payResult = payTask.payV2(payBean.data.token, true)
                    val msg = Message()
                    msg.what = SDK_PAY_FLAG
                    msg.obj = payResult
                    mHandler.sendMessage(msg)
                }
            } catch (e: Exception) {
                // Any failure, from the request, from parsing or from PayTask, offers a retry that
                // runs the whole method again.
                withContext(Dispatchers.Main) {
                    hideLoading()
                    // 尝试重新获取支付宝支付密钥
                    CommonTipsDialog(this@SubsActivity)
                        .setContentPadding(30, 0, 30, 0)
                        .btn("取消", "重新获取", { }, {
                            // 获取支付宝支付密钥
                            goToAliPay()
                        })
                        .autoHideAfterOnClick(true)
                        .show("获取支付宝支付密钥失败", "可能是数据太多，是否重新获取？")
                }
            }
        }
    }

    /**
     * Marks the user as subscribed, reports success with the item and price, toasts and closes the
     * screen.
     */
    fun afterPaySuccess(orderId: String?) {
        DpSubscribeManager.setSubscribed(true)
        DpUMReporter.reportSubscribeSuccess("multiple_product_page", from, itemId, price)
        Toast.makeText(App.context, getString(R.string.xuanz_pay_success), Toast.LENGTH_SHORT).show()
        finish()
    }

    /**
     * Same token request as goToAliPay, except that it sends the one-key login token and
     * DpSubscribeManager.getPayFrom() instead of the stored account. A failure here only shows a
     * toast and offers no retry.
     */
    private fun oneLoginClick(token: String) {
        showLoading()

        lifecycleScope.launch {
            try {
                val dpAlipayPayBean = withContext(Dispatchers.IO) {
                    Gson().fromJson(
                        App.httpUtils.post(
                            BaseConstants.URL_SUBS_ALIPAY_TOKEN,
                            "v1/get_product_token",
                            mapOf(
                                "itemId" to itemId.toString(),
                                "price" to price.toString(),
                                "accountType" to (
                                    if (AppConfigManager.instance
                                            .isSandbox!!
                                    ) {
                                        "1"
                                    } else {
                                        "0"
                                    }
                                    ),
                                "token" to token,
                                "from" to DpSubscribeManager.getPayFrom(),
                            ),
                        ),
                        DpAlipayPayBean::class.java,
                    )
                }

                hideLoading()
                withContext(Dispatchers.IO) {
                    val payTask = PayTask(this@SubsActivity)
                    val payResult = payTask.payV2(dpAlipayPayBean.data.token, true)
                    val msg = Message().apply {
                        what = SDK_PAY_FLAG
                        obj = payResult
                    }
                    mHandler.sendMessage(msg)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    hideLoading()
                    Toast.makeText(
                        this@SubsActivity,
                        getString(R.string.xuanz_load_product_failed_try_later),
                        Toast.LENGTH_SHORT,
                    ).show()
                }
            }
        }
    }


    /**
     * Every one-key failure falls back to SMS login under the shared request code.
     */
    internal fun onOnkeyLoginFail(msg: String?) {
        startActivityForResult(Intent(this@SubsActivity, SmsLoginActivity::class.java), SMS_LOGIN_REQUEST_CODE)
    }

    companion object {
        /**
         * Starts this screen with a plain intent and no extras.
         */
        fun startSubsActivity(context: Activity) {
            context.startActivity(Intent(context, SubsActivity::class.java))
        }

        fun onBackClick(activity: SubsActivity, v: View) {
            activity.onBackPressed()
        }
        /**
         * Opens the service agreement in a WebView, titled with the same string used for the
         * clickable span.
         */
        fun onPrivacyClick(activity: SubsActivity, v: View) {
            WebViewActivity.startWebViewActivity(
                activity,
                "https://www.app.example/vip_service.html",
                activity.getString(R.string.xuanz_privacy_content_9),
            )
        }

        /**
         * Mirrors updateUi for a tapped item. itemId must be set before updateBtnUi, because the
         * button lookup searches by itemId.
         */
        private fun onItemSelected(activity: SubsActivity, position: Int, item: DpMultiProductBean.ItemBean) {
            activity.itemId = item.id
            activity.updateBtnUi()

            activity.price = item.discountPrice
            if (TextUtils.isEmpty(item.copyWriting)) {
                activity.binding.tvFreeText.visibility = View.GONE
            } else {
                activity.binding.tvFreeText.visibility = View.VISIBLE
            }
            activity.binding.tvFreeText.text = item.copyWriting

            if (activity.itemId == 4 || activity.itemId == 5) {
                activity.binding.includeCountdownPromotion.root.visibility = View.VISIBLE
            } else {
                activity.binding.includeCountdownPromotion.root.visibility = View.GONE
                // Picking an item other than 4 or 5 while the promotion is unchecked restores the
                // checked list through updateUIfNoCheckedPromotion.
                if(!activity.isCheckedPromotion){
                    activity.updateUIfNoCheckedPromotion()
                }
            }
        }

        /**
         * Flips the flag and writes the matching selectedItem, 5 when checked and 4 when not.
         * updateUi then derives the flag from selectedItem again, so both stay in step. For
         * example, checked true becomes false, selectedItem becomes 4, getShowItems(false) is
         * listed and item 4 is selected with the row visible. dataBean must already be loaded.
         */
        fun onPromotionToggle(activity: SubsActivity, v: View) {
            activity.isCheckedPromotion = !activity.isCheckedPromotion
            activity.dataBean!!.selectedItem = if (activity.isCheckedPromotion) 5 else 4
            activity.updateUi()
            activity.updatePromotionStatus()
        }

        private const val FAST_CLICK_DELAY_TIME: Long = 500 // 快速点击间隔
        /**
         * Debounces pay taps against a lastClickTime shared through XuanzDoubleClickUtils, under a
         * lock on that class. Only accepted taps update the time. With taps at 1000, 1300 and 1600
         * ms, the 1300 tap is ignored (300 ≤ 500) and the 1600 tap is accepted (600 > 500). Every
         * accepted tap is reported, whatever goToPay then does.
         */
        fun onPayClick(activity: SubsActivity, v: View) {
            synchronized(XuanzDoubleClickUtils::class.java) {
                val curClickTime = System.currentTimeMillis()
                if (curClickTime - XuanzDoubleClickUtils.lastClickTime > FAST_CLICK_DELAY_TIME) {
                    XuanzDoubleClickUtils.lastClickTime = curClickTime
                    false
                } else true
            }.also { isFastClick ->
                if (isFastClick) return
            }
            activity.showLoading()
            activity.goToPay()
            DpUMReporter.reportSubscribeClick("multiple_product_page", activity.from, activity.itemId)
        }
    }
}
