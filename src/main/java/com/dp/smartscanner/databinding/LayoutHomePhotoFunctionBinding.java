/*
 * Holds fixed references to a LinearLayout root and five ScalePressFrameLayout items, so callers
 * reach each view directly instead of looking it up; getRoot hands the root to whatever hosts the
 * layout.
 */
package com.dp.smartscanner.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dp.smartscanner.weight.touch.ScalePressFrameLayout;

/**
 * 照片模块布局
 */
public final class LayoutHomePhotoFunctionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * The five items are separate final fields, not an array, so each is reached by its ordinal
     * name and cannot be reassigned after construction.
     */
    @NonNull
    public final ScalePressFrameLayout firstItem;

    @NonNull
    public final ScalePressFrameLayout secondItem;

    @NonNull
    public final ScalePressFrameLayout thirdItem;

    @NonNull
    public final ScalePressFrameLayout fourthItem;

    @NonNull
    public final ScalePressFrameLayout fifthItem;

    public LayoutHomePhotoFunctionBinding(@NonNull LinearLayout rootView, @NonNull ScalePressFrameLayout firstItem, @NonNull ScalePressFrameLayout secondItem, @NonNull ScalePressFrameLayout thirdItem, @NonNull ScalePressFrameLayout fourthItem, @NonNull ScalePressFrameLayout fifthItem) {
        this.rootView = rootView;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.fourthItem = fourthItem;
        this.fifthItem = fifthItem;
    }

    /**
     * Fulfils the ViewBinding contract by returning the same LinearLayout stored in rootView.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
