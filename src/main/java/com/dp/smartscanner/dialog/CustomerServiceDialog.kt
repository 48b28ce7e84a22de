/*
 * Shows a centered, cancelable dialog that can copy a phone number string resource to the
 * clipboard. The private constructor means it is only created through the companion show, which
 * builds it, shows it and returns it. init sets the content, sizes the window and wires the
 * buttons. Close and cancel only dismiss, while copy writes the clipboard, shows a toast and then
 * dismisses.
 */
package com.dp.smartscanner.dialog

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import com.dp.smartscanner.R
import com.dp.smartscanner.databinding.DialogCustomerServiceBinding

class CustomerServiceDialog private constructor(private val context: Context) : Dialog(context, R.style.dialog_style) {

    private val binding = DialogCustomerServiceBinding.inflate(LayoutInflater.from(context))

    companion object {
        // The dialog is returned so the caller can dismiss it later.
        fun show(context: Context): CustomerServiceDialog {
            val dialog = CustomerServiceDialog(context)
            dialog.show()
            return dialog
        }
    }

    init {
        setContentView(binding.root)
        setupDialog()
        setupListeners()
    }

    private fun setupDialog() {
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        // If there is no window, the sizing is skipped and the style's defaults apply.
        window?.let { window ->
            window.attributes.apply {
                // The width is 85% of the screen width: a 1080 px wide display gives 918 px.
                width = (context.resources.displayMetrics.widthPixels * 0.85).toInt()
                height = LinearLayout.LayoutParams.WRAP_CONTENT
                gravity = android.view.Gravity.CENTER
                // The edited attributes are assigned back so the window applies them.
                window.attributes = this
            }
        }
    }

    private fun setupListeners() {
        binding.ivClose.setOnClickListener(::onCloseClick)

        binding.btnCancel.setOnClickListener(::onCancelClick)

        binding.btnCopy.setOnClickListener(::onCopyClick)
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onCopyClick(view: View) {
        copyPhoneToClipboard()
        // The toast is built from the context, not the dialog, so dismissing here does not cut it
        // short.
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }


    private fun copyPhoneToClipboard() {
        val phoneNumber = context.getString(R.string.dp_office_phone)
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip is plain text labeled "phone", holding the resource's text.
        val clip = ClipData.newPlainText("phone", phoneNumber)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(context, context.getString(R.string.dp_copy_phone), Toast.LENGTH_SHORT).show()
    }
}
