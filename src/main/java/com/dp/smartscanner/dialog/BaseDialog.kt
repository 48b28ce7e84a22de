/*
 * Supplies the shared window setup and layout presets for the app's dialogs. The init block runs
 * before any subclass initializer, so the no-title feature and the transparent background are in
 * place before subclasses call setContentView. Each preset reads the window attributes, changes
 * width, height or gravity, and writes them back. The decor view padding sets the margin around
 * the content. show and dismiss are wrapped with checks on the activity's state.
 */
package com.dp.smartscanner.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import android.view.WindowManager
import com.dp.smartscanner.R
import com.dp.smartscanner.utils.ScreenUtil

open class BaseDialog(context: Context) : Dialog(context) {

    private var windowLayoutParams: WindowManager.LayoutParams? = null

    init {
        initView()
    }

    private fun initView() {
        // requestWindowFeature must be called before any content is set, which is why it runs in
        // the base initializer.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window!!.setBackgroundDrawableResource(R.color.transparent)
        val layoutParams = window!!.attributes
        windowLayoutParams = layoutParams
        layoutParams!!.alpha = 1f
        window!!.attributes = windowLayoutParams
        windowLayoutParams?.run {
            this.height = MATCH_PARENT
            this.gravity = Gravity.CENTER
        }
    }

    override fun dismiss() {
        // Returns early when the context is an Activity that is destroyed or finishing. Otherwise
        // it dismisses only while showing, so extra calls do nothing.
        if (context is Activity) {
            val activity = context as Activity
            if (activity.isDestroyed || activity.isFinishing)
                return
        }
        if (isShowing) {
            super.dismiss()
        }
    }

    open fun setFullScreen() {
        window!!.decorView.setPadding(0, 0, 0, 0)
        window!!.run {
            val attr = this.attributes
            attr.width = MATCH_PARENT
            attr.height = MATCH_PARENT
            this.attributes = attr
        }
    }

    fun setFullScreenWidthWithBottom() {
        window!!.decorView.setPadding(0, 0, 0, 0)
        window!!.run {
            val attr = this.attributes
            attr.width = MATCH_PARENT
            attr.height = WRAP_CONTENT
            attr.gravity = Gravity.BOTTOM
            this.attributes = attr
        }
    }

    fun setNormal() {
        // Leaves a dp_30 inset on all four sides of a full-width, content-height window.
        val padding = ScreenUtil.getDimensionInt(R.dimen.dp_30)
        window!!.decorView.setPadding(padding, padding, padding, padding)
        window!!.run {
            val attr = this.attributes
            attr.width = MATCH_PARENT
            attr.height = WRAP_CONTENT
            this.attributes = attr
        }
    }

    open fun setProExitDialog() {
        // Pads only the bottom, by dp_70, and leaves gravity untouched.
        val padding = ScreenUtil.getDimensionInt(R.dimen.dp_70)
        window!!.decorView.setPadding(0, 0, 0, padding)
        window!!.run {
            val attr = this.attributes
            attr.width = MATCH_PARENT
            attr.height = WRAP_CONTENT
            this.attributes = attr
        }
    }

    override fun show() {
        // Showing over a destroyed or finishing activity can throw, so the call is skipped in that
        // case.
        if (context is Activity) {
            val activity = context as Activity
            if (activity.isDestroyed || activity.isFinishing)
                return
        }
        super.show()
    }
}
