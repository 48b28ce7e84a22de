/*
 * Returns whether the history's entity id is a key in selectedItems, so each call reflects the
 * current selection.
 */
package com.dp.smartscanner.ui.compose

import com.dp.smartscanner.room.entitys.ScanHistory
import com.dp.smartscanner.vm.HistoryViewModel

class IsHistoryItemChecked(
    private val viewModel: HistoryViewModel,
    private val history: ScanHistory
) : () -> Boolean {

    override fun invoke(): Boolean {
        return viewModel.selectedItems.containsKey(history.historyEntity.id)
    }
}
