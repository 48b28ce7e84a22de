/*
 * Click listener for EditeFragment controls: id 0 calls onRenameClick, 1 calls onRetakeClick and
 * any other value calls onBackClick, each with the stored fragment and the clicked view.
 */
package com.dp.smartscanner;

import android.view.View;

import com.dp.smartscanner.ui.fragment.EditeFragment;

public final class EditeFragmentClickListener implements View.OnClickListener {
    public final int caseId;
    public final EditeFragment fragment;

    public EditeFragmentClickListener(EditeFragment editeFragment, int i) {
        this.caseId = i;
        this.fragment = editeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                EditeFragment.onRenameClick(this.fragment, view);
                return;
            case 1:
                EditeFragment.onRetakeClick(this.fragment, view);
                return;
            // Unrecognised ids act as back.
            default:
                EditeFragment.onBackClick(this.fragment, view);
                return;
        }
    }
}
