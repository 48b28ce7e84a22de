/*
 * Forwards a click to WikiListDetailActivity according to kind. Kind 0 goes to onBackClick, kinds
 * 1 to 3 go to toggleInfo1 through toggleInfo3, and any other value goes to toggleInfo4, each with
 * the stored activity and the clicked view.
 */
package com.dp.smartscanner;

import android.view.View;

import com.dp.smartscanner.detect.main.WikiListDetailActivity;

public final class WikiDetailClickListener implements View.OnClickListener {
    /**
     * Any value outside 0 to 3, such as 4 or -1, reaches toggleInfo4.
     */
    public final int kind;
    public final WikiListDetailActivity activity;

    public WikiDetailClickListener(WikiListDetailActivity wikiListDetailActivity, int n) {
        this.kind = n;
        this.activity = wikiListDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                WikiListDetailActivity.onBackClick(activity, view);
                break;
            case 1:
                WikiListDetailActivity.toggleInfo1(activity, view);
                break;
            case 2:
                WikiListDetailActivity.toggleInfo2(activity, view);
                break;
            case 3:
                WikiListDetailActivity.toggleInfo3(activity, view);
                break;
            default:
                WikiListDetailActivity.toggleInfo4(activity, view);
                break;
        }
    }
}
