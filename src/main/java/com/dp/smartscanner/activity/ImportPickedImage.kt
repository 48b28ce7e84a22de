/*
 * Copies a picked image into a private cache .jpg on the IO dispatcher and adds that copy to the
 * view model, tagged with the mask view's current mask type as an index into MaskType.entries.
 */
package com.dp.smartscanner.activity

import android.net.Uri
import com.dp.smartscanner.model.TypedResource
import com.dp.smartscanner.utils.FileCacheManager
import com.dp.smartscanner.weight.MaskType
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CameraActivity.importPickedImage(sourceUri: Uri) {
    showLoading()
    val maskIndex = MaskType.entries.indexOf(binding.camera.maskView.maskType)
    val cacheFile = FileCacheManager.createPrivateCacheFile(".jpg")
    val copied = withContext(Dispatchers.IO) {
        // If the stream cannot be opened, nothing is added.
        contentResolver.openInputStream(sourceUri)?.use { inputStream ->
            FileOutputStream(cacheFile).use { outputStream ->
                inputStream.copyTo(outputStream)
            }
        } != null
    }

    // Loading is hidden before the early return, so the indicator closes whether or not the copy
    // happened.
    hideLoading()
    if (!copied) return
    viewModel.addUri(
        TypedResource.Image(
            Uri.fromFile(cacheFile),
            maskType = maskIndex,
        )
    )
}
