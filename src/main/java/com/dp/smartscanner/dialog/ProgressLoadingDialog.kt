/*
 * A small loading dialog: create builds it centered and lightly dimmed, cancellable by Back but
 * not by outside taps, and showWithText sets its message before showing it.
 */
package com.dp.smartscanner.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.Gravity
import android.widget.TextView
import com.dp.smartscanner.R

class ProgressLoadingDialog private constructor(context: Context, themeResId: Int) :
    Dialog(context, themeResId) {
    companion object {
        /**
         * Each create replaces this with the newest dialog, so callers keep the instance create
         * returns.
         */
        private lateinit var mDialog: ProgressLoadingDialog
        private var animDrawable: AnimationDrawable? = null
        fun create(context: Context): ProgressLoadingDialog {
            mDialog = ProgressLoadingDialog(context, R.style.LightProgressDialog)
            mDialog.setContentView(R.layout.progress_dialog)
            mDialog.setCancelable(true)
            mDialog.setCanceledOnTouchOutside(false)
            mDialog.window!!.attributes.gravity = Gravity.CENTER
            val lp = mDialog.window!!.attributes
            lp.dimAmount = 0.2f
            // Writing the attributes back makes the window apply the changed gravity and dim.
            mDialog.window!!.attributes = lp
            return mDialog
        }
    }

    fun showLoading() {
        show()
    }

    /**
     * Shows the dialog with text under the icon. A color of -1 keeps the layout's text color.
     */
    fun showWithText(text: String, color: Int = -1) {
        // The progress_dialog layout must contain tv_message, or this throws.
        val tvMessage = findViewById<TextView>(R.id.tv_message)!!
        tvMessage.text = text
        if (color != -1) {
            tvMessage.setTextColor(color)
        }
        show()
    }

    fun hideLoading() {
        dismiss()
    }
}
