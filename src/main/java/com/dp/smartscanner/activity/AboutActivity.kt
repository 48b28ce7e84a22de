/*
 * A full-screen info page: the base class inflates the binding before this onCreate continues, the
 * insets listener then keeps content clear of the system bars, three rows hand off to a web page
 * or the customer-service dialog, and the version line is filled once from the package manager.
 */
package com.dp.smartscanner.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.dp.smartscanner.R
import com.dp.smartscanner.app.BaseActivity
import com.dp.smartscanner.databinding.ActivityAboutBinding
import com.dp.smartscanner.dialog.CustomerServiceDialog

/**
 * About page, opened from Settings: the app's version, and rows for the privacy policy, the user
 * agreement and customer service, the same targets as in Settings.
 */
class AboutActivity : BaseActivity<ActivityAboutBinding>() {

    override fun initViewBinding(): ActivityAboutBinding = ActivityAboutBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarStyleAndFullScreen(statusDark = true, fullScreen = true)
        // The top inset sizes the vStatusBar spacer and the bottom inset becomes the root's bottom
        // padding; for example top 80 px and bottom 40 px give an 80 px spacer and 40 px of
        // padding, with the other paddings kept. requestLayout is needed because editing
        // layoutParams alone does not re-measure, and the insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, insets.bottom)
            binding.vStatusBar.layoutParams.height = insets.top
            binding.vStatusBar.requestLayout()
            windowInsets
        }
        binding.flBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.llPrivacy.setOnClickListener {
            WebViewActivity.startWebViewActivity(
                this,
                "https://www.vendor.example/scanexpert/privacy_policy_cn.html",
                getString(R.string.privacy_policy),
            )
        }
        binding.llUserAgreement.setOnClickListener {
            WebViewActivity.startWebViewActivity(
                this,
                "https://www.vendor.example/scanexpert/user_terms_cn.html",
                getString(R.string.user_agreement),
            )
        }
        binding.llKf.setOnClickListener { CustomerServiceDialog.show(this) }
        // versionName is null when the manifest sets none; the page then shows an empty version.
        val versionName = packageManager.getPackageInfo(packageName, 0).versionName.orEmpty()
        binding.tvVersion.text = getString(R.string.version_format, versionName)
    }

    companion object {
        /**
         * Takes an Activity, so the plain intent needs no new-task flag.
         */
        fun startAboutActivity(context: Activity) {
            context.startActivity(Intent(context, AboutActivity::class.java))
        }
    }
}
