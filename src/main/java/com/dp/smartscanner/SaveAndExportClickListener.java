/*
 * Routes a click to one of five SaveAndExportFragment handlers (rename, gallery, history, back,
 * finish), chosen by the index fixed at construction.
 */
package com.dp.smartscanner;

import android.view.View;

import com.dp.smartscanner.ui.fragment.SaveAndExportFragment;

// 合并的 lambda 类：按序号分派点击事件

public final class SaveAndExportClickListener implements View.OnClickListener {
    public final int index;
    /**
     * The fragment and the clicked view are passed to every handler.
     */
    public final SaveAndExportFragment fragment;

    public SaveAndExportClickListener(final SaveAndExportFragment fragment, final int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        // Indexes 0 to 3 map to rename, gallery, history and back; any other index, not only 4,
        // calls onFinishClicked.
        switch (this.index) {
            case 0: {
                SaveAndExportFragment.onRenameClicked(this.fragment, view);
                break;
            }
            case 1: {
                SaveAndExportFragment.onGalleryClicked(this.fragment, view);
                break;
            }
            case 2: {
                SaveAndExportFragment.onHistoryClicked(this.fragment, view);
                break;
            }
            case 3: {
                SaveAndExportFragment.onBackClicked(this.fragment, view);
                break;
            }
            default: {
                SaveAndExportFragment.onFinishClicked(this.fragment, view);
            }
        }
    }
}
