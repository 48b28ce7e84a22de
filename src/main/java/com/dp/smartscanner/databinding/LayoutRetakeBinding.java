/*
 * Binds layout_retake, whose root is a ScalePressLinearLayout with no children looked up; both
 * inflate overloads end in bind, which rejects null and casts.
 */
package com.dp.smartscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dp.smartscanner.R;
import com.dp.smartscanner.weight.touch.ScalePressLinearLayout;

/**
 * Retake button shown over the camera; the whole layout is the pressable root.
 */
public final class LayoutRetakeBinding implements ViewBinding {
  @NonNull
  private final ScalePressLinearLayout rootView;

  public LayoutRetakeBinding(@NonNull ScalePressLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScalePressLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRetakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRetakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the layout root itself; attaching happens below
    // when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_retake, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated layout_retake view, whose root must be a ScalePressLinearLayout.
   */
  @NonNull
  public static LayoutRetakeBinding bind(@NonNull View rootView) {
    // A null would pass the cast unchanged, so this check keeps a null root out of the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other class throws ClassCastException here.
    return new LayoutRetakeBinding((ScalePressLinearLayout) rootView);
  }
}
