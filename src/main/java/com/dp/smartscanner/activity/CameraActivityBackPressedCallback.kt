/*
 * Handles back presses on the camera screen: with pages collected it asks for confirmation before
 * finishing, otherwise it finishes only once the guide dialog has been shown.
 */
package com.dp.smartscanner.activity

import androidx.activity.OnBackPressedCallback
import com.dp.smartscanner.dialog.ConfirmDialog

/**
 * Starts disabled, so it intercepts back presses only after something sets isEnabled.
 */
class CameraActivityBackPressedCallback(private val activity: CameraActivity) : OnBackPressedCallback(false) {
    override fun handleOnBackPressed() {

        if (activity.viewModel.documents.value?.isNotEmpty() == true) {
            ConfirmDialog.showExit(activity) { confirm -> confirmExit(activity, confirm) }
        } else if (activity.viewModel.guideDialogShownState.value == true) {
            activity.finish()
        }

    }

    companion object {
        private fun confirmExit(
            self: CameraActivity,
            confirm: Boolean,
        ) {
            if (confirm) {
                self.finish()
            }
        }
    }
}
