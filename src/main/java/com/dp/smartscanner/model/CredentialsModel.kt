package com.dp.smartscanner.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.dp.smartscanner.R
import com.dp.smartscanner.weight.MaskType

/**
 * The card types the credentials camera offers, in the order the pickers list them.
 *
 * The home shortcuts pass the ordinal through CameraModel.Credentials.arg1, and the camera only
 * preselects ordinals above 0, so ID_CARD_COMMON must stay first. defaultMaskType frames the
 * first capture and otherMaskType the second side or page; types with no card frame use
 * MASK_NONE, and their edges are found on the picture instead. toggleMode decides how the
 * capture switch behaves. The pickers show guideImage as the example, or the Lottie animation
 * lottieName (with its images in lottieImages) when one is named.
 */
enum class CredentialsModel(
    @StringRes val credentialsName: Int,
    @DrawableRes val icon: Int,
    @DrawableRes val iconCheck: Int,
    val defaultMaskType: MaskType,
    val otherMaskType: MaskType,
    val toggleMode: ToggleType,
    @DrawableRes val guideImage: Int,
    val lottieName: String = "",
    val lottieImages: String = ""
) {
    /** Both sides of an ID card in one frame, one shot. */
    ID_CARD_COMMON(
        R.string.c_id_card_common, R.drawable.id_card_common, R.drawable.id_card_common_check,
        MaskType.ID_CARD_COMMON, MaskType.ID_CARD_COMMON, ToggleType.SINGLE_ONLY,
        R.drawable.guide_id_card
    ),

    /** Front first, then back. */
    ID_CARD(
        R.string.c_id_card, R.drawable.id_card, R.drawable.id_card_check,
        MaskType.ID_CARD_FRONT, MaskType.ID_CARD_BACK, ToggleType.BACK_FRONT,
        R.drawable.guide_id_card
    ),

    BANK_CARD(
        R.string.c_bank_card, R.drawable.bank_card, R.drawable.bank_card_check,
        MaskType.BANK_CARD_FRONT, MaskType.BANK_CARD_FRONT, ToggleType.SINGLE_ONLY,
        R.drawable.guide_bank_card
    ),

    /** One page or several. */
    PASSPORT(
        R.string.c_passport, R.drawable.passport, R.drawable.passport_check,
        MaskType.MASK_NONE, MaskType.MASK_NONE, ToggleType.SINGLE_MULTIPLE,
        R.drawable.guide_passport
    ),

    /** The switch picks one page or a double page spread; both are captured page by page. */
    HUKOU_BOOK(
        R.string.c_hukou_book, R.drawable.hukou_book, R.drawable.hukou_book_check,
        MaskType.MASK_NONE, MaskType.MASK_NONE, ToggleType.SINGLE_PAGE_DOUBLE_PAGE,
        R.drawable.guide_hukou_book
    )
}
