/*
 * Single-method callback telling a page whether it was selected or deselected.
 */
package com.dp.smartscanner.ui.fragment

fun interface OnPageSelected {
    fun onPageSelected(selected: Boolean)
}
