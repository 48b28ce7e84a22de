/*
 * Runnable that performs one of three actions on an ArMeasureDistanceActivity, chosen by the index
 * given at construction. This lets one class be posted as a task for each action.
 */
package com.dp.smartscanner;

import com.dp.smartscanner.ar.ArMeasureDistanceActivity;

public final class ArMeasureRunnable implements Runnable {
    /**
     * 0 refreshes the distance and 1 shows the tip. Any other value, negative included, hides the
     * tip.
     */
    public final int index;
    public final ArMeasureDistanceActivity activity;

    public ArMeasureRunnable(ArMeasureDistanceActivity arMeasureDistanceActivity, int index) {
        this.index = index;
        this.activity = arMeasureDistanceActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.index) {
            case 0:
                ArMeasureDistanceActivity.refreshDistance(this.activity);
                return;
            case 1:
                ArMeasureDistanceActivity.showTip(this.activity);
                return;
            default:
                ArMeasureDistanceActivity.hideTip(this.activity);
                return;
        }
    }
}
