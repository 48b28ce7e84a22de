/*
 * Replays one of three HistoryItemKt preview functions when invoked with a Composer and an
 * Integer. Kind 0 calls the typed-text preview, kind 1 the history-item preview, and any other
 * kind the second history-item preview. The stored int and the incoming value are passed on
 * unchanged.
 */
package com.dp.smartscanner;

import androidx.compose.runtime.Composer;

import com.dp.smartscanner.ui.compose.HistoryItemKt;

import kotlin.jvm.functions.Function2;

public final class HistoryItemContent implements Function2 {
    public final int kind;
    public final int changed;

    public HistoryItemContent(int n, int kind) {
        this.kind = kind;
        this.changed = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int kind = this.kind;
        Composer composer = (Composer) object;
        // Unboxing the second argument means a null Integer throws NullPointerException here.
        int intValue = (Integer) object2;
        switch (kind) {
            case 0:
                return HistoryItemKt.invokeTypedTextPreviewLambda(this.changed, composer, intValue);
            case 1:
                return HistoryItemKt.invokeHistoryItemPreviewLambda(this.changed, composer, intValue);
            default:
                return HistoryItemKt.invokeHistoryItemPreview2Lambda(this.changed, composer, intValue);
        }
    }
}
