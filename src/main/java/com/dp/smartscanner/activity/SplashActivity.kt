/*
 * A launch screen that routes on a stored privacy-consent flag. If the flag is set, it opens
 * NewMainActivity after 400 ms; otherwise it shows a consent dialog. Agreeing stores the flag,
 * runs App.initThirdParty and opens the main screen with no delay, while refusing closes this
 * screen.
 */
package com.dp.smartscanner.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay

import com.dp.smartscanner.R
import com.dp.smartscanner.app.App
import com.dp.smartscanner.app.BaseActivity
import com.dp.smartscanner.databinding.ActivitySplashBinding
import com.dp.smartscanner.dialog.NormalDialog
import com.dp.smartscanner.utils.SpUtil
import com.dp.smartscanner.utils.extensions.launchOnUiPosted

@SuppressLint(value = ["CustomSplashScreen"])
class SplashActivity : BaseActivity<ActivitySplashBinding>() {
    override fun initViewBinding(): ActivitySplashBinding {
        val view = layoutInflater.inflate(R.layout.activity_splash, null, false)
        if (view == null) {
            throw NullPointerException("rootView")
        }
        // Builds the binding directly from the root, with no child-view checks, unlike the other
        // screens.
        return ActivitySplashBinding(view as ConstraintLayout)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarStyleAndFullScreen(true, true)
        // The system UI changes are best effort: any exception is only printed, and the consent
        // check below still runs.
        try {
            val dec = window.decorView
            // Hides the navigation bar and lets the layout extend behind the status and navigation
            // bars; the immersive flag keeps the bars hidden until the user swipes them back.
            dec.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_IMMERSIVE)
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val isAgreePrivacy = SpUtil.getBoolean(this, "agree_privacy")
        if (isAgreePrivacy) {
            startMainActivityDelay()
        } else {
            showPrivacyDialog()
        }
    }

    private fun showPrivacyDialog() {
        val normalDialog = NormalDialog(this, false)
        normalDialog.setTitle(R.string.privacy_title)
        normalDialog.setPrivacyMessage()
        // The flag is saved first so later launches skip the dialog; third-party setup runs only
        // after the user has agreed.
        normalDialog.setRight(R.string.privacy_agree) {
            SpUtil.putBoolean(this, "agree_privacy", true)
            App.initThirdParty()
            startMainActivityDelay(0L)
        }
        normalDialog.setLeft(R.string.privacy_refuse) {
            finish()
        }
        normalDialog.show()
    }

    private fun startMainActivityDelay(delayTime: Long = 400) {
        // The job runs in lifecycleScope, so it is cancelled if this activity is destroyed during
        // the delay and no main screen is started.
        lifecycleScope.launchOnUiPosted {
            delay(delayTime)
            startMainActivity()
        }
    }

    fun startMainActivity() {
        startActivity(Intent(this@SplashActivity, NewMainActivity::class.java))
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        // Finishing the splash screen takes it off the back stack, so pressing back in
        // NewMainActivity does not return here.
        finish()
    }
}
