/*
 * Keeps the WikiListActivity passed to it and implements the adapter's OnItemClickListener
 * interface, which declares no methods.
 */
package com.dp.smartscanner.detect.main;

public final class WikiListItemClickListener implements WikiListAdapter.OnItemClickListener {
    public final WikiListActivity activity;
    public WikiListItemClickListener(WikiListActivity activity) {
        this.activity = activity;
    }

}
