/*
 * Single-method callback that hands a targeted edit action to a receiver.
 */
package com.dp.smartscanner.ui.fragment

import com.dp.smartscanner.model.TargetedEditAction

fun interface EditActionReceiver {
    fun onEditAction(action: TargetedEditAction)
}
