/*
 * Touch listener that passes a list of views and a fixed alpha, together with the touched view and
 * event, to one of three ViewExtensionsKt helpers picked by type. Types 0 and 1 cast the list to
 * ArrayList, so it must be one for them.
 */
package com.dp.smartscanner;

import android.view.MotionEvent;
import android.view.View;

import com.dp.smartscanner.utils.extensions.ViewExtensionsKt;

import java.util.ArrayList;
import java.util.List;

public final class ListTouchListener implements View.OnTouchListener {
    public final int type;
    public final List views;
    public final float alpha;

    public ListTouchListener(List list, float f, int i) {
        this.type = i;
        this.views = list;
        this.alpha = f;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The helper's boolean is returned as is, and under View.OnTouchListener it decides
        // whether the touch is consumed.
        switch (this.type) {
            case 0:
                return ViewExtensionsKt.onTouchChildrenFadeArrayList((ArrayList) this.views, this.alpha, view, motionEvent);
            case 1:
                return ViewExtensionsKt.onTouchViewGroupFade((ArrayList) this.views, this.alpha, view, motionEvent);
            default:
                return ViewExtensionsKt.onTouchChildrenFadeList(this.views, this.alpha, view, motionEvent);
        }
    }
}
