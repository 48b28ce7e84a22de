/*
 * Reacts to view layout changes for one of two owners chosen by kind. Kind 0 posts a RunnableTask
 * of kind 8 for a CarouselLayoutManager whenever any edge moved. Any other kind calls b() and then
 * a(true) on a PreviewView when its width or height changed.
 */
package com.dp.smartscanner;

import android.view.View;

import androidx.camera.view.PreviewView;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object view;

    public LayoutChangeListener(Object obj, int n) {
        this.kind = n;
        this.view = obj;
    }

    @Override
    public final void onLayoutChange(View view, int n, int n2, int n3, int n4, int n5, int n6, int n7, int n8) {
        switch (kind) {
            case 0:
                CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) this.view;
                // Compares each new edge with its old one, so even a pure move, such as left 0 to
                // 10 with right 100 to 110, triggers the post.
                if (n != n5 || n2 != n6 || n3 != n7 || n4 != n8) {
                    // Posting queues the task on the view's message queue instead of running it
                    // inside the layout callback.
                    view.post(new RunnableTask(carouselLayoutManager, 8));
                }
                return;
            default:
                PreviewView.ImplementationMode implementationMode = PreviewView.o;
                PreviewView previewView = (PreviewView) this.view;
                previewView.getClass();
                // Compares sizes, not positions: moving from (0,0,100,50) to (10,10,110,60) keeps
                // the size at 100x50 and does nothing, while widening to 120 triggers the update.
                boolean bl = n3 - n == n7 - n5 && n4 - n2 == n8 - n6;
                if (!bl) {
                    previewView.b();
                    previewView.a(true);
                }
        }
    }
}
