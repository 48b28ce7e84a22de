package com.dp.smartscanner.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dp.smartscanner.weight.touch.ScalePressLinearLayout;

/**
 * Pressable root holding a left image and a separate pressable llLeft.
 */
public final class XuanzLayoutHuaweiVipPromotion200Binding implements ViewBinding {
  @NonNull
  public final ScalePressLinearLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ScalePressLinearLayout llLeft;

  /**
   * Stores references as passed, with no null check at run time.
   */
  public XuanzLayoutHuaweiVipPromotion200Binding(@NonNull ScalePressLinearLayout rootView,
      @NonNull ImageView ivLeft, @NonNull ScalePressLinearLayout llLeft) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.llLeft = llLeft;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
