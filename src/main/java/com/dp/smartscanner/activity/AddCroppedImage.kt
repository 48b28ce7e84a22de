/*
 * Turns a captured photo into a list entry: it decodes the file, crops its center to the camera
 * view's aspect ratio, saves that at quality 50, adds the resulting Uri to the view model with the
 * given mask type, then hides the loading indicator.
 */
package com.dp.smartscanner.activity

import android.graphics.RectF
import android.net.Uri
import android.util.Size
import com.dp.smartscanner.model.TypedResource
import com.dp.smartscanner.utils.FileCacheManager
import com.dp.smartscanner.utils.cropCenterToMatchAspectRatio
import com.dp.smartscanner.utils.decodeBitmapCorrectly
import com.dp.smartscanner.utils.saveBitmap
import java.io.File

/**
 * After a successful save the cropped preview file replaces the captured one, and only that new
 * Uri is added.
 */
internal suspend fun CameraActivity.addCroppedImage(
    capturedUri: Uri,
    maskType: Int, currentCropRectf: RectF?,
) {
    var resourceUri = capturedUri
    val bitmap = decodeBitmapCorrectly(this, resourceUri)
    // Stays null unless the cropped preview is saved, so a crop area is only attached to the
    // preview-framed image, never to the original capture.
    var previewCropRectf: RectF? = null
    if (bitmap != null) {
        // For a 1080x1920 camera view, the bitmap's center is cut to a 9:16 frame.
        val previewBm = cropCenterToMatchAspectRatio(bitmap, Size(binding.camera.width, binding.camera.height))
        val saveBm = previewBm.saveBitmap(quality = 50)
        if (saveBm != null) {
            previewCropRectf = currentCropRectf
            FileCacheManager.deleteFile(resourceUri)
            resourceUri = Uri.fromFile(saveBm)
        }
        bitmap.recycle()
    }
    val outFile: File? = null
    if (outFile == null) {
        viewModel.addUri(
            TypedResource.Image(
                resourceUri, cropArea = previewCropRectf,
                maskType = maskType,
            )
        )
    } else {
        FileCacheManager.deleteFile(resourceUri)
        val resource = Uri.fromFile(outFile)
        viewModel.addUri(
            TypedResource.Image(
                resource, cropArea = previewCropRectf,
                maskType = maskType
            )
        )
    }
    hideLoading()
}
