/*
 * Copies a picked PDF into a private cache file, counts its pages and adds it as one Pdf resource,
 * unless it has no pages or would push the document list past picImageCount.
 */
package com.dp.smartscanner.activity

import android.net.Uri
import android.widget.Toast
import com.dp.smartscanner.R
import com.dp.smartscanner.model.TypedResource
import com.dp.smartscanner.utils.FileCacheManager
import com.dp.smartscanner.utils.getPdfPageCount
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CameraActivity.importPickedPdf(sourceUri: Uri) {
    showLoading()
    val cacheFile = FileCacheManager.createPrivateCacheFile(".pdf")
    withContext(Dispatchers.IO) {
        contentResolver.openInputStream(sourceUri)?.use { inputStream ->
            FileOutputStream(cacheFile).use { outputStream ->
                inputStream.copyTo(outputStream)
            }
        }
    }
    val cacheUri = Uri.fromFile(cacheFile)
    val pageCount = getPdfPageCount(this, cacheUri)
    // A zero count shows pdf_error and adds nothing.
    if (pageCount == 0) {
        Toast.makeText(this, R.string.pdf_error, Toast.LENGTH_SHORT).show()
    } else {
        val picImageCount = picImageCount
        // A negative picImageCount disables the limit; with 3 documents, a 5-page PDF and a limit
        // of 6, 3 + 5 = 8 exceeds 6 and the import is refused.
        if (picImageCount >= 0
            && viewModel.documents.value!!.size + pageCount > picImageCount
        ) {
            Toast.makeText(this, R.string.image_count_limit, Toast.LENGTH_SHORT).show()
            hideLoading()
            return
        }
        viewModel.addUri(
            TypedResource.Pdf(
                cacheUri,
                pageCount
            )
        )
    }
    hideLoading()
}
