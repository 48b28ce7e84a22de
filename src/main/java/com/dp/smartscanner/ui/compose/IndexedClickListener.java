package com.dp.smartscanner.ui.compose;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class IndexedClickListener implements View.OnClickListener {
    public final int index;

    public final Function1 callback;

    /**
     * The index picks the handler in onClick.
     */
    public IndexedClickListener(Function1 function1, int i4) {
        this.index = i4;
        this.callback = function1;
    }

    @Override
    public final void onClick(View view) {
        // Indexes 0 to 4 map to fixed handlers. Any other value, negative included, goes to
        // onCountClick.
        switch (this.index) {
            case 0:
                HomeScreenKt$HomeContent$1$1$1.onOcrClick(this.callback, view);
                return;
            case 1:
                HomeScreenKt$HomeContent$1$1$1.onDocumentClick(this.callback, view);
                return;
            case 2:
                HomeScreenKt$HomeContent$1$1$1.onArMeasureClick(this.callback, view);
                return;
            case 3:
                HomeScreenKt$HomeContent$1$1$1.onCredentialsClick(this.callback, view);
                return;
            case 4:
                HomeScreenKt$HomeContent$1$1$1.onTableClick(this.callback, view);
                return;
            default:
                HomeScreenKt$HomeContent$1$1$1.onCountClick(this.callback, view);
                return;
        }
    }
}
