package com.dp.smartscanner.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.dp.smartscanner.R
import com.dp.smartscanner.databinding.DialogRenameBinding

/**
 * Asks for a new name, starting from the current one. OK hands the trimmed name to onRenamed and
 * closes the dialog; an empty name is refused with a toast and the dialog stays open. Cancel
 * closes it without a call.
 */
class RenameDialog(
    context: Context,
    name: String,
    private val onRenamed: (String) -> Unit
) : BaseDialog(context) {

    private val binding = DialogRenameBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        setNormal()
        binding.editContent.setText(name)
        binding.editContent.setSelection(name.length)
        binding.flCancel.setOnClickListener { onCancelClick(this, it) }
        binding.flOk.setOnClickListener { onConfirmClick(this, it) }
        // The keyboard opens with the dialog, so the name can be typed at once.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        setOnShowListener {
            binding.editContent.requestFocus()
            binding.editContent.post {
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(binding.editContent, 0)
            }
        }
    }

    companion object {
        /**
         * Builds and shows the dialog. onRenamed gets the new name only when OK is pressed with a
         * non-empty name.
         */
        fun show(context: Context, name: String, onRenamed: (String) -> Unit): RenameDialog {
            return RenameDialog(context, name, onRenamed).apply { show() }
        }

        @JvmStatic
        fun onCancelClick(dialog: RenameDialog, view: View) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onConfirmClick(dialog: RenameDialog, view: View) {
            val newName = dialog.binding.editContent.text?.toString()?.trim().orEmpty()
            if (newName.isEmpty()) {
                Toast.makeText(dialog.context, R.string.rename_failed, Toast.LENGTH_SHORT).show()
                return
            }
            dialog.dismiss()
            dialog.onRenamed(newName)
        }
    }
}
