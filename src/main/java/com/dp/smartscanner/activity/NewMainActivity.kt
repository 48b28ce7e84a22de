/*
 * Hosts the app's main screen: a two-page horizontal pager with a home page and a history page,
 * plus a native BottomMenu view overlaid at the bottom. The HistoryViewModel feeds both pages, and
 * its flows are watched here to swap the history list, show toasts and re-split data. While the
 * view model is in check mode, pager swiping is disabled, the bottom menu is removed and Back
 * clears the selection instead of exiting. On creation the activity makes the window edge-to-edge,
 * checks for an update and, if not subscribed, opens the subscription screen; each resume reloads
 * history when it was flagged as changed and refreshes the VIP flag.
 */
package com.dp.smartscanner.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import com.dp.smartscanner.R
import com.dp.smartscanner.app.App
import com.dp.smartscanner.model.CameraModel
import com.dp.smartscanner.module.config.AppConfigRepository
import com.dp.smartscanner.module.config.UpdateBean
import com.dp.smartscanner.room.ScanHistoryManager
import com.dp.smartscanner.subs.DpSubscribeManager
import com.dp.smartscanner.subs.SubsActivity
import com.dp.smartscanner.ui.BottomMenu
import com.dp.smartscanner.ui.compose.HistoryScreen
import com.dp.smartscanner.ui.compose.HomeScreen
import com.dp.smartscanner.ui.fragment.IOnEditedListener
import com.dp.smartscanner.utils.ApplicationUtil
import com.dp.smartscanner.utils.DpFreeUsageManager
import com.dp.smartscanner.utils.ScanInfoUtil
import com.dp.smartscanner.utils.extensions.launchOnUiPosted
import com.dp.smartscanner.dialog.NormalDialog
import com.dp.smartscanner.ar.ArMeasureDistanceActivity
import com.dp.smartscanner.vm.HistoryViewModel
import java.text.SimpleDateFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NewMainActivity : ComponentActivity(), IOnEditedListener {

    private val viewModel: HistoryViewModel by viewModels()

    /**
     * Timer that resets backButtonCount after the first Back press; it is cancelled when the
     * second press exits.
     */
    private var backPressedJob: Job? = null

    /**
     * Counts Back presses in the current two-second window: 0 means the next press only warns, 1
     * or more means it exits.
     */
    internal var backButtonCount: Int = 0
    /**
     * One shared formatter passed to both HomeScreen and HistoryScreen so dates render the same on
     * both pages.
     */
    val formatter: SimpleDateFormat = ScanInfoUtil.simpleDateFormat

    /**
     * Compose state, so writing it in onResume recomposes HomeScreen's hideVip without extra
     * wiring.
     */
    internal val isVip = mutableStateOf(false)



    /**
     * Starts three independent collectors; call once, because each call would add duplicate
     * collectors.
     */
    private fun initListener() {
        lifecycleScope.launchOnUiPosted {
            viewModel.currentCameraModel.collect {
                // classifyList is indexed by the enum ordinal, so its order must match
                // CameraModel's declaration order; the second element of the pair is the list
                // shown in history.
                viewModel.historiesFlow.value = viewModel.classifyList[it.ordinal].second
            }
        }
        lifecycleScope.launchOnUiPosted {
            viewModel.toastMessage.collect {
                // Null messages are skipped, so the flow can hold null when there is nothing to
                // show.
                if (it != null) {
                    Toast.makeText(this@NewMainActivity, it, Toast.LENGTH_SHORT).show()
                }
            }
        }
        lifecycleScope.launchOnUiPosted {
            viewModel.searchMode.collect {
                // Only leaving search mode (false) re-splits the data; entering search mode does
                // nothing here.
                if (!it) {
                    viewModel.separateData()
                }
            }
        }
    }


    /**
     * checkUpdate
     */
    fun checkUpdate() {
        lifecycleScope.launchOnUiPosted {
            val updateConfig = AppConfigRepository.getUpdateConfig()
            // A dialog is shown only when a config was returned and its vc is greater than 5;
            // otherwise nothing happens.
            if (updateConfig != null && updateConfig.vc > 5) {
                val dialog = NormalDialog(this@NewMainActivity, false)
                // When force is true the dialog cannot be dismissed by tapping its buttons, Back
                // or outside, so the user must update or quit.
                dialog.setAutoDismiss(!updateConfig.force)
                dialog.setCancelable(!updateConfig.force)
                dialog.setCanceledOnTouchOutside(!updateConfig.force)
                dialog.setTitle(R.string.update_dialog_title)
                dialog.setMessage(R.string.update_dialog_msg)
                dialog.setRight(R.string.update_dialog_btn) { view ->
                    openMarketForUpdate(updateConfig, this@NewMainActivity, view)
                }
                // In forced mode the left button gets its own label and closes the activity;
                // otherwise it reads cancel and only dismisses.
                dialog.setLeft(
                    if (updateConfig.force)
                        R.string.update_dialog_left_btn_force
                    else
                        R.string.cancel
                ) { view ->
                    finishIfForcedUpdate(updateConfig, this@NewMainActivity, view)
                }
                dialog.show()
            }
        }
    }

    fun openMarketForUpdate(bean: UpdateBean, activity: NewMainActivity, v: View) {
        val market = Intent(Intent.ACTION_VIEW)
        market.data = Uri.parse("market://details?id=" + bean.pkg)
        // Lists every app that can open the market URI so a known store can be chosen instead of
        // the system picker.
        val res = activity.packageManager.queryIntentActivities(market, 0)
        if (res.isNotEmpty()) {
            for (match in res) {
                // The first known store package wins; if none matches, the intent is started with
                // no package and the system decides who handles it.
                if (ApplicationUtil.isKnownMarketPackage(match.activityInfo.packageName)) {
                    market.setPackage(match.activityInfo.packageName)
                    break
                }
            }
            activity.startActivity(market)
        } else {
            // No activity can handle market URIs, so the user is told to update from a store
            // manually.
            Toast.makeText(activity, R.string.please_go_to_app_market_update, Toast.LENGTH_SHORT).show();
        }
    }

    fun finishIfForcedUpdate(bean: UpdateBean, activity: NewMainActivity, v: View) {
        // Only forced updates close the activity; a normal update's left button does nothing here.
        if (bean.force) {
            activity.finish()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both true: dark icons on the light status and navigation bars, with content drawn under
        // them.
        setStatusBarStyleAndFullScreen(true, true)


        setContent {
            // 在需要的地方使用 Compose 组件

            // create PagerState
            val coroutineScope = rememberCoroutineScope()
            // pageCount is a lambda so the pager reads getPageCount() lazily; it returns 2,
            // matching the two branches below.
            val pagerState = rememberPagerState(
                initialPage = 0,
                pageCount = {
                    getPageCount()
                }
            )

            val checkMode by viewModel.checkMode.collectAsState()

            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // With only two pages, beyondViewportPageCount = 1 keeps the off-screen page
                // composed, so switching pages does not rebuild it.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxSize(),
                    beyondViewportPageCount = 1,
                    userScrollEnabled = !checkMode
                ) { page ->
                    // create page content
                    when (page) {
                        0 -> {
                            HomeScreen(
                                viewModel = viewModel,
                                formatter = formatter,
                                onSettingClick = { openSettings(this@NewMainActivity) },
                                onCameraModeClick = { cameraModel ->
                                    onCameraModelSelected(
                                        this@NewMainActivity,
                                        cameraModel
                                    )
                                },
                                onVipClick = {
                                    navigateToSubscriptionIfNotVip(
                                        this@NewMainActivity
                                    )
                                },
                                // The VIP entry is hidden for users who already are VIP.
                                hideVip = isVip.value
                            )
                        }

                        1 -> {
                            HistoryScreen(
                                viewModel = viewModel,
                                formatter = formatter,
                                isCheckMode = checkMode,
                                onExitCheckMode = { viewModel.unCheckAll() }
                            )
                        }
                    }
                }
                // Read in this scope so the AndroidView update block runs again when the page
                // changes and the menu highlight follows swipes.
                val currentPage = pagerState.currentPage
                // The bottom menu is removed entirely in check mode and comes back, newly created,
                // when check mode ends.
                if (!checkMode) {
                    AndroidView(
                        factory = { context ->
                            BottomMenu(context).apply {
                                homeListener = View.OnClickListener {
                                    scrollToFirstPage(
                                        coroutineScope,
                                        pagerState,
                                        it
                                    )
                                }
                                docListener = View.OnClickListener {
                                    scrollToSecondPage(
                                        coroutineScope,
                                        pagerState,
                                        it
                                    )
                                }
                                photoListener = View.OnClickListener {
                                    CameraActivity.start(this@NewMainActivity, CameraModel.Document)
                                }
                            }
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.BottomCenter)
                            .windowInsetsPadding(WindowInsets.navigationBars),
                        update = { bottomMenu ->
                            // 根据 Compose 状态更新 View
                            bottomMenu.currentIndex = currentPage
                            bottomMenu.updateUI()
                        }
                    )
                }
            }
        }


        // Registered after setContent, so the collectors begin once the UI is in place.
        initListener()

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // In check mode Back only clears the selection and never counts toward exiting.
                if (viewModel.checkMode.value) {
                    viewModel.unCheckAll()
                    return
                }

                // Second press within two seconds of the first: stop the reset timer, call
                // App.exitUM(), then finish.
                if(backButtonCount >= 1){
                    backPressedJob?.cancel()

                    App.exitUM()
                    finish()
                }else{
                    Toast.makeText(this@NewMainActivity, R.string.press_back_key_again_exit_app, Toast.LENGTH_SHORT).show()
                    // First press: warn, count it and start a 2000 ms timer that sets the count
                    // back to 0, so a later press warns again.
                    backButtonCount++
                    backPressedJob = lifecycleScope.launchOnUiPosted {
                        delay(2000)
                        backButtonCount = 0
                    }
                }
            }
        })


        checkUpdate()

        // 检查是否解锁
        if(!DpSubscribeManager.isSubscribed()){
            // Runs on every creation while not subscribed, on top of this activity.
            SubsActivity.startSubsActivity(this)
        }
    }

    override fun onEdited(edited: Boolean) {

    }

    override fun onResume() {
        super.onResume()

        // Reload first and then clear the flag, so a change made elsewhere is picked up exactly
        // once when the user returns.
        if(ScanHistoryManager.dataChangeed){
            viewModel.load(this)
            ScanHistoryManager.dataChangeed = false
        }

        // Refreshed on each resume so a subscription bought in SubsActivity hides the VIP entry on
        // return.
        isVip.value = DpSubscribeManager.isSubscribed()
    }


    /**
     * setup statusBar
     */
    fun setStatusBarStyleAndFullScreen(
        isDarkStatusBar: Boolean,
        isDarkNavigation: Boolean = false
    ) {
        // 状态栏背景透明
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)

        // 导航栏背景透明
        window.navigationBarColor = ContextCompat.getColor(this, android.R.color.transparent)

        // 让内容延伸到状态栏和导航栏下方
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // 设置状态栏图标颜色（黑色或白色）
        val windowInsetsController =
            WindowInsetsControllerCompat(window, window.decorView)
        // true asks for dark icons, which suit a light background behind the now transparent bar.
        windowInsetsController.isAppearanceLightStatusBars = isDarkStatusBar

        // 设置导航栏图标颜色（黑色或白色）
        windowInsetsController.isAppearanceLightNavigationBars = isDarkNavigation
    }


    // Static, so the Java click listeners (NewMainPagerClickListener, NewMainCreateAction) can
    // call them without an activity.
    companion object {
        @JvmStatic
        fun getPageCount(): Int {
            return 2
        }

        @JvmStatic
        fun scrollToFirstPage(
            coroutineScope: CoroutineScope,
            pagerState: PagerState,
            view: View
        ) {
            // scrollToPage is a suspend function, so it runs in a coroutine; it jumps straight to
            // the page without animating.
            coroutineScope.launch {
                pagerState.scrollToPage(0)
            }
        }

        @JvmStatic
        fun scrollToSecondPage(
            coroutineScope:
            CoroutineScope,
            pagerState: PagerState,
            view: View
        ) {
            coroutineScope.launch {
                pagerState.scrollToPage(1)
            }
        }
    }

    fun openSettings(activity: NewMainActivity) {
        SettingsActivity.startSettingsActivity(activity)
    }

    private fun onCameraModelSelected(activity: NewMainActivity, cameraModel: CameraModel) {
        // AR_MEASURE opens the AR measuring screen; every other mode opens the camera in that
        // mode.
        if (cameraModel == CameraModel.AR_MEASURE) {
            ArMeasureDistanceActivity.startArMeasureDistanceActivity(activity)
        } else {
            CameraActivity.start(activity, cameraModel)
        }
    }

    fun navigateToSubscriptionIfNotVip(activity: NewMainActivity) {
        // Uses the value refreshed in onResume; VIP users tapping the entry get no navigation.
        if (!isVip.value) {
            DpFreeUsageManager.navigateToSubscription(activity)
        }
    }

}
