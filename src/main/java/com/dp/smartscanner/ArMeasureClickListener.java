/*
 * Routes a view click to one of two static handlers on the AR distance-measuring activity, chosen
 * by the index fixed at construction.
 */
package com.dp.smartscanner;

import android.view.View;

import com.dp.smartscanner.ar.ArMeasureDistanceActivity;

// 合并的 lambda 类：按序号分派点击事件

public final class ArMeasureClickListener implements View.OnClickListener {
    /**
     * Index 0 selects onInitViewClick; every other value, including negatives, goes to
     * onInitViewBack.
     */
    public final int index;
    public final ArMeasureDistanceActivity activity;

    public ArMeasureClickListener(final ArMeasureDistanceActivity activity, final int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.index) {
            case 0: {
                ArMeasureDistanceActivity.onInitViewClick(this.activity, view);
                break;
            }
            default: {
                ArMeasureDistanceActivity.onInitViewBack(this.activity, view);
            }
        }
    }
}
