package com.dp.smartscanner.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dp.smartscanner.weight.RedDotView;

/**
 * Finish control made of an image and a RedDotView inside a ConstraintLayout root.
 */
public final class LayoutCameraFinishBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final RedDotView redDot;

  /**
   * Stores references as passed, without checks.
   */
  public LayoutCameraFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFinish, @NonNull RedDotView redDot) {
    this.rootView = rootView;
    this.ivFinish = ivFinish;
    this.redDot = redDot;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
