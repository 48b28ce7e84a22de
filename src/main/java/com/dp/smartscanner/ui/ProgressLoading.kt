package com.dp.smartscanner.ui

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.Gravity
import com.dp.smartscanner.R

class ProgressLoading private constructor(context: Context, themeResId: Int) :
    Dialog(context, themeResId) {
    companion object {
        private lateinit var mDialog: ProgressLoading
        private var animDrawable: AnimationDrawable? = null
        /**
         * Each call builds a new dialog and replaces the shared reference.
         */
        fun create(context: Context): ProgressLoading {
            mDialog = ProgressLoading(context, R.style.LightProgressDialog)
            mDialog.setContentView(R.layout.progress_dialog)
            // The dialog can be dismissed with back, but not by touching outside it.
            mDialog.setCancelable(true)
            mDialog.setCanceledOnTouchOutside(false)
            mDialog.window!!.attributes.gravity = Gravity.CENTER
            val lp = mDialog.window!!.attributes
            lp.dimAmount = 0.2f
            mDialog.window!!.attributes = lp
            return mDialog
        }
    }

    fun showLoading() {
        show()
    }


    fun hideLoading() {
        dismiss()
    }
}
