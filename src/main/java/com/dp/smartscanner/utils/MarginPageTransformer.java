/*
 * Gives each ViewPager2 page the same left and right padding of margin pixels, whatever its scroll
 * position. The margin stays 0 until it is set.
 */
package com.dp.smartscanner.utils;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public class MarginPageTransformer implements ViewPager2.PageTransformer {
    public int margin;

    @Override // androidx.viewpager2.widget.ViewPager2.PageTransformer
    public final void transformPage(View view, float position) {
        view.setPadding(this.margin, 0, this.margin, 0);
    }
}
