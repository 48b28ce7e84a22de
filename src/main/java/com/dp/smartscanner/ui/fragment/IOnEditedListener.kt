/*
 * Single-method callback reporting, as a boolean, whether an edit happened.
 */
package com.dp.smartscanner.ui.fragment

fun interface IOnEditedListener {
    fun onEdited(edited: Boolean)
}
