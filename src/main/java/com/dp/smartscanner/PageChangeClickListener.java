/*
 * Routes a click on a PageChangeView to its previous-page or next-page handler, chosen by the
 * index fixed at construction.
 */
package com.dp.smartscanner;

import android.view.View;

import com.dp.smartscanner.weight.PageChangeView;

// 合并的 lambda 类：按序号分派点击事件

public final class PageChangeClickListener implements View.OnClickListener {
    /**
     * Index 0 selects onPrePageClicked; every other value goes to onNextPageClicked.
     */
    public final int index;
    public final PageChangeView pageView;

    public PageChangeClickListener(final PageChangeView pageView, final int index) {
        this.index = index;
        this.pageView = pageView;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.index) {
            case 0: {
                PageChangeView.onPrePageClicked(this.pageView, view);
                break;
            }
            default: {
                PageChangeView.onNextPageClicked(this.pageView, view);
            }
        }
    }
}
