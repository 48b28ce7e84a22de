package com.dp.smartscanner.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dp.smartscanner.weight.touch.ScalePressFrameLayout;

/**
 * Binding rooted at a LinearLayout. References are final and set once.
 */
public final class ActivitySystemInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScalePressFrameLayout pressFrame;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View view;

  /**
   * view is typed as a plain View, so any other view argument also fits there without a compile
   * error.
   */
  public ActivitySystemInfoBinding(@NonNull LinearLayout rootView, @NonNull ScalePressFrameLayout pressFrame, @NonNull RecyclerView recyclerView, @NonNull View view) {
    this.rootView = rootView;
    this.pressFrame = pressFrame;
    this.recyclerView = recyclerView;
    this.view = view;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
