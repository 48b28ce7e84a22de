/*
 * Shows a full-screen dialog whose title and content are set by showTips. Back presses and outside
 * touches are disabled, so only code can close it by calling dismiss(). show() does nothing while
 * the activity is finishing or destroyed. dismiss() does nothing when the dialog is not showing
 * and reports failures instead of throwing.
 */
package com.dp.smartscanner.dialog

import android.app.Activity
import android.app.Dialog
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.dp.smartscanner.R
import com.dp.smartscanner.databinding.DialogPermissionExpBinding

class PermissionExpDialog(private val activity: Activity) : Dialog(activity, R.style.dialog_style) {
    private var binding: DialogPermissionExpBinding? = null
    private var dialogListener: DialogListener? = null

    init {
        initView()
        setupDialog()
    }

    private fun initView() {
        // Uses the Dialog's own layoutInflater with no parent; the window size set in setupDialog
        // decides the layout.
        val root = layoutInflater.inflate(R.layout.dialog_permission_exp, null, false)

        val tvContent = ViewBindings.findChildViewById<TextView>(root, R.id.tv_content)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.tv_content)))

        val tvTitle = ViewBindings.findChildViewById<TextView>(root, R.id.tvTitle)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.tvTitle)))

        val layout = root as ConstraintLayout
        binding = DialogPermissionExpBinding(layout, tvContent, tvTitle)
        setContentView(layout)
    }

    private fun isActivityValid(): Boolean {
        // Showing against a finishing or destroyed activity is avoided by checking
        // this first.
        return !activity.isFinishing && !activity.isDestroyed
    }

    private fun setupDialog() {
        // Runs after setContentView in init, so the dialog fills the screen in both directions.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    override fun dismiss() {
        // Skip dismissing when the dialog is not showing
        if (!isShowing) {
            return
        }
        try {
            // Any exception from the platform dismiss is printed rather than passed to the caller.
            super.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setListener(listener: DialogListener) {
        dialogListener = listener
    }

    override fun show() {
        if (isActivityValid()) {
            super.show()
        }
    }

    fun showTips(title: String, content: String) {
        // The texts are set even when show() then declines because the activity is no longer
        // valid.
        binding?.run {
            tvTitle.text = title
            tvContent.text = content
        }
        show()
    }

    interface DialogListener {
        fun onClick(type: Int)
    }
}
