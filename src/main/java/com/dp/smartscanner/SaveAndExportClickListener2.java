/*
 * Stateless click listener that passes the clicked view to SaveAndExportFragment.ignoreClick.
 */
package com.dp.smartscanner;

import android.view.View;

import com.dp.smartscanner.ui.fragment.SaveAndExportFragment;

public final class SaveAndExportClickListener2 implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SaveAndExportFragment.ignoreClick(view);
    }
}
