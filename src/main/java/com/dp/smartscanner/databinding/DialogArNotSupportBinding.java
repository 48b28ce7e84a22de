package com.dp.smartscanner.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dp.smartscanner.weight.touch.ScalePressFrameLayout;

/**
 * Views of the AR-not-supported dialog: a message and two ScalePressFrameLayout buttons, one
 * positive and one negative. All references are non-null and fixed after construction.
 */
public final class DialogArNotSupportBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ScalePressFrameLayout positiveButton;

  @NonNull
  public final ScalePressFrameLayout negativeButton;

  @NonNull
  public final TextView messageText;

  public DialogArNotSupportBinding(@NonNull LinearLayout rootLayout,
      @NonNull ScalePressFrameLayout positiveButton,
      @NonNull ScalePressFrameLayout negativeButton, @NonNull TextView messageText) {
    this.rootLayout = rootLayout;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
