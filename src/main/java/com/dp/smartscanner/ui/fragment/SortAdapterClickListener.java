package com.dp.smartscanner.ui.fragment;

import android.view.View;

/**
 * Every click goes to onEmptyClick, whichever view was clicked.
 */
public final class SortAdapterClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        SortFragment.Adapter.onEmptyClick(view);
    }
}
