/*
 * Listens for the moment a Context becomes available and forwards it to a static helper. The
 * helper belongs to either ComponentActivity or FragmentActivity, chosen by a kind fixed at
 * construction.
 */
package com.dp.smartscanner;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.fragment.app.FragmentActivity;

public final class ContextAvailableHandler implements OnContextAvailableListener {
    /**
     * Kind 0 calls ComponentActivity.a. Any other value casts the stored activity to
     * FragmentActivity, so such a kind must be built with a FragmentActivity or the cast fails
     * when the context arrives.
     */
    public final int kind;
    public final ComponentActivity activity;

    public ContextAvailableHandler(ComponentActivity componentActivity, int i) {
        this.kind = i;
        this.activity = componentActivity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        switch (this.kind) {
            case 0:
                ComponentActivity.a(this.activity, context);
                return;
            default:
                FragmentActivity.d((FragmentActivity) this.activity, context);
                return;
        }
    }
}
