package com.dp.smartscanner.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dp.smartscanner.weight.touch.ScalePressTextView;

/**
 * Binding rooted at a LinearLayout. Fields are final and set once.
 */
public final class ActivitySmsLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A ScalePressTextView, not a plain TextView.
   */
  @NonNull
  public final ScalePressTextView change;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText etValue;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView textView;

  @NonNull
  public final View third;

  /**
   * third accepts any View, so a TextView or ImageView placed in that slot still compiles.
   */
  public ActivitySmsLoginBinding(@NonNull LinearLayout rootView, @NonNull ScalePressTextView change, @NonNull CheckBox checkbox, @NonNull EditText etValue, @NonNull ImageView image, @NonNull TextView textView, @NonNull View third) {
    this.rootView = rootView;
    this.change = change;
    this.checkbox = checkbox;
    this.etValue = etValue;
    this.image = image;
    this.textView = textView;
    this.third = third;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
