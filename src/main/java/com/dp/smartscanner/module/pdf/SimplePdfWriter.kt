/*
 * Builds a multi-page PDF in memory with Android's PdfDocument and saves it to a file. Each add
 * method works out geometry in 300-DPI pixels, opens a page sized in 72-per-inch PDF points,
 * scales the canvas by 72/300 so pixel coordinates land in place, draws, and finishes the page
 * before returning. All pages share one document and one page counter, so pages appear in call
 * order. Add pages, then call writeToFile, then close; calls on one writer must not overlap, since
 * PdfDocument refuses a new page while one is open.
 */
package com.dp.smartscanner.module.pdf

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.pdf.PdfDocument
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 简化的 PDF 写入器
 * 支持基本的文本和图片写入 (300 DPI)
 */
class SimplePdfWriter(val context: Context) {
    
    val pdfDocument = PdfDocument()
    /**
     * Shared by every add method and incremented before each page, so page numbers start at 1.
     */
    var pageCount = 0
    
    val textPaint = Paint().apply {
        color = Color.BLACK
        // At 300 DPI, 50 pixels come out as 12 points once the canvas is scaled by 72/300.
        textSize = 50f  // 调整字体大小适应 300 DPI
        isAntiAlias = true
    }
    
    /**
     * 添加图片页面（不适应纸张，保持原始尺寸）
     * 直接使用图片实际大小
     */
    suspend fun addImageFullPage(bitmap: Bitmap) {
        withContext(Dispatchers.Default) {
            val dpi = 300f
            // The page takes its size from the bitmap: a 2400 x 3000 pixel image gives a 576 x 720
            // point page, and the canvas scale maps each pixel back onto it.
            val scaleFactor = 72f / dpi  // PDF 点密度是 72
            
            val imageWidth = bitmap.width
            val imageHeight = bitmap.height
            
            val pdfWidth = (imageWidth * scaleFactor).toInt()
            val pdfHeight = (imageHeight * scaleFactor).toInt()
            
            pageCount++
            val pageInfo = PdfDocument.PageInfo.Builder(pdfWidth, pdfHeight, pageCount).create()
            val page = pdfDocument.startPage(pageInfo)
            val canvas = page.canvas
            
            canvas.scale(scaleFactor, scaleFactor)
            
            val srcRect = RectF(0f, 0f, imageWidth.toFloat(), imageHeight.toFloat())
            canvas.drawBitmap(bitmap, null, srcRect, null)
            
            pdfDocument.finishPage(page)
        }
    }
    
    /**
     * 添加图片页面（适应纸张）
     */
    suspend fun addImagePage(bitmap: Bitmap, paperSize: PaperSize = PaperSize.A4) {
        withContext(Dispatchers.Default) {
            val dpi = 300f
            val scaleFactor = dpi / 72f  // PDF 点密度是 72，300 DPI 需要放大
            
            val pdfWidth = (paperSize.widthInch * dpi).toInt()
            val pdfHeight = (paperSize.heightInch * dpi).toInt()
            
            // A 10-point margin in 300-DPI pixels: (10 * 300/72).toInt() = 41.
            val margin = (10f * scaleFactor).toInt()
            val contentWidth = pdfWidth - 2 * margin
            val contentHeight = pdfHeight - 2 * margin
            
            val imageWidth = bitmap.width
            val imageHeight = bitmap.height
            
            val scaleX = contentWidth.toFloat() / imageWidth
            val scaleY = contentHeight.toFloat() / imageHeight
            // The smaller ratio fits the whole image without distortion. With content 2000 x 3000
            // and a 1000 x 1000 bitmap, scale is 2, the image is drawn at 2000 x 2000, and offsetY
            // is 500, which centers it vertically.
            val scale = minOf(scaleX, scaleY)
            
            val scaledWidth = imageWidth * scale
            val scaledHeight = imageHeight * scale
            val offsetX = (contentWidth - scaledWidth) / 2
            val offsetY = (contentHeight - scaledHeight) / 2
            
            // 将页面尺寸转回 PDF 点密度 (72 DPI)
            val pdfPageWidth = (paperSize.widthInch * 72f).toInt()
            val pdfPageHeight = (paperSize.heightInch * 72f).toInt()
            
            pageCount++
            val pageInfo = PdfDocument.PageInfo.Builder(pdfPageWidth, pdfPageHeight, pageCount).create()
            val page = pdfDocument.startPage(pageInfo)
            val canvas = page.canvas
            
            // Scaling comes before translating, so the translation is read in pixel units and the
            // margin and offsets stay in 300-DPI terms.
            canvas.scale(1f / scaleFactor, 1f / scaleFactor)
            canvas.translate(margin + offsetX, margin + offsetY)
            
            // With a null source rect the whole bitmap is stretched into this destination, which
            // resizes it to the fitted size.
            val srcRect = RectF(0f, 0f, scaledWidth, scaledHeight)
            canvas.drawBitmap(bitmap, null, srcRect, null)
            
            pdfDocument.finishPage(page)
        }
    }
    
    /**
     * 添加文本页面
     */
    suspend fun addTextPage(text: String, paperSize: PaperSize = PaperSize.A4) {
        withContext(Dispatchers.Default) {
            val dpi = 300f
            val scaleFactor = dpi / 72f
            
            val pdfWidth = (paperSize.widthInch * dpi).toInt()
            val pdfHeight = (paperSize.heightInch * dpi).toInt()
            
            val fm = textPaint.fontMetrics
            val textPaintCopy = TextPaint(textPaint)
            val lineSpacing = 6f * scaleFactor
            val margin = (10f * scaleFactor).toInt()
            val contentWidth = pdfWidth - 2 * margin
            val contentHeight = pdfHeight - 2 * margin
            
            // The layout only finds the line breaks at the content width; each line is then drawn
            // on its own so the text can run across several pages.
            val staticLayout = StaticLayout.Builder
                .obtain(text, 0, text.length, textPaintCopy, contentWidth)
                .setLineSpacing(lineSpacing, 1f)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .build()
            
            val lines = mutableListOf<String>()
            for (i in 0 until staticLayout.lineCount) {
                val start = staticLayout.getLineStart(i)
                val end = staticLayout.getLineEnd(i)
                lines.add(text.substring(start, end))
            }
            
            // The distance between baselines is the full glyph height from top to bottom plus 25
            // extra pixels.
            val lineHeight = fm.bottom - fm.top + lineSpacing
            var lineIndex = 0
            
            while (lineIndex < lines.size) {
                val pdfPageWidth = (paperSize.widthInch * 72).toInt()
                val pdfPageHeight = (paperSize.heightInch * 72).toInt()
                
                pageCount++
                val pageInfo = PdfDocument.PageInfo.Builder(pdfPageWidth, pdfPageHeight, pageCount).create()
                val page = pdfDocument.startPage(pageInfo)
                val canvas = page.canvas
                
                canvas.scale(1f / scaleFactor, 1f / scaleFactor)
                canvas.translate(margin.toFloat(), margin.toFloat())
                
                // The first baseline sits -fm.top below the margin so tall glyphs are not clipped.
                // Lines are placed while their bottom still fits in contentHeight, and the outer
                // loop opens another page for the rest.
                var y = -fm.top
                while (lineIndex < lines.size && y + fm.bottom <= contentHeight) {
                    canvas.drawText(lines[lineIndex], 0f, y, textPaint)
                    y += lineHeight
                    lineIndex++
                }
                
                pdfDocument.finishPage(page)
            }
        }
    }
    
    /**
     * 关闭 PDF
     */
    fun close() {
        // Call this after writeToFile, because a closed document can no longer be written.
        pdfDocument.close()
    }

    fun createFixedDpiContext(context: Context, dpi: Int): Context {
        // The configuration is copied, so the given context is left as it was; the returned
        // context reports the requested density.
        val configuration = Configuration(context.resources.configuration)
        configuration.densityDpi = dpi
        return context.createConfigurationContext(configuration)
    }

    /**
     * 保存到文件
     */
    suspend fun writeToFile(file: File) {
        // The blocking file write runs on the IO dispatcher, and use closes the stream even if
        // writeTo throws.
        withContext(Dispatchers.IO) {
            FileOutputStream(file).use { fos ->
                pdfDocument.writeTo(fos)
            }
        }
    }
}
