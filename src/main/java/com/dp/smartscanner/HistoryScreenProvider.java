/*
 * Binds a HistoryViewModel and a Context into a no-argument function for the history screen. A
 * caller can then trigger deleteSelected or shareSelected without passing arguments, with the kind
 * choosing which.
 */
package com.dp.smartscanner;

import android.content.Context;

import com.dp.smartscanner.ui.compose.HistoryScreenKt;
import com.dp.smartscanner.vm.HistoryViewModel;

import kotlin.jvm.functions.Function0;

public final class HistoryScreenProvider implements Function0 {
    public final Context context;
    /**
     * Kind 0 calls deleteSelected, and any other value calls shareSelected. Both receive the model
     * and context read from the fields at each call.
     */
    public final int kind;
    public final HistoryViewModel model;

    public HistoryScreenProvider(HistoryViewModel historyViewModel, Context context, int i) {
        this.kind = i;
        this.model = historyViewModel;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Context context = this.context;
        HistoryViewModel historyViewModel = this.model;
        switch (i) {
            case 0:
                return HistoryScreenKt.deleteSelected(historyViewModel, context);
            default:
                return HistoryScreenKt.shareSelected(historyViewModel, context);
        }
    }
}
