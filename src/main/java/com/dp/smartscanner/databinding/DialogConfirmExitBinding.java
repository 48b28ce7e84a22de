package com.dp.smartscanner.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dp.smartscanner.weight.touch.ScalePressFrameLayout;

/**
 * Views of the exit confirmation dialog. confirmText and cancelText are the two choices, and
 * rootLayout is the root returned by getRoot.
 */
public final class DialogConfirmExitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView cancelText;

  public DialogConfirmExitBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ScalePressFrameLayout firstLayout,
      @NonNull ScalePressFrameLayout secondLayout, @NonNull TextView confirmText,
      @NonNull TextView cancelText) {
    this.rootLayout = rootLayout;
    this.confirmText = confirmText;
    this.cancelText = cancelText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
