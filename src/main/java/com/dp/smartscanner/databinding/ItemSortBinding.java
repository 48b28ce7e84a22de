package com.dp.smartscanner.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dp.smartscanner.weight.RedDotView;
import com.dp.smartscanner.weight.touch.ScalePressFrameLayout;

/**
 * Pressable item with an image and a RedDotView; rootView and button are separate parameters.
 */
public final class ItemSortBinding implements ViewBinding {
  @NonNull
  public final ScalePressFrameLayout rootView;

  @NonNull
  public final ScalePressFrameLayout button;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RedDotView redDotView;

  /**
   * Stores references as passed; if the caller passes one instance twice, rootView and button are
   * the same view.
   */
  public ItemSortBinding(@NonNull ScalePressFrameLayout rootView,
      @NonNull ScalePressFrameLayout button, @NonNull ImageView imageView,
      @NonNull RedDotView redDotView) {
    this.rootView = rootView;
    this.button = button;
    this.imageView = imageView;
    this.redDotView = redDotView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
