package com.dp.smartscanner.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dp.smartscanner.weight.touch.ScalePressFrameLayout;

/**
 * Back and forward buttons plus two text views, tvCutIndex and tvTotal, under a LinearLayoutCompat
 * root.
 */
public final class LayoutPageCountViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ScalePressFrameLayout btnBack;

  @NonNull
  public final ScalePressFrameLayout btnForward;

  @NonNull
  public final TextView tvCutIndex;

  @NonNull
  public final TextView tvTotal;

  public LayoutPageCountViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ScalePressFrameLayout btnBack, @NonNull ScalePressFrameLayout btnForward,
      @NonNull TextView tvCutIndex, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnForward = btnForward;
    this.tvCutIndex = tvCutIndex;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
