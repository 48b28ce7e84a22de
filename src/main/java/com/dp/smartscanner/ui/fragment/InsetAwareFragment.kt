/*
 * Base fragment that pads its root view for the system bars and runs suspend work behind a loading
 * dialog. Once the view is created, each inset pass sets the root view's top and bottom padding to
 * the system bar insets. Left and right padding are kept as they are. The dialog is built from the
 * host activity on first use.
 */
package com.dp.smartscanner.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.dp.smartscanner.dialog.ProgressLoadingDialog
import kotlinx.coroutines.launch

open class InsetAwareFragment : Fragment(), OnPageSelected {

    /**
     * Lazy, so the host activity is only required when the dialog is first used, not when the
     * fragment is constructed.
     */
    val loadingDialog: ProgressLoadingDialog by lazy(::createLoadingView)

    override fun onPageSelected(selected: Boolean) {
        // Let fragment respond to page selected
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(view, ::onApplyWindowInsets)
    }

    fun loadWithLoadingView(block: suspend () -> Unit) {
        // Runs in lifecycleScope, so the block is cancelled with the fragment's lifecycle. The
        // finally step dismisses the dialog whether the block returns, throws or is cancelled.
        lifecycleScope.launch {
            loadingDialog.show()
            try {
                block()
            } finally {
                loadingDialog.dismiss()
            }
        }
    }

    private fun createLoadingView() = createLoadingDialog(this)

    companion object {

        private fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            val bars = insets.getInsets(
                WindowInsetsCompat.Type.systemBars()
            )
            v.setPadding(
                v.paddingLeft,
                bars.top,
                v.paddingRight,
                bars.bottom
            )
            // The insets are returned unchanged rather than consumed.
            return insets
        }

        private fun createLoadingDialog(fragment: InsetAwareFragment) =
            ProgressLoadingDialog.create(fragment.requireActivity())
    }
}
