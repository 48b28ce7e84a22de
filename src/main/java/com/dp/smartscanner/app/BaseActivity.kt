package com.dp.smartscanner.app

import android.graphics.Color
import android.os.Bundle
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.viewbinding.ViewBinding
import com.dp.smartscanner.R
import com.dp.smartscanner.dialog.PermissionExpDialog
import com.dp.smartscanner.dialog.ProgressLoadingDialog

/**
 * Base for the app's view-binding screens. onCreate inflates the binding and sets it as the
 * content view, so binding can be used right after super.onCreate.
 */
abstract class BaseActivity<VB : ViewBinding> : com.dp.smartscanner.detect.BaseActivity() {

    lateinit var binding: VB

    /**
     * Built on first showLoading, so screens that never load create no dialog.
     */
    private val loadingDialog: ProgressLoadingDialog by lazy { ProgressLoadingDialog.create(this) }

    private val mPermissionExpDialog: PermissionExpDialog by lazy { PermissionExpDialog(this) }

    /**
     * False once the activity is finishing or destroyed; dialogs are not shown then.
     */
    val isValidActivity: Boolean
        get() = !isFinishing && !isDestroyed

    abstract fun initViewBinding(): VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = initViewBinding()
        setContentView(binding.root)
    }

    /**
     * The status bar becomes transparent and content is drawn behind it. statusDark gives dark
     * status bar icons. fullScreen also draws content behind a transparent navigation bar, so the
     * screen must pad itself for the system bar insets.
     */
    fun setStatusBarStyleAndFullScreen(statusDark: Boolean, fullScreen: Boolean = false) {
        if (!fullScreen) {
            setStatusBarStyleAndFullScreen(statusDark)
            return
        }
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        WindowCompat.setDecorFitsSystemWindows(window, false)
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = statusDark
    }

    /**
     * Shows the shared loading dialog with text. A color of -1 keeps the dialog's text color.
     */
    open fun showLoading(text: String = getString(R.string.loading), color: Int = -1) {
        if (isValidActivity) {
            loadingDialog.showWithText(text, color)
        }
    }

    open fun hideLoading() {
        if (!isDestroyed) {
            loadingDialog.hideLoading()
        }
    }

    /**
     * The one permission explanation dialog of this screen.
     */
    fun getPermissionExpDialog(): PermissionExpDialog = mPermissionExpDialog
}
