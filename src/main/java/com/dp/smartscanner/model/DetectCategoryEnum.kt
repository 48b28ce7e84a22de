/*
 * Lists the recognition categories, each with an icon, a name string and the MaskType it carries.
 */
package com.dp.smartscanner.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.dp.smartscanner.R
import com.dp.smartscanner.weight.MaskType

enum class DetectCategoryEnum(
    @DrawableRes val iconRes: Int,
    @StringRes val nameRes: Int,
    val maskType: MaskType = MaskType.DOCUMENT_COMMON
) {
    /**
     * AdvancedGeneral is the only entry that keeps the default MaskType.DOCUMENT_COMMON; every
     * other category names its own mask type.
     */
    AdvancedGeneral(R.drawable.detect_general, R.string.category_general),
    Plant(R.drawable.detect_plant, R.string.category_plant, MaskType.MASK_PLANT),
    Animal(R.drawable.detect_anim, R.string.category_animal, MaskType.MASK_ANIM),
    Ingredient(R.drawable.detect_ingredient, R.string.category_ingredient, MaskType.MASK_FRUIT),
    Dish(R.drawable.detect_dish, R.string.category_dishes, MaskType.MASK_DISH),
    Logo(R.drawable.detect_logo, R.string.category_logo, MaskType.MASK_LOGO)
}
