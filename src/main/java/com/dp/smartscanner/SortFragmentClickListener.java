/*
 * Forwards a click to SortFragment: kind 0 goes to onBackClick and any other kind to
 * onFinishClick, each with the stored fragment and the clicked view.
 */
package com.dp.smartscanner;

import android.view.View;

import com.dp.smartscanner.ui.fragment.SortFragment;

public final class SortFragmentClickListener implements View.OnClickListener {
    /**
     * Only 0 selects back, so every other value, such as 1 or -1, finishes.
     */
    public final int kind;
    public final SortFragment fragment;

    public SortFragmentClickListener(SortFragment sortFragment, int n) {
        this.kind = n;
        this.fragment = sortFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                SortFragment.onBackClick(fragment, view);
                break;
            default:
                SortFragment.onFinishClick(fragment, view);
                break;
        }
    }
}
