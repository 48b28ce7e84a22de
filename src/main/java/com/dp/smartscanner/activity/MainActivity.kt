/*
 * Hosts a two-page ViewPager2, with the home page at index 0 and history at index 1, kept in step
 * with a bottom menu whose buttons switch pages or open the camera in document mode. onCreate
 * reuses fragments the fragment manager already holds, wires the pager and menu, installs a
 * press-back-twice-to-exit handler and runs an update check last. The update check shows a dialog
 * only for a qualifying config; its buttons open a market page or, for forced updates, finish the
 * activity. onEdited lets a fragment hide the menu and lock swiping while editing.
 */
package com.dp.smartscanner.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.dp.smartscanner.R
import com.dp.smartscanner.app.App
import com.dp.smartscanner.app.BaseActivity
import com.dp.smartscanner.databinding.ActivityMainBinding
import com.dp.smartscanner.dialog.NormalDialog
import com.dp.smartscanner.home.fragment.HistoryFragment
import com.dp.smartscanner.home.fragment.HomeFragment
import com.dp.smartscanner.model.CameraModel
import com.dp.smartscanner.module.config.AppConfigRepository
import com.dp.smartscanner.module.config.UpdateBean
import com.dp.smartscanner.ui.fragment.IOnEditedListener
import com.dp.smartscanner.utils.ApplicationUtil
import com.dp.smartscanner.utils.extensions.launchOnUiPosted
import com.dp.smartscanner.utils.extensions.showIf
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

@Deprecated(message = "已废弃")
class MainActivity : BaseActivity<ActivityMainBinding>(), IOnEditedListener {

    /**
     * Set in onCreate, so the pager adapter and the page-change callback address the same two
     * instances.
     */
    private lateinit var homeFragment: HomeFragment
    private lateinit var historyFragment: HistoryFragment
    /**
     * Pending reset of backButtonCount after a first back press; cancelled when a second press
     * exits.
     */
    private var backPressedJob: Job? = null

    private fun initListener() {
        // The docs and home buttons select pages 1 and 0 with animation, while the photo button
        // leaves the pager and starts CameraActivity in Document mode.
        binding.bottomMenu.docListener = View.OnClickListener {
            binding.viewPager.setCurrentItem(1, true)
        }
        binding.bottomMenu.photoListener = View.OnClickListener {
            CameraActivity.start(this, CameraModel.Document)
        }
        binding.bottomMenu.homeListener = View.OnClickListener {
            binding.viewPager.setCurrentItem(0, true)
        }
    }

    fun checkUpdate() {
        // Runs in lifecycleScope, so the work is cancelled once the activity is destroyed.
        lifecycleScope.launchOnUiPosted {
            // 获取升级信息
            val bean = AppConfigRepository.getUpdateConfig()
            // A null config shows nothing; otherwise the dialog appears only when bean.vc is
            // greater than 5.
            if (bean != null && bean.vc > 5) {
                val dialog: NormalDialog
                dialog = NormalDialog(this@MainActivity, false)
                // 非强制更新才能点击背景 or 返回键取消
                dialog.setAutoDismiss(!bean.force)
                // With force true all three calls get false, so back presses and outside taps
                // leave the dialog open and only its buttons respond.
                dialog.setCancelable(!bean.force)
                dialog.setCanceledOnTouchOutside(!bean.force)
                // 设置对话框标题
                dialog.setTitle(R.string.update_dialog_title)
                dialog.setMessage(R.string.update_dialog_msg)
                // 去升级
                // [检测升级] 去升级
                dialog.setRight(R.string.update_dialog_btn) { onMarketUpdate(bean, it) }
                // 强制更新
                val leftTextId = if (bean.force) R.string.update_dialog_left_btn_force else R.string.cancel
                // Only the label depends on force; the same handler runs either way and finishes
                // the activity only for a forced update.
                dialog.setLeft(leftTextId) { onForceUpdateCancel(bean, it) }
                // [检测升级] 显示对话框
                dialog.show()
            }
        }
    }

    /**
     * Opens this app's page in a market app.
     */
    fun onMarketUpdate(bean: UpdateBean, v: View) {
        // 跳转到应用市场
        val marketIntent = Intent(Intent.ACTION_VIEW)
        // The market URI uses bean.pkg, so the page opened is whichever package the config names.
        marketIntent.data = Uri.parse("market://details?id=${bean.pkg}")
        val packageManager: PackageManager = this@MainActivity.packageManager
        // Among all activities that can handle the URI, the intent is pinned to the first package
        // ApplicationUtil recognizes as a market; if none matches it stays implicit and the system
        // chooses.
        val activityList: List<ResolveInfo> =
            packageManager.queryIntentActivities(marketIntent, 0)
        if (activityList.isNotEmpty()) {
            for (info in activityList) {
                val packageName: String = info.activityInfo.packageName
                if (ApplicationUtil.isKnownMarketPackage(packageName)) {
                    marketIntent.setPackage(packageName)
                    break
                }
            }
            startActivity(marketIntent)
        } else {
            // No handler at all, so the user is asked by toast to update from a market instead.
            Toast.makeText(this@MainActivity, R.string.please_go_to_app_market_update, Toast.LENGTH_SHORT)
                .show()
        }
    }

    fun onForceUpdateCancel(bean: UpdateBean, v: View) {
        // 非强制更新，取消时不做任何操作；强制更新，则取消时退出app
        if (bean.force) {
            finish()
        }
    }

    /**
     * Back presses within the current two-second window, reset to 0 by backPressedJob.
     */
    internal var backButtonCount = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // [状态栏] 初始化状态栏样式并全屏
        setStatusBarStyleAndFullScreen(statusDark = true, fullScreen = true)

        // 底部手势栏占位
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Pads the root's bottom by the system bar inset and returns the insets unconsumed, so
            // children still receive them.
            view.updatePadding(bottom = insets.bottom)
            windowInsets
        }

        // After recreation the fragment manager already holds these fragments, so existing
        // instances are reused rather than duplicated.
        homeFragment = supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()
            ?: HomeFragment()
        historyFragment = supportFragmentManager.fragments.filterIsInstance<HistoryFragment>().firstOrNull()
            ?: HistoryFragment.createInstance(false)
        binding.viewPager.adapter = object: FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                // Positions other than 0 and 1 fall back to the home fragment.
                return when (position) {
                    0 -> {
                        homeFragment
                    }
                    1 -> {
                        historyFragment
                    }
                    else -> homeFragment
                }
            }

            override fun getItemCount(): Int {
                return 2
            }
        }
        binding.viewPager.isUserInputEnabled = true
        // Keeps one page on each side of the current one alive, so with two pages both stay
        // created.
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // Each selection moves the menu highlight and tells every fragment whether it is
                // now the visible page.
                binding.bottomMenu.currentIndex = position
                binding.bottomMenu.updateUI()
                homeFragment.onPageSelected(position == 0)
                historyFragment.onPageSelected(position == 1)
            }
        })
        initListener()
        binding.viewPager.setCurrentItem(0, false)

        onBackPressedDispatcher.addCallback(this, object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // 再按一次，退出应用
                if (backButtonCount >= 1) {
                    backPressedJob?.cancel()
                    App.exitUM()
                    finish()
                } else {
                    Toast.makeText(this@MainActivity,
                        R.string.press_back_key_again_exit_app, Toast.LENGTH_SHORT).show()
                    // 计数加一
                    backButtonCount++
                    backPressedJob = lifecycleScope.launchOnUiPosted {
                        // After 2000 ms the count returns to 0, ending the window in which a
                        // second press exits.
                        delay(2000)
                        backButtonCount = 0
                    }
                }
            }
        })

        checkUpdate()
    }

    override fun onEdited(edited: Boolean) {
        // The menu's visibility follows showIf with !edited, and swiping stops while edited is
        // true, so pages cannot change under an edit in progress.
        binding.bottomMenu.showIf { !edited }
        binding.viewPager.isUserInputEnabled = !edited
    }

    override fun initViewBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }
}
