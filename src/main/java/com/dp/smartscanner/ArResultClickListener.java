/*
 * One click listener type shared by ArResultActivity buttons. The case id given at construction
 * picks back, save, remeasure or rename, and the activity and clicked view are passed to the
 * matching static handler.
 */
package com.dp.smartscanner;

import android.view.View;

import com.dp.smartscanner.ar.ArResultActivity;

public final class ArResultClickListener implements View.OnClickListener {
    public final int caseId;
    public final ArResultActivity activity;

    public ArResultClickListener(ArResultActivity arResultActivity, int i) {
        this.caseId = i;
        this.activity = arResultActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                ArResultActivity.onBackClicked(this.activity, view);
                return;
            case 1:
                ArResultActivity.onSaveClicked(this.activity, view);
                return;
            case 2:
                ArResultActivity.onRemeasureClicked(this.activity, view);
                return;
            // Any id other than 0, 1 or 2 falls through to rename, so an out-of-range id is not
            // rejected.
            default:
                ArResultActivity.onRenameClicked(this.activity, view);
                return;
        }
    }
}
