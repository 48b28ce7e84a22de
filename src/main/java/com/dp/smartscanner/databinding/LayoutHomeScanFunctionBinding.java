package com.dp.smartscanner.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dp.smartscanner.weight.touch.ScalePressFrameLayout;

/**
 * Three pressable scan entries, doc, card and more, inside a LinearLayout root.
 */
public final class LayoutHomeScanFunctionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScalePressFrameLayout scanDoc;

  @NonNull
  public final ScalePressFrameLayout scanCard;

  @NonNull
  public final ScalePressFrameLayout scanMore;

  /**
   * Stores references as passed, with no null check.
   */
  public LayoutHomeScanFunctionBinding(@NonNull LinearLayout rootView,
      @NonNull ScalePressFrameLayout scanDoc, @NonNull ScalePressFrameLayout scanCard,
      @NonNull ScalePressFrameLayout scanMore) {
    this.rootView = rootView;
    this.scanDoc = scanDoc;
    this.scanCard = scanCard;
    this.scanMore = scanMore;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
