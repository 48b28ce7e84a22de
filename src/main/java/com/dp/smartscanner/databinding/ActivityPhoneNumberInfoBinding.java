package com.dp.smartscanner.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dp.smartscanner.weight.touch.ScalePressFrameLayout;

/**
 * Binding rooted at a LinearLayout. References are final and set once.
 */
public final class ActivityPhoneNumberInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScalePressFrameLayout pressFrame;

  /**
   * Typed as TextView despite the name, so EditText-only methods need a cast, which succeeds only
   * if the view is an EditText.
   */
  @NonNull
  public final TextView editText;

  @NonNull
  public final View line;

  public ActivityPhoneNumberInfoBinding(@NonNull LinearLayout rootView, @NonNull ScalePressFrameLayout pressFrame, @NonNull TextView editText, @NonNull View line) {
    this.rootView = rootView;
    this.pressFrame = pressFrame;
    this.editText = editText;
    this.line = line;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
