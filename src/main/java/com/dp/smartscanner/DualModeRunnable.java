/*
 * Runnable with two behaviors, chosen by which constructor built it. The SortFragment constructor
 * sets mode 0 to move an item. The SurfaceEdge constructor sets mode 1 to push two int values into
 * the edge.
 */
package com.dp.smartscanner;

import androidx.camera.core.processing.SurfaceEdge;

import com.dp.smartscanner.ui.fragment.SortFragment;

public final class DualModeRunnable implements Runnable {
    /**
     * Not a constructor argument; each constructor fixes it, so a runnable's mode always matches
     * its target type.
     */
    public final int mode;
    public final int firstValue;
    public final int secondValue;
    public final Object target;

    public DualModeRunnable(int firstValue, int secondValue, SortFragment sortFragment) {
        this.mode = 0;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.target = sortFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                // Mode 0 passes the two ints, in their stored order, to SortFragment.moveItem.
                SortFragment.moveItem(this.firstValue, this.secondValue, (SortFragment) this.target);
                return;
            default:
                // Mode 1 writes firstValue into i and secondValue into h only where they differ,
                // then calls f() once if either changed. Example: with i=90 and h=0, running with
                // 90 and 0 skips f(), while 180 and 0 updates i and calls f().
                SurfaceEdge surfaceEdge = (SurfaceEdge) this.target;
                boolean z = false;
                if (surfaceEdge.i != this.firstValue) {
                    surfaceEdge.i = this.firstValue;
                    z = true;
                }
                if (surfaceEdge.h != this.secondValue) {
                    surfaceEdge.h = this.secondValue;
                    z = true;
                }
                if (z) {
                    surfaceEdge.f();
                }
                return;
        }
    }

    public DualModeRunnable(SurfaceEdge surfaceEdge, int firstValue, int secondValue) {
        this.mode = 1;
        this.target = surfaceEdge;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }
}
