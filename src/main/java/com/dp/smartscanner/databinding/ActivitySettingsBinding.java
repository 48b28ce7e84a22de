package com.dp.smartscanner.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dp.smartscanner.weight.touch.ScalePressFrameLayout;
import com.dp.smartscanner.weight.touch.ScalePressLinearLayout;

/**
 * Binding rooted at a FrameLayout. All fields are final and set once.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ScalePressFrameLayout back;

  @NonNull
  public final ImageView i1;

  @NonNull
  public final ImageView i2;

  @NonNull
  public final ImageView i3;

  @NonNull
  public final ScalePressLinearLayout first;

  @NonNull
  public final ScalePressLinearLayout second;

  @NonNull
  public final ScalePressLinearLayout second_frame;

  @NonNull
  public final ScalePressLinearLayout fifth;

  @NonNull
  public final ScalePressLinearLayout sixth;

  @NonNull
  public final ScalePressLinearLayout third;

  /**
   * This is a ScalePressFrameLayout here, unlike the RecyclerView of the same name in
   * ActivitySubsBinding.
   */
  @NonNull
  public final ScalePressFrameLayout unavailable;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t2;

  @NonNull
  public final View view1;

  /**
   * Six ScalePressLinearLayout parameters arrive in the order first, second, second_frame, fifth,
   * sixth, third. That order differs from their numbering, so call sites must follow it exactly,
   * because a swap still compiles.
   */
  public ActivitySettingsBinding(@NonNull FrameLayout rootView, @NonNull ScalePressFrameLayout back, @NonNull ImageView i1, @NonNull ImageView i2, @NonNull ImageView i3, @NonNull ScalePressLinearLayout first, @NonNull ScalePressLinearLayout second, @NonNull ScalePressLinearLayout second_frame, @NonNull ScalePressLinearLayout fifth, @NonNull ScalePressLinearLayout sixth, @NonNull ScalePressLinearLayout third, @NonNull ScalePressFrameLayout unavailable, @NonNull TextView t1, @NonNull TextView t2, @NonNull View view1) {
    this.rootView = rootView;
    this.back = back;
    this.i1 = i1;
    this.i2 = i2;
    this.i3 = i3;
    this.first = first;
    this.second = second;
    this.second_frame = second_frame;
    this.fifth = fifth;
    this.sixth = sixth;
    this.third = third;
    this.unavailable = unavailable;
    this.t1 = t1;
    this.t2 = t2;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
