package com.dp.smartscanner.weight

import android.util.SizeF
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.dp.smartscanner.R

/**
 * What DpCameraMaskView draws over the preview, and the paper size a credential prints at.
 *
 * index is the code stored in the database and equals the ordinal: TypedResource.Image.maskType
 * holds the same number, so new constants go at the end. 0, DOCUMENT_COMMON, is also what a plain
 * image carries, so only positive values are treated as a credential mask.
 *
 * widthMm and heightMm are the real size of the thing being framed: an ID-1 card (ID card, bank
 * card) is 85.6 x 54 mm. hintText is -1 when no
 * hint is drawn above the frame. A non-empty path is drawn as a dashed outline instead of a frame.
 */
enum class MaskType(
    val index: Int,
    @DrawableRes val smallIcon: Int,
    val widthMm: Float = A4_WIDTH_MM,
    val heightMm: Float = A4_HEIGHT_MM,
    @StringRes val hintText: Int = -1,
    val needCenterLine: Boolean = false,
    val horizontalCenterLiner: Boolean = true,
    val path: String = "",
) {
    /** Three-by-three grid over the whole preview. */
    DOCUMENT_COMMON(0, R.drawable.small_common),

    /** Small square target in the middle, with the count hint above it. */
    COUNT_MASK(1, R.drawable.count_common),

    /** Both sides of an ID card, one above the other, split by a dashed line. */
    ID_CARD_COMMON(
        2, R.drawable.small_id_card, CARD_WIDTH_MM, CARD_HEIGHT_MM * 2,
        needCenterLine = true, horizontalCenterLiner = true
    ),

    ID_CARD_FRONT(3, R.drawable.small_id_card, CARD_WIDTH_MM, CARD_HEIGHT_MM, R.string.aim_avatar),

    ID_CARD_BACK(4, R.drawable.small_id_card, CARD_WIDTH_MM, CARD_HEIGHT_MM, R.string.aim_emblem),

    BANK_CARD_FRONT(
        5, R.drawable.small_bank_card, CARD_WIDTH_MM, CARD_HEIGHT_MM, R.string.aim_bank_card_front
    ),

    /**
     * Nothing is drawn, and the view reports no crop area. Prints at four-fifths of a passport
     * page (ID-3, 125 x 88 mm): two fit across an A4 page, and three down it.
     */
    MASK_NONE(6, R.drawable.small_common, 100f, 70.4f),

    MASK_PLANT(7, R.drawable.detect_plant, path = DpCameraMaskView.MASK_PATH_PLANT),
    MASK_ANIM(8, R.drawable.detect_anim, path = DpCameraMaskView.MASK_PATH_ANIMAL),
    MASK_FRUIT(9, R.drawable.detect_ingredient, path = DpCameraMaskView.MASK_PATH_FRUIT),
    MASK_DISH(10, R.drawable.detect_dish, path = DpCameraMaskView.MASK_PATH_DISH),
    MASK_LOGO(11, R.drawable.detect_logo, path = DpCameraMaskView.MASK_PATH_LOGO);

    /** Width over height of the frame, taken from the real size. */
    val aspectRatio: Float
        get() = widthMm / heightMm

    /**
     * The real size in pixels at 300 dpi. An ID-1 card gives about 1011 x 638 px, an A4 page
     * about 2480 x 3508 px.
     */
    fun get300DPSize(): SizeF = SizeF(widthMm / MM_PER_INCH * 300f, heightMm / MM_PER_INCH * 300f)
}

private const val CARD_WIDTH_MM = 85.6f
private const val CARD_HEIGHT_MM = 54f
private const val A4_WIDTH_MM = 210f
private const val A4_HEIGHT_MM = 297f
private const val MM_PER_INCH = 25.4f
