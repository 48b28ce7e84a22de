package com.dp.smartscanner.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dp.smartscanner.weight.touch.ScalePressFrameLayout;

/**
 * Three pressable entries, furniture, sctl and take-photo, inside a LinearLayout root.
 */
public final class LayoutHomeArFunctionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScalePressFrameLayout layoutFurniture;

  @NonNull
  public final ScalePressFrameLayout layoutSctl;

  @NonNull
  public final ScalePressFrameLayout layoutTakePhoto;

  public LayoutHomeArFunctionBinding(@NonNull LinearLayout rootView,
      @NonNull ScalePressFrameLayout layoutFurniture, @NonNull ScalePressFrameLayout layoutSctl,
      @NonNull ScalePressFrameLayout layoutTakePhoto) {
    this.rootView = rootView;
    this.layoutFurniture = layoutFurniture;
    this.layoutSctl = layoutSctl;
    this.layoutTakePhoto = layoutTakePhoto;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
