/*
 * Function1 bound to a SaveAndExportFragment: id 0 forwards a String to onFileNameConfirmed, and
 * any other id forwards an ExportWays to onExportWaysChosen, returning whatever the handler
 * returns.
 */
package com.dp.smartscanner;

import com.dp.smartscanner.ui.fragment.SaveAndExportFragment;
import com.dp.smartscanner.weight.ExportWays;

import kotlin.jvm.functions.Function1;

public final class SaveAndExportFunction implements Function1 {
    public final int caseId;
    public final SaveAndExportFragment fragment;

    public SaveAndExportFunction(SaveAndExportFragment saveAndExportFragment, int i) {
        this.caseId = i;
        this.fragment = saveAndExportFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                // The argument is cast according to the id, so an ExportWays sent to an id-0
                // instance throws ClassCastException.
                return SaveAndExportFragment.onFileNameConfirmed(this.fragment, (String) obj);
            default:
                return SaveAndExportFragment.onExportWaysChosen(this.fragment, (ExportWays) obj);
        }
    }
}
