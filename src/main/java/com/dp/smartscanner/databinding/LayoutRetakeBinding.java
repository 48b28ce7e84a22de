package com.dp.smartscanner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dp.smartscanner.weight.touch.ScalePressLinearLayout;

/**
 * The whole layout is the pressable root; no child view has a field.
 */
public final class LayoutRetakeBinding implements ViewBinding {
  @NonNull
  public final ScalePressLinearLayout rootView;

  public LayoutRetakeBinding(@NonNull ScalePressLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
