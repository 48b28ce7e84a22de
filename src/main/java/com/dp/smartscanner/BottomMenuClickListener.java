/*
 * Click listener that forwards to the left, center or right handler of a BottomMenu according to
 * its index. It passes the menu and the clicked view.
 */
package com.dp.smartscanner;

import android.view.View;

import com.dp.smartscanner.ui.BottomMenu;

public final class BottomMenuClickListener implements View.OnClickListener {
    /**
     * 0 is left and 1 is center. Every other value, including out-of-range ones, goes to the right
     * handler.
     */
    public final int index;
    public final BottomMenu menu;

    public BottomMenuClickListener(int index, BottomMenu bottomMenu) {
        this.index = index;
        this.menu = bottomMenu;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                BottomMenu.onLeftClick(this.menu, view);
                return;
            case 1:
                BottomMenu.onCenterClick(this.menu, view);
                return;
            default:
                BottomMenu.onRightClick(this.menu, view);
                return;
        }
    }
}
