package com.dp.smartscanner.ui.fragment;

import android.view.View;

/**
 * Every click on a sort row is consumed here, whichever view was clicked, so tapping the row
 * itself does nothing; only its delete button acts.
 */
public final class SortAdapterClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // Consumed: the tap goes no further than the row.
    }
}
