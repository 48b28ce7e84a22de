/*
 * Stateless Function2 for the history screen: id 0 passes an index and a ScanHistory to
 * HistoryScreenKt.historyKey, and any other id passes a ScanHistory and a Boolean to
 * noOpHistoryLongClick.
 */
package com.dp.smartscanner;

import com.dp.smartscanner.room.entitys.ScanHistory;
import com.dp.smartscanner.ui.compose.HistoryScreenKt;

import kotlin.jvm.functions.Function2;

public final class HistoryScreenFunction2 implements Function2 {
    public final int caseId;

    public HistoryScreenFunction2(int i) {
        this.caseId = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseId) {
            case 0:
                // Argument order differs by case: the Integer comes first here, but the
                // ScanHistory comes first in the default branch.
                return HistoryScreenKt.historyKey((Integer) obj, (ScanHistory) obj2);
            default:
                return HistoryScreenKt.noOpHistoryLongClick((ScanHistory) obj, (Boolean) obj2);
        }
    }
}
