/*
 * Shows the history screen inside a fragment container, and other activities open it through the
 * static start helper. onCreate sets the status bar style, then adds a single HistoryFragment,
 * while initViewBinding supplies the layout binding to the base class.
 */
package com.dp.smartscanner.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.dp.smartscanner.R
import com.dp.smartscanner.app.BaseActivity
import com.dp.smartscanner.databinding.ActivityFragmentHolderBinding
import com.dp.smartscanner.home.fragment.HistoryFragment
import com.dp.smartscanner.vm.HistoryViewModel

class HistoryActivity : BaseActivity<ActivityFragmentHolderBinding>() {

    /**
     * Activity-scoped HistoryViewModel, created lazily on first access and kept across
     * configuration changes.
     */
    private val viewModel by viewModels<HistoryViewModel>()

    companion object {
        // Opens the screen with an explicit intent that carries no extras.
        fun start(context: Activity) {
            context.startActivity(Intent(context, HistoryActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStatusBarStyleAndFullScreen(statusDark = true, fullScreen = true)

        // The fragment is added only on a fresh start; a saved state restores the existing one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {
                add(R.id.fragment_container, HistoryFragment.createInstance())
                commit()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun initViewBinding(): ActivityFragmentHolderBinding {
        return ActivityFragmentHolderBinding.inflate(layoutInflater)
    }
}
