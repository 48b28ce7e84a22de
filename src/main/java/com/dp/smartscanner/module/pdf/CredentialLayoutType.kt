/*
 * Defines the four ways credential images can be arranged on a page, each with two drawable
 * resources; CredentialsWriter.renderPrintBitmap chooses its drawing routine by this value.
 */
package com.dp.smartscanner.module.pdf

import androidx.annotation.DrawableRes
import com.dp.smartscanner.R

enum class CredentialLayoutType(@DrawableRes val selectedIcon: Int, @DrawableRes val unSelectedIcon: Int) {
    Single(R.drawable.arrange_single_check, R.drawable.arrange_single),
    DoubleVertical(R.drawable.arrange_double_vertical_check, R.drawable.arrange_double_vertical),
    TripleVertical(R.drawable.arrange_three_check, R.drawable.arrange_three),
    DoubleHorizontal(R.drawable.arrange_double_horizontal_check, R.drawable.arrange_double_horizontal)
}
