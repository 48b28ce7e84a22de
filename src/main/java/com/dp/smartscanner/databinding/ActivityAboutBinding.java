package com.dp.smartscanner.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dp.smartscanner.weight.touch.ScalePressFrameLayout;
import com.dp.smartscanner.weight.touch.ScalePressLinearLayout;

/**
 * View binding rooted at a LinearLayout. All references are final and set once in the constructor.
 */
public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScalePressFrameLayout first;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ScalePressLinearLayout second;

  @NonNull
  public final ScalePressLinearLayout second_frame;

  @NonNull
  public final TextView textView;

  @NonNull
  public final View third;

  /**
   * second and second_frame share a type, so swapping these two arguments still compiles but binds
   * the wrong views.
   */
  public ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull ScalePressFrameLayout first, @NonNull ImageView image, @NonNull ScalePressLinearLayout second, @NonNull ScalePressLinearLayout second_frame, @NonNull TextView textView, @NonNull View third) {
    this.rootView = rootView;
    this.first = first;
    this.image = image;
    this.second = second;
    this.second_frame = second_frame;
    this.textView = textView;
    this.third = third;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
