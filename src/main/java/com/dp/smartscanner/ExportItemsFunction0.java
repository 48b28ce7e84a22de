/*
 * Function0 bound to one ExportWays value. When invoked it returns ExportItemsView.isExpandable
 * for id 0, or ExportItemsView.hasLabel for any other id.
 */
package com.dp.smartscanner;

import com.dp.smartscanner.weight.ExportItemsView;
import com.dp.smartscanner.weight.ExportWays;

import kotlin.jvm.functions.Function0;

public final class ExportItemsFunction0 implements Function0 {
    public final int caseId;
    public final ExportWays exportWays;

    public ExportItemsFunction0(ExportWays exportWays, int i) {
        this.caseId = i;
        this.exportWays = exportWays;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The result is computed on each invoke, not cached at construction.
        switch (this.caseId) {
            case 0:
                return ExportItemsView.isExpandable(this.exportWays);
            default:
                return ExportItemsView.hasLabel(this.exportWays);
        }
    }
}
