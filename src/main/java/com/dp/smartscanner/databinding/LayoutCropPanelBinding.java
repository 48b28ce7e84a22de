package com.dp.smartscanner.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dp.smartscanner.weight.touch.ScalePressFrameLayout;

/**
 * Exposes only the root, ivDelete and tvCopy as fields.
 */
public final class LayoutCropPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvCopy;

  /**
   * Stores rootView, ivDelete and tvCopy as passed; nothing is checked for null at run time.
   */
  public LayoutCropPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScalePressFrameLayout btnCrop, @NonNull ScalePressFrameLayout btnMagic,
      @NonNull ImageView ivDelete, @NonNull LinearLayout llCopy, @NonNull LinearLayout llFilter,
      @NonNull LinearLayout llRotate, @NonNull TextView tvCopy) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.tvCopy = tvCopy;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
