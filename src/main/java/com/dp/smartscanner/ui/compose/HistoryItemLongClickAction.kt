/*
 * Turns a (ScanHistory, Boolean) long-press callback into a no-argument lambda, reading the
 * checked state at press time.
 */
package com.dp.smartscanner.ui.compose

import androidx.compose.runtime.State
import com.dp.smartscanner.room.entitys.ScanHistory

class HistoryItemLongClickAction(
    private val onLongClick: (ScanHistory, Boolean) -> Unit,
    private val history: ScanHistory,
    private val isCheckState: State<Boolean>
) : () -> Unit {

    override fun invoke() {
        val isChecked = isCheckState.value
        onLongClick.invoke(history, isChecked)
    }
}
