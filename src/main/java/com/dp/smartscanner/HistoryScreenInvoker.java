/*
 * Wraps one of five HistoryScreenKt actions on a HistoryViewModel as a no-argument Kotlin
 * function, selected by the index given at construction.
 */
package com.dp.smartscanner;

import com.dp.smartscanner.ui.compose.HistoryScreenKt;
import com.dp.smartscanner.vm.HistoryViewModel;

import kotlin.jvm.functions.Function0;

// 合并的 lambda 类：按序号分派到 HistoryScreenKt 的回调

public final class HistoryScreenInvoker implements Function0 {
    public final int index;
    /**
     * The same view model is handed to whichever action runs.
     */
    public final HistoryViewModel viewModel;

    public HistoryScreenInvoker(final HistoryViewModel viewModel, final int index) {
        this.index = index;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Indexes 0 to 3 map to refresh, select all, delete selected and cancel selection; any
        // other index, not only 4, calls onDismissDialog.
        switch (this.index) {
            case 0:
                return HistoryScreenKt.onRefreshHistory(this.viewModel);
            case 1:
                return HistoryScreenKt.onSelectAll(this.viewModel);
            case 2:
                return HistoryScreenKt.onDeleteSelected(this.viewModel);
            case 3:
                return HistoryScreenKt.onCancelSelection(this.viewModel);
            default:
                return HistoryScreenKt.onDismissDialog(this.viewModel);
        }
    }
}
