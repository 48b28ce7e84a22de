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
import kotlin.jvm.internal.Ref

/**
 * The Uri is passed by reference so the caller sees the replacement file after a successful save.
 */
internal suspend fun CameraActivity.addCroppedImage(
    TypedResourceUri: Ref.ObjectRef<Uri>,
    maskType: Int, currentCropRectf: RectF,
) {
    val bitmap = decodeBitmapCorrectly(this, TypedResourceUri.element)
    var previewCropRectf: RectF? = null
    if (bitmap != null) {
        val previewBm = cropCenterToMatchAspectRatio(bitmap, Size(binding.cameraView.width, binding.cameraView.height))
        val saveBm = saveBitmap(previewBm, quality = 50)
        // Only when the cropped preview is saved is the original file deleted and the crop rect
        // attached; otherwise the original Uri is added with no crop rect.
        if (saveBm != null) {
            previewCropRectf = currentCropRectf
            FileCacheManager.deleteFile(TypedResourceUri.element)
            TypedResourceUri.element = Uri.fromFile(saveBm)
        }
        bitmap.recycle()
    }
    val outFile: File? = null
    if (outFile == null) {
        viewModel.addUri(
            TypedResource.Image(
                TypedResourceUri.element, cropRectf = previewCropRectf,
                maskIndex = maskType,
            )
        )
    } else {
        FileCacheManager.deleteFile(TypedResourceUri.element)
        val resource = Uri.fromFile(outFile)
        viewModel.addUri(
            TypedResource.Image(
                resource, cropRectf = previewCropRectf,
                maskIndex = maskType
            )
        )
    }
    // This runs even when decoding fails, so loading never stays visible.
    hideLoading()
}
