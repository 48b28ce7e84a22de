/*
 * Routes crop panel clicks to one of five static handlers on CropPanelView, picked by a kind fixed
 * at construction, and passes each handler the panel and the clicked view.
 */
package com.dp.smartscanner;

import android.view.View;

import com.dp.smartscanner.weight.CropPanelView;

public final class CropPanelClickListener implements View.OnClickListener {
    /**
     * 0 maps to onCropClick, 1 to onRotateClick, 2 to onCheckAllRangeClick and 3 to onFinishClick.
     * Any other value, for example 4 or -1, reaches onCancelClick.
     */
    public final int kind;
    public final CropPanelView cropPanelView;

    public CropPanelClickListener(CropPanelView cropPanelView, int i) {
        this.kind = i;
        this.cropPanelView = cropPanelView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CropPanelView.onCropClick(this.cropPanelView, view);
                return;
            case 1:
                CropPanelView.onRotateClick(this.cropPanelView, view);
                return;
            case 2:
                CropPanelView.onCheckAllRangeClick(this.cropPanelView, view);
                return;
            case 3:
                CropPanelView.onFinishClick(this.cropPanelView, view);
                return;
            default:
                CropPanelView.onCancelClick(this.cropPanelView, view);
                return;
        }
    }
}
