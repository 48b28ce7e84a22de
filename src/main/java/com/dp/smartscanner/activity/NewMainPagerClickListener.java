/*
 * Routes a click to one of two pager scroll helpers, passing the stored coroutine scope, pager
 * state and clicked view. Kind 0 calls scrollToFirstPage, and any other kind calls
 * scrollToSecondPage.
 */
package com.dp.smartscanner.activity;

import android.view.View;

import androidx.compose.foundation.pager.PagerState;

import kotlinx.coroutines.CoroutineScope;

public final class NewMainPagerClickListener implements View.OnClickListener {
    public final int kind;
    public final PagerState pagerState;
    public final CoroutineScope scope;

    /**
     * The scope and pager state are kept for the listener's lifetime, and every click reuses them.
     */
    public NewMainPagerClickListener(CoroutineScope coroutineScope, PagerState pagerState, int kind) {
        this.kind = kind;
        this.scope = coroutineScope;
        this.pagerState = pagerState;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                NewMainActivity.scrollToFirstPage(this.scope, this.pagerState, view);
                return;
            default:
                NewMainActivity.scrollToSecondPage(this.scope, this.pagerState, view);
                return;
        }
    }
}
