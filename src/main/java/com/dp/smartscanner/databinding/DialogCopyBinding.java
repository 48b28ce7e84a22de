package com.dp.smartscanner.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dp.smartscanner.weight.touch.ScalePressFrameLayout;
import com.dp.smartscanner.weight.touch.ScalePressLinearLayout;

/**
 * Views of the copy dialog. copyText is the only child field, and getRoot returns the
 * ConstraintLayout given as rootLayout.
 */
public final class DialogCopyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView copyText;

  public DialogCopyBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView copyText,
      @NonNull ScalePressFrameLayout firstLayout,
      @NonNull ScalePressLinearLayout secondLayout,
      @NonNull ScalePressLinearLayout thirdLayout) {
    this.rootLayout = rootLayout;
    this.copyText = copyText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
