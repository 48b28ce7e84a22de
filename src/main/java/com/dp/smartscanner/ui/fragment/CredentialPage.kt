package com.dp.smartscanner.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.Toast

import com.dp.smartscanner.model.Page
import com.dp.smartscanner.model.TargetedEditAction

class CredentialPage : AbstractPage() {


    override suspend fun onUpdatePage(page: Page) {

        val bitmap = loadAndLayoutCredentialPage(currentPage, viewModel, requireContext())

        showBitmap(bitmap)
    }

    override fun onEditAction(action: TargetedEditAction) {
        Toast.makeText(requireContext(), action.toString(), Toast.LENGTH_SHORT).show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clearing the background lets whatever is behind the page show through.
        view.background = null
    }

    companion object {
        fun newInstance(page: Int): CredentialPage {
            val fragment = CredentialPage()
            // The index is kept in the arguments Bundle, which the system restores when it
            // recreates the fragment.
            val args = Bundle()
            args.putInt("PAGE_INDEX", page)
            fragment.arguments = args
            return fragment
        }
    }
}
