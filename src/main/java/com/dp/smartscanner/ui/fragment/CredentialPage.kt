/*
 * Renders credential pages by composing every inner page's latest image onto one A4 print layout.
 * onUpdatePage calls loadAndLayoutCredentialPage and shows the bitmap it returns. Edit actions
 * only show a toast with the action text.
 */
package com.dp.smartscanner.ui.fragment

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.Toast

import com.dp.smartscanner.model.OperationType
import com.dp.smartscanner.model.Page
import com.dp.smartscanner.model.TargetedEditAction
import com.dp.smartscanner.model.TypedResource
import com.dp.smartscanner.module.pdf.CredentialsWriter
import com.dp.smartscanner.module.pdf.PaperSize
import com.dp.smartscanner.vm.DocumentEditeViewModel
import com.dp.smartscanner.weight.MaskType

class CredentialPage : AbstractPage() {


    override suspend fun onUpdatePage(page: Page) {

        // The layout is built from currentPage, not from the page parameter.
        val bitmap = loadAndLayoutCredentialPage(currentPage, viewModel, requireContext())

        showBitmap(bitmap)
    }

    override fun onEditAction(action: TargetedEditAction) {
        Toast.makeText(requireContext(), action.toString(), Toast.LENGTH_SHORT).show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.background = null
    }

    companion object {
        fun newInstance(page: Int): CredentialPage {
            val fragment = CredentialPage()
            val args = Bundle()
            // The page index is stored under the "PAGE_INDEX" argument key.
            args.putInt("PAGE_INDEX", page)
            fragment.arguments = args
            return fragment
        }
    }
}

/**
 * Produces one A4 bitmap for a multi-image credential page, using the page's layoutType and a
 * single mask type for all images.
 */
suspend fun loadAndLayoutCredentialPage(
    currentPage: Page,
    viewModel: DocumentEditeViewModel,
    context: Context
): Bitmap {

    // Make sure every inner page has been cropped as a credential
    currentPage.innerPage.forEach { model ->
        model.findHistoryByOperation(OperationType.CROP_CREDENTIAL)?.let {
            // Inner pages that already have a CROP_CREDENTIAL entry are skipped; the others get
            // that operation requested on their last manual image.
            return@forEach
        } ?: viewModel.requireOperatorImage(
            currentPage, model.lastImageManualResource(), OperationType.CROP_CREDENTIAL
        )
    }

    val lastBitmap = mutableListOf<Bitmap>()
    // ID_CARD_COMMON is used unless some inner page has a positive maskType; the last such page
    // wins.
    var maskType = MaskType.ID_CARD_COMMON
    currentPage.innerPage.map {
        val resource = it.originalUri
        if (resource is TypedResource.Image && resource.maskType > 0) {
            val type = resource.maskType
            // maskType is an ordinal index into the entries, so a value of 2 selects the third
            // entry.
            maskType = MaskType.entries[type]
        }
        it.historyStack.lastOrNull()
    }.fold(lastBitmap) { list, history ->
        // Pages without a loadable image get a blank placeholder bitmap
        history?.let {
            // A 200×200 ALPHA_8 placeholder is used when there is no history or loading fails, so
            // the list stays one bitmap per inner page, in order.
            list.add(
                viewModel.loadBitmap(context, it.handledResource, null)
                    ?: Bitmap.createBitmap(200, 200, Bitmap.Config.ALPHA_8)
            )
        } ?: list.add(Bitmap.createBitmap(200, 200, Bitmap.Config.ALPHA_8))
        list
    }

    return CredentialsWriter.renderPrintBitmap(
        PaperSize.A4, currentPage.layoutType, maskType, lastBitmap
    )
}
