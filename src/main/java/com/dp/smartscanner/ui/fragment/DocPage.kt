/*
 * Shows the document-enhanced image for one page. onUpdatePage asks the view model for a
 * DOC_ENHANCE result when none exists or it was made from a different resource than the page's
 * last manual image. It then reloads that result at the image view's size. If no result is found
 * or it fails to load, it shows an error toast.
 */
package com.dp.smartscanner.ui.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.util.SizeF
import android.widget.Toast
import com.dp.smartscanner.R
import com.dp.smartscanner.model.EditHistoryItem
import com.dp.smartscanner.model.OperationType
import com.dp.smartscanner.model.Page
import com.dp.smartscanner.model.TargetedEditAction

open class DocPage : AbstractPage() {

    /**
     * Edit actions are only echoed as a short toast of the action's text.
     */
    override fun onEditAction(action: TargetedEditAction) =
        Toast.makeText(requireContext(), action.toString(), Toast.LENGTH_SHORT).show()

    override suspend fun onUpdatePage(page: Page) {
        val history = currentEnhance
        val lastManual = page.lastImageManualResource()
        // The request runs only when the enhance result is missing or stale, meaning it came from
        // another resource than the current last manual image.
        if (history == null || history.fromResource != lastManual)
            viewModel.requireOperatorImage(currentPage, lastManual, OperationType.DOC_ENHANCE)
        // The getter looks the history up again, so a result added by the request above is picked
        // up here.
        val enhance = currentEnhance
        if (enhance == null) {
            Toast.makeText(requireContext(), R.string.network_error, Toast.LENGTH_SHORT).show()
            return
        }
        val handledBmp = viewModel.loadBitmap(
            requireContext(),
            enhance.handledResource,
            SizeF(binding.ivImage.width.toFloat(), binding.ivImage.height.toFloat())
        )
        if (handledBmp != null)
            showBitmap(handledBmp)
        else {
            Toast.makeText(requireContext(), R.string.network_error, Toast.LENGTH_SHORT).show()
            // Falls back to the page's own bitmap, or to a blank 200x200 alpha-only bitmap if that
            // also loads as null.
            showBitmap(
                viewModel.loadPageBitmap(
                    requireContext(),
                    page,
                    SizeF(binding.ivImage.width.toFloat(), binding.ivImage.height.toFloat())
                ) ?: Bitmap.createBitmap(200, 200, Bitmap.Config.ALPHA_8)
            )
        }
    }

    val currentEnhance: EditHistoryItem?
        get() = currentPage.findHistoryByOperation(OperationType.DOC_ENHANCE)

    companion object {

        // Stores the page index in the arguments under the PAGE_INDEX key.
        fun newInstance(page: Int) = DocPage().apply {
            arguments = Bundle().apply {
                putInt("PAGE_INDEX", page)
            }
        }
    }
}
