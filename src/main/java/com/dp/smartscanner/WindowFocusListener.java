/*
 * Window focus listener for AR fragments. Kind 0 forwards the focus change to BaseArFragment.b.
 * Any other kind sets system UI visibility and a window flag on the fragment's activity each time
 * the window gains focus.
 */
package com.dp.smartscanner;

import android.app.Activity;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;

import com.dp.smartscanner.ar.CustomBaseArFragment;
import com.google.ar.sceneform.ux.BaseArFragment;

public final class WindowFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {
    public final int kind;
    /**
     * This must be a BaseArFragment for kind 0 and a CustomBaseArFragment otherwise, to match the
     * casts in onWindowFocusChanged.
     */
    public final Fragment fragment;

    public WindowFocusListener(Fragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // android.view.ViewTreeObserver.OnWindowFocusChangeListener
    public final void onWindowFocusChanged(boolean z) {
        switch (this.kind) {
            case 0:
                BaseArFragment.b((BaseArFragment) this.fragment, z);
                return;
            default:
                Activity activity = ((CustomBaseArFragment) this.fragment).getActivity();
                // Losing focus changes nothing, and a fragment with no activity is skipped.
                if (z && activity != null) {
                    activity.getWindow().getDecorView().setSystemUiVisibility(5894);
                    activity.getWindow().addFlags(128);
                    return;
                }
                return;
        }
    }
}
