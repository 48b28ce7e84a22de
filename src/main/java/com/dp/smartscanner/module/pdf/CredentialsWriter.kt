/*
 * Renders one, two or three credential bitmaps onto a white page bitmap whose pixel size is the
 * PaperSize in inches times 300. Each routine scales every source to MaskType.get300DPSize() and
 * then translates it so the whole group is centred on the page, with a fixed gap between cards.
 * renderPrintBitmap is the entry point. It runs on Dispatchers.Default, picks the routine by
 * CredentialLayoutType, and reads only as many bitmaps from the list as that layout needs.
 */
package com.dp.smartscanner.module.pdf

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix

import com.dp.smartscanner.weight.MaskType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object CredentialsWriter {

    /**
     * Centres one card by shifting it by half the leftover width and height; with a
     * 2480-pixel-wide page and a 1000-pixel-wide card, the card's left edge lands at x 740.
     */
    fun drawableSingle(paperSize: PaperSize, credentialType: MaskType, drawBitmap: Bitmap): Bitmap {
        val dpi = 300f
        // toInt truncates, so a fractional last pixel of the page is dropped.
        val paperWidth  = (paperSize.widthInch  * dpi).toInt()
        val paperHeight = (paperSize.heightInch * dpi).toInt()

        val bitmap = Bitmap.createBitmap(paperWidth, paperHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        val idSize = credentialType.get300DPSize()

        val matrix = Matrix()
        // The scale is set first and the offset is appended with postTranslate, so the offset is
        // in page pixels and is not multiplied by the scale.
        matrix.setScale(idSize.width  / drawBitmap.width, idSize.height / drawBitmap.height)
        matrix.postTranslate((paperWidth - idSize.width)/2, (paperHeight - idSize.height)/2)

        // A new ARGB_8888 bitmap starts fully transparent, so the white fill comes before the card
        // and gives the printed page a paper background.
        canvas.drawColor(Color.WHITE)
        canvas.drawBitmap(drawBitmap, matrix, null)

        return bitmap
    }

    /**
     * Stacks two cards in a centred column with verticalInterval page pixels between them; the
     * default of 200 is two thirds of an inch at 300 per inch.
     */
    fun drawableDoubleVertical(
        paperSize: PaperSize,
        credentialType: MaskType,
        drawBitmap1: Bitmap,
        drawBitmap2: Bitmap,
        verticalInterval: Float = 200f,
    ): Bitmap {
        val dpi = 300f
        val paperWidth  = (paperSize.widthInch  * dpi).toInt()
        val paperHeight = (paperSize.heightInch * dpi).toInt()

        val bitmap = Bitmap.createBitmap(paperWidth, paperHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        val idSize = credentialType.get300DPSize()


        // Both factors come from drawBitmap1 alone and are reused for drawBitmap2, so the second
        // card ends up at idSize only if it has the same pixel dimensions as the first.
        val bitmapWidthScale = idSize.width / drawBitmap1.width
        val bitmapHeightScale = idSize.height / drawBitmap1.height
        // The block is two card heights plus one gap, and half of what is left goes above it; for
        // a page 3500 high, cards 1000 high and a gap of 200, the values are (3500 - 2000 - 200) /
        // 2 = 650. A block taller than the page gives a negative topY, and the overflow is
        // clipped.
        val topY = (paperHeight - idSize.height * 2 - verticalInterval) / 2f

        val idMatrix1 = Matrix()
        idMatrix1.setScale(bitmapWidthScale, bitmapHeightScale)
        idMatrix1.postTranslate((paperWidth - idSize.width)/2, topY)

        val idMatrix2 = Matrix()
        idMatrix2.setScale(bitmapWidthScale, bitmapHeightScale)
        // The second card starts one card height plus the gap below the first: 1000 + 650 + 200 =
        // 1850, so it ends at 2850 and leaves 650 below.
        idMatrix2.postTranslate((paperWidth - idSize.width)/2, idSize.height + topY + verticalInterval)

        canvas.drawColor(Color.WHITE)
        canvas.drawBitmap(drawBitmap1, idMatrix1, null)
        canvas.drawBitmap(drawBitmap2, idMatrix2, null)

        return bitmap
    }


    /**
     * Three-card column with the same scaling and centring rules as drawableDoubleVertical.
     */
    fun drawableTripleVertical(
        paperSize: PaperSize,
        credentialType: MaskType,
        drawBitmap1: Bitmap,
        drawBitmap2: Bitmap,
        drawBitmap3: Bitmap,
        verticalInterval: Float = 200f
    ): Bitmap {
        val dpi = 300f
        val paperWidth  = (paperSize.widthInch  * dpi).toInt()
        val paperHeight = (paperSize.heightInch * dpi).toInt()

        val bitmap = Bitmap.createBitmap(paperWidth, paperHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        val idSize = credentialType.get300DPSize()

        val bitmapWidthScale = idSize.width / drawBitmap1.width
        val bitmapHeightScale = idSize.height / drawBitmap1.height
        // The block is three card heights plus two gaps; with a page 3500 high, cards 1000 high
        // and a gap of 200, topY is (3500 - 3000 - 400) / 2 = 50.
        val topY = (paperHeight - idSize.height * 3 - verticalInterval * 2) / 2f

        val idMatrix1 = Matrix()
        idMatrix1.setScale(bitmapWidthScale, bitmapHeightScale)
        idMatrix1.postTranslate((paperWidth - idSize.width)/2, topY)

        val idMatrix2 = Matrix()
        idMatrix2.setScale(bitmapWidthScale, bitmapHeightScale)
        idMatrix2.postTranslate((paperWidth - idSize.width)/2, idSize.height + topY + verticalInterval)

        val idMatrix3 = Matrix()
        idMatrix3.setScale(bitmapWidthScale, bitmapHeightScale)
        // Two full steps of card height plus gap below the first card; in that example the cards
        // start at 50, 1250 and 2450.
        idMatrix3.postTranslate((paperWidth - idSize.width)/2, (idSize.height + verticalInterval) * 2 + topY)

        canvas.drawColor(Color.WHITE)
        canvas.drawBitmap(drawBitmap1, idMatrix1, null)
        canvas.drawBitmap(drawBitmap2, idMatrix2, null)
        canvas.drawBitmap(drawBitmap3, idMatrix3, null)

        return bitmap
    }


    /**
     * Places two cards side by side, centred both ways, with horizontalInterval pixels between
     * them; the default of 50 is one sixth of an inch.
     */
    fun drawableDoubleHorizontal(
        paperSize: PaperSize,
        credentialType: MaskType,
        drawBitmap1: Bitmap,
        drawBitmap2: Bitmap,
        horizontalInterval: Float = 50f
    ): Bitmap {
        val dpi = 300f
        val paperWidth  = (paperSize.widthInch  * dpi).toInt()
        val paperHeight = (paperSize.heightInch * dpi).toInt()

        val bitmap = Bitmap.createBitmap(paperWidth, paperHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        val idSize = credentialType.get300DPSize()

        val bitmapWidthScale = idSize.width / drawBitmap1.width
        val bitmapHeightScale = idSize.height / drawBitmap1.height
        // For a page 2480 wide, cards 1000 wide and a gap of 50, leftX is (2480 - 2000 - 50) / 2 =
        // 215, so the second card starts at 1265 and ends at 2265.
        val leftX = (paperWidth - idSize.width * 2 - horizontalInterval) / 2f
        val topY = (paperHeight - idSize.height) / 2f

        val idMatrix1 = Matrix()
        idMatrix1.setScale(bitmapWidthScale, bitmapHeightScale)
        idMatrix1.postTranslate(leftX, topY)

        val idMatrix2 = Matrix()
        idMatrix2.setScale(bitmapWidthScale, bitmapHeightScale)
        idMatrix2.postTranslate(idSize.width + leftX + horizontalInterval, topY)

        canvas.drawColor(Color.WHITE)
        canvas.drawBitmap(drawBitmap1, idMatrix1, null)
        canvas.drawBitmap(drawBitmap2, idMatrix2, null)

        return bitmap
    }

    /**
     * drawables needs at least 1, 2, 3 or 2 entries for Single, DoubleVertical, TripleVertical and
     * DoubleHorizontal; fewer throws IndexOutOfBoundsException, and extra entries are ignored.
     */
    suspend fun renderPrintBitmap(paperSize: PaperSize, credentialLayoutType: CredentialLayoutType, credentialType: MaskType, drawables: List<Bitmap>): Bitmap {
        return withContext(Dispatchers.Default){
            return@withContext when (credentialLayoutType) {
                CredentialLayoutType.Single -> CredentialsWriter.drawableSingle(
                    paperSize,
                    credentialType,
                    drawables[0]
                )
                CredentialLayoutType.DoubleVertical -> CredentialsWriter.drawableDoubleVertical(
                    paperSize,
                    credentialType,
                    drawables[0], drawables[1]
                )
                CredentialLayoutType.TripleVertical -> CredentialsWriter.drawableTripleVertical(
                    paperSize,
                    credentialType,
                    drawables[0], drawables[1], drawables[2]
                )
                CredentialLayoutType.DoubleHorizontal -> CredentialsWriter.drawableDoubleHorizontal(
                    paperSize,
                    credentialType,
                    drawables[0], drawables[1]
                )
            }
        }
    }

}
