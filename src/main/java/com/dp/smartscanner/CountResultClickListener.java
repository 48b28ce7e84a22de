/*
 * Routes clicks from the count result screen to one of four static handlers on
 * CountResultFragment, chosen by a kind fixed at construction. Each handler receives the fragment
 * and the clicked view.
 */
package com.dp.smartscanner;

import android.view.View;

import com.dp.smartscanner.ui.fragment.CountResultFragment;

public final class CountResultClickListener implements View.OnClickListener {
    /**
     * 0 calls saveResultBitmap, 1 calls finishActivity and 2 calls showRenameDialog. Every other
     * value, negatives included, falls through to finishActivityFromBack.
     */
    public final int kind;
    public final CountResultFragment fragment;

    public CountResultClickListener(CountResultFragment countResultFragment, int i) {
        this.kind = i;
        this.fragment = countResultFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CountResultFragment.saveResultBitmap(this.fragment, view);
                return;
            case 1:
                CountResultFragment.finishActivity(this.fragment, view);
                return;
            case 2:
                CountResultFragment.showRenameDialog(this.fragment, view);
                return;
            default:
                CountResultFragment.finishActivityFromBack(this.fragment, view);
                return;
        }
    }
}
