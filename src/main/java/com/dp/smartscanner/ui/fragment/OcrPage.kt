/*
 * Shows and edits the OCR text of one page. onUpdatePage asks the view model for an OCR result
 * when none exists or it came from another resource than the page's last manual image. It then
 * shows that result's current text, or the network error string if the result is still missing or
 * stale. Each change in the text field is written back to the OCR history as a manual edit. The
 * Copy action puts the field's text on the clipboard.
 */
package com.dp.smartscanner.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import com.dp.smartscanner.R
import com.dp.smartscanner.model.EditAction
import com.dp.smartscanner.model.EditHistoryItem
import com.dp.smartscanner.model.OperationType
import com.dp.smartscanner.model.Page
import com.dp.smartscanner.model.TargetedEditAction
import com.dp.smartscanner.model.TypedResource
import com.dp.smartscanner.utils.extensions.copyToClipboard

class OcrPage : AbstractPage() {

    override fun onEditAction(action: TargetedEditAction) {
        // Only Copy is handled; every other action is ignored.
        when (action.action) {
            EditAction.Copy -> {
                requireContext().copyToClipboard("OCR", binding.etText.text.toString())
                Toast.makeText(
                    requireContext(),
                    R.string.copy_success,
                    Toast.LENGTH_SHORT
                ).show()
            }

            else -> {}
        }
    }

    override suspend fun onUpdatePage(page: Page) {
        val history = textHistory
        val lastManual = page.lastImageManualResource()
        if (history == null || history.fromResource != lastManual)
            viewModel.requireOperatorImage(currentPage, lastManual, OperationType.OCR)
        // Read again after the request, because the getter looks the history up afresh.
        val ocr = textHistory
        // Staleness is checked again here, so text from an older source resource is never shown.
        if (ocr == null || ocr.fromResource != lastManual)
            showText(getString(R.string.network_error))
        else
            showText(ocr.currentText())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.etText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
                Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
                Unit

            override fun afterTextChanged(s: Editable?) {
                // Every change replaces manualEditResource with the field's whole text. Nothing is
                // stored if the page has no OCR history.
                textHistory?.manualEditResource = TypedResource.Text(text = s.toString())
            }
        })
    }

    val textHistory: EditHistoryItem?
        get() = currentPage.findHistoryByOperation(OperationType.OCR)

    companion object {

        // Stores the page index in the arguments under the PAGE_INDEX key.
        fun newInstance(page: Int) = OcrPage().apply {
            arguments = Bundle().apply {
                putInt("PAGE_INDEX", page)
            }
        }
    }

}
