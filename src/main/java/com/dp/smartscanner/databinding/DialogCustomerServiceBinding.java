package com.dp.smartscanner.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dp.smartscanner.weight.touch.ScalePressTextView;

/**
 * Views of the customer service dialog: an icon and two ScalePressTextView buttons. All four
 * references are final, non-null and set only by the constructor.
 */
public final class DialogCustomerServiceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ScalePressTextView firstButton;

  @NonNull
  public final ScalePressTextView secondButton;

  @NonNull
  public final ImageView iconImage;

  public DialogCustomerServiceBinding(@NonNull LinearLayout rootLayout,
      @NonNull ScalePressTextView firstButton,
      @NonNull ScalePressTextView secondButton, @NonNull ImageView iconImage) {
    this.rootLayout = rootLayout;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
