package com.dp.smartscanner.ui.fragment

import android.os.Bundle
import android.widget.Toast
import com.dp.smartscanner.R
import com.dp.smartscanner.model.EditAction
import com.dp.smartscanner.model.EditHistoryItem
import com.dp.smartscanner.model.OperationType
import com.dp.smartscanner.model.Page
import com.dp.smartscanner.model.TargetedEditAction
import com.dp.smartscanner.utils.extensions.copyToClipboard

/**
 * Page of a table scan. It shows the text form of the recognised table; the Excel file stays in
 * the page history for export.
 */
class TablePage : AbstractPage() {

    override fun onEditAction(action: TargetedEditAction) {
        // Only Copy is handled. Every other action is ignored.
        when (action.action) {
            EditAction.Copy -> {
                requireContext().copyToClipboard("Table", binding.etText.text.toString())
                Toast.makeText(
                    requireContext(),
                    R.string.copy_success,
                    Toast.LENGTH_SHORT
                ).show()
            }

            else -> {}
        }
    }

    /**
     * Requests a new table result when none exists or it came from an older manual image. The
     * error text is shown unless the entry then matches the latest manual image.
     */
    override suspend fun onUpdatePage(page: Page) {
        val history = tableHistory
        val lastManual = page.lastImageManualResource()
        if (history == null || history.fromResource != lastManual)
            viewModel.requireOperatorImage(currentPage, lastManual, OperationType.TABLE)
        val table = tableHistory
        if (table == null || table.fromResource != lastManual)
            showText(getString(R.string.network_error))
        else
            // The table entry keeps its text form as the manual edit, so currentText returns it.
            showText(table.currentText())
    }

    val tableHistory: EditHistoryItem?
        get() = currentPage.findHistoryByOperation(OperationType.TABLE)

    companion object {

        fun newInstance(page: Int) = TablePage().apply {
            arguments = Bundle().apply {
                putInt("PAGE_INDEX", page)
            }
        }
    }
}
