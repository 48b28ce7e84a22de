/*
 * Handles a tap on a history item. In check mode it toggles the item's entry in the view model's
 * selectedItems, keyed by the entity id. Otherwise it opens the item through startActivity. Either
 * way, the history is marked not new afterwards.
 */
package com.dp.smartscanner.ui.compose

import android.content.Context
import androidx.compose.runtime.State
import com.dp.smartscanner.room.entitys.ScanHistory
import com.dp.smartscanner.vm.HistoryViewModel

class HistoryItemClickAction(
    private val viewModel: HistoryViewModel,
    private val history: ScanHistory,
    private val context: Context,
    private val isCheckState: State<Boolean>
) : () -> Unit {

    override fun invoke() {
        if (viewModel.checkMode.value) {
            val isChecked = isCheckState.value
            if (isChecked) {
                viewModel.selectedItems.remove(history.historyEntity.id)
            } else {
                // The id must be non-null here, because the !! throws NullPointerException when it
                // is null.
                viewModel.selectedItems[history.historyEntity.id!!] = history
            }
        } else {
            viewModel.startActivity(context, history)
        }
        viewModel.markNotNew(history)
    }
}
