/*
 * Asks the user to confirm logging out, with a different message for VIP users. The private
 * constructor forces callers through the companion show(), which builds the dialog and displays it
 * at once. Init runs in a fixed order: it inflates and sets the content, sizes the window, sets
 * the message, then wires the clicks. The later steps read the lateinit `binding`, so
 * initializeBinding must come first. Only the logout button calls onConfirm; close, cancel, back
 * and an outside touch just dismiss.
 */
package com.dp.smartscanner.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.dp.smartscanner.R
import com.dp.smartscanner.databinding.DialogLogoutConfirmationBinding
import com.dp.smartscanner.weight.touch.ScalePressTextView

class LogoutConfirmationDialog private constructor(
    private val context: Context,
    private val isVip: Boolean,
    private val onConfirm: () -> Unit
) : Dialog(context, R.style.dialog_style) {
    /**
     * Assigned once in initializeBinding during init; reading it before that throws.
     */
    private lateinit var binding: DialogLogoutConfirmationBinding

    init {
        initializeBinding()
        setupDialog()
        setupContent()
        setupListeners()
    }

    private fun initializeBinding() {
        val inflater = LayoutInflater.from(context)
        // The layout is inflated with no parent, so the window sizing in setupDialog decides the
        // dialog's size.
        val root = inflater.inflate(R.layout.dialog_logout_confirmation, null, false)
        
        // Each lookup throws a NullPointerException naming the resource if the view is absent from
        // the layout, which fails construction early.
        val btnCancel = ViewBindings.findChildViewById<ScalePressTextView>(root, R.id.btn_cancel)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.btn_cancel)))
            
        val btnLogout = ViewBindings.findChildViewById<ScalePressTextView>(root, R.id.btn_logout)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.btn_logout)))
            
        val ivClose = ViewBindings.findChildViewById<ImageView>(root, R.id.iv_close)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.iv_close)))
            
        val tvMessage = ViewBindings.findChildViewById<TextView>(root, R.id.tv_message)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.tv_message)))

        // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
        binding = DialogLogoutConfirmationBinding(
            root as LinearLayout,
            ivClose,
            tvMessage,
            btnCancel,
            btnLogout
        )
        setContentView(binding.root)
    }

    private fun setupDialog() {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        
        // If the dialog has no window, sizing is skipped and the defaults stay.
        window?.let {
            val params = it.attributes
            // The width is 85% of the screen width, e.g. 1080 px wide → 918 px.
            params.width = (context.resources.displayMetrics.widthPixels * 0.85).toInt()
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.CENTER
            it.attributes = params
        }
    }

    private fun setupContent() {
        val messageResId = if (isVip) R.string.logout_message_vip else R.string.logout_message
        binding.tvMessage.setText(messageResId)
    }

    private fun setupListeners() {
        binding.ivClose.setOnClickListener { dismiss() }
        binding.btnCancel.setOnClickListener { dismiss() }
        // onConfirm runs before dismiss, so if it throws the dialog stays open.
        binding.btnLogout.setOnClickListener { onConfirm(); dismiss() }
    }

    companion object {
        /**
         * Returns the shown instance so the caller can keep it and dismiss it later.
         */
        fun show(context: Context, isVip: Boolean, onConfirm: () -> Unit): LogoutConfirmationDialog {
            return LogoutConfirmationDialog(context, isVip, onConfirm).apply {
                show()
            }
        }
    }
}
