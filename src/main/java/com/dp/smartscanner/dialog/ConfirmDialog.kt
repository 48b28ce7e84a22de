/*
 * Asks a yes/no question, reports the answer through onConfirm and then dismisses itself. The
 * title and hint are string resource ids that show applies on every call. Callers therefore set
 * them between construction and show, as the two companion helpers do for the exit and delete
 * prompts.
 */
package com.dp.smartscanner.dialog

import android.content.Context
import com.dp.smartscanner.R
import com.dp.smartscanner.databinding.DialogConfirmExitBinding

class ConfirmDialog(context: Context) : BaseDialog(context) {

    /**
     * Inflated during property initialization, which runs after BaseDialog's init, so the window
     * is already configured by then.
     */
    private val binding = DialogConfirmExitBinding.inflate(layoutInflater)

    var onConfirm: ((Boolean) -> Unit)? = null

    var dialogTitle = R.string.camera_exit_title
    var hint = R.string.camera_exit_hint

    init {
        binding.flCancel.setOnClickListener {
            // onConfirm may be null, in which case both buttons just dismiss the dialog.
            onConfirm?.invoke(false)
            dismiss()
        }
        binding.flOk.setOnClickListener {
            onConfirm?.invoke(true)
            dismiss()
        }
        setContentView(binding.root)
        setNormal()
    }


    override fun show() {
        // Applied here rather than in init so that values assigned after construction are the ones
        // displayed.
        binding.tvTitle.setText(dialogTitle)
        binding.tvHint.setText(hint)

        super.show()
    }

    companion object {
        fun showExit(context: Context, onConfirm: ((Boolean) -> Unit)? = null) {
            ConfirmDialog(context).apply {
                this.onConfirm = onConfirm
                dialogTitle = R.string.camera_exit_title
                hint = R.string.camera_exit_hint
            }.show()
        }

        fun showDelete(context: Context, onConfirm: ((Boolean) -> Unit)? = null) {
            ConfirmDialog(context).apply {
                this.onConfirm = onConfirm
                dialogTitle = R.string.camera_delete_title
                hint = R.string.camera_delete_hint
            }.show()
        }
    }

}
