// Stand-in for the Aliyun number-auth SDK's com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate
// (not served by Maven); not the vendor's code.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

/** Wires up a custom layout added to the login page once it is inflated. */
public abstract class AbstractPnsViewDelegate {
    private View rootView;

    public abstract void onViewCreated(View view);

    public View getRootView() {
        return rootView;
    }

    /** Looks id up in the inflated layout; null before the layout exists. */
    public <T extends View> T findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    /** Called by the helper with the inflated layout; then onViewCreated runs. */
    public void attach(View view) {
        rootView = view;
        onViewCreated(view);
    }
}
