package com.dp.smartscanner.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dp.smartscanner.weight.touch.ScalePressFrameLayout;

/**
 * Binding rooted at a ConstraintLayout. Every field is final and assigned exactly once here.
 */
public final class ActivityArResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomSheet;

  @NonNull
  public final ScalePressFrameLayout find;

  @NonNull
  public final ScalePressFrameLayout takeNew;

  @NonNull
  public final ScalePressFrameLayout holder;

  @NonNull
  public final ImageView i1;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout sinModeWindowStaticView;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t2;

  /**
   * Three ScalePressFrameLayout, two ImageView and two TextView parameters sit side by side. A
   * swap within one type still compiles and binds the wrong view.
   */
  public ActivityArResultBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout bottomSheet, @NonNull ScalePressFrameLayout find, @NonNull ScalePressFrameLayout takeNew, @NonNull ScalePressFrameLayout holder, @NonNull ImageView i1, @NonNull ImageView image, @NonNull LinearLayout sinModeWindowStaticView, @NonNull TextView t1, @NonNull TextView t2) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.find = find;
    this.takeNew = takeNew;
    this.holder = holder;
    this.i1 = i1;
    this.image = image;
    this.sinModeWindowStaticView = sinModeWindowStaticView;
    this.t1 = t1;
    this.t2 = t2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
