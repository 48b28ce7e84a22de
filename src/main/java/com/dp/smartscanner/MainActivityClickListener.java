/*
 * One click listener class for three MainActivity buttons. Type 0 calls the history-page handler,
 * 1 the document-camera handler, and any other value the home-page handler, each with the activity
 * and the clicked view.
 */
package com.dp.smartscanner;

import android.view.View;

import com.dp.smartscanner.activity.MainActivity;

public final class MainActivityClickListener implements View.OnClickListener {
    public final int type;
    public final MainActivity activity;

    public MainActivityClickListener(MainActivity mainActivity, int i) {
        this.type = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                MainActivity.selectHistoryPage(this.activity, view);
                return;
            case 1:
                MainActivity.startDocumentCamera(this.activity, view);
                return;
            default:
                MainActivity.selectHomePage(this.activity, view);
                return;
        }
    }
}
