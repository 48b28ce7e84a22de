package com.dp.smartscanner.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dp.smartscanner.weight.touch.ScalePressFrameLayout;
import com.dp.smartscanner.weight.touch.ScalePressLinearLayout;

/**
 * Binding rooted at a LinearLayout. References are final and set once.
 */
public final class ActivityPersonalInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScalePressFrameLayout head;

  @NonNull
  public final ScalePressLinearLayout first;

  @NonNull
  public final ScalePressLinearLayout second;

  @NonNull
  public final View third;

  /**
   * first and second share a type, so swapping them compiles but binds the wrong views. third
   * accepts any View.
   */
  public ActivityPersonalInfoBinding(@NonNull LinearLayout rootView, @NonNull ScalePressFrameLayout head, @NonNull ScalePressLinearLayout first, @NonNull ScalePressLinearLayout second, @NonNull View third) {
    this.rootView = rootView;
    this.head = head;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
