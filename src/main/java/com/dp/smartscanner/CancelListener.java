/*
 * Adapts the platform cancellation-signal callback to one of three Compose helpers, picked by a
 * kind fixed at construction. On each cancel the stored target is cast to the type that helper
 * expects, so whoever builds it must pair kind and target type correctly.
 */
package com.dp.smartscanner;

import android.os.CancellationSignal;

import androidx.compose.foundation.text.input.internal.HandwritingGestureApi34;
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.ui.scrollcapture.ComposeScrollCaptureCallback_androidKt;

import kotlinx.coroutines.Job;

public final class CancelListener implements CancellationSignal.OnCancelListener {
    /**
     * Kind 0 sends a Job to the scroll-capture helper, and 1 sends a TextFieldSelectionManager to
     * HandwritingGestureApi34.a. Any other value sends a TransformedTextFieldState to
     * HandwritingGestureApi34.b. A mismatched target fails with ClassCastException only when
     * cancel fires.
     */
    public final int kind;
    public final Object target;

    public CancelListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.os.CancellationSignal.OnCancelListener
    public final void onCancel() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ComposeScrollCaptureCallback_androidKt.a((Job) obj);
                return;
            case 1:
                HandwritingGestureApi34.a((TextFieldSelectionManager) obj);
                return;
            default:
                HandwritingGestureApi34.b((TransformedTextFieldState) obj);
                return;
        }
    }
}
