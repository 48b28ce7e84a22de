/*
 * Holds one open PDF renderer with its document URI and the dispatcher that renders it.
 */
package com.dp.smartscanner.utils

import android.graphics.pdf.PdfRenderer
import android.net.Uri
import kotlinx.coroutines.CoroutineDispatcher

data class Pdf(
        val uri: Uri,
        val renderThread: CoroutineDispatcher,
        val pdfRenderer: android.graphics.pdf.PdfRenderer
)
