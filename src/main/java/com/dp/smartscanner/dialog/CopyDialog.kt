/*
 * Lets the user choose between copying all the text or only the current page. It reports true or
 * false through onCopyClick and dismisses after either choice. The close button dismisses without
 * any callback. Once the dialog is attached, it focuses the edit field and raises the soft
 * keyboard.
 */
package com.dp.smartscanner.dialog

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.dp.smartscanner.databinding.DialogCopyBinding

class CopyDialog(context: Context) : BaseDialog(context) {

    private val binding = DialogCopyBinding.inflate(layoutInflater)

    var onCopyClick: ((Boolean) -> Unit)? = null

    init {
        binding.flClose.setOnClickListener {
            dismiss()
        }
        setContentView(binding.root)
        binding.llCopyAll.setOnClickListener {
            onCopyClick?.invoke(true)
            dismiss()
        }
        binding.llCopyPage.setOnClickListener {
            onCopyClick?.invoke(false)
            dismiss()
        }
        // Full width, content height, pinned to the bottom of the screen.
        setFullScreenWidthWithBottom()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Delay so the window is ready before the soft keyboard is requested
        binding.editContent.postDelayed({
            binding.editContent.requestFocus()
            val imm =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.editContent, 0)
        }, 100)
    }

    companion object {
        fun show(context: Context, onNameChanged: ((Boolean) -> Unit)? = null) {
            CopyDialog(context).apply {
                // The helper's onNameChanged argument becomes the copy callback, so it receives
                // true for all and false for the current page.
                this.onCopyClick = onNameChanged
            }.show()
        }
    }

}
