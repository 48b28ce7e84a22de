package com.dp.smartscanner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dp.smartscanner.weight.touch.ScalePressFrameLayout;

/**
 * Views of the rename dialog. nameInput is the only editable view exposed, and getRoot returns
 * rootLayout.
 */
public final class DialogRenameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatEditText nameInput;

  public DialogRenameBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatEditText nameInput, @NonNull ScalePressFrameLayout firstLayout,
      @NonNull ScalePressFrameLayout secondLayout) {
    this.rootLayout = rootLayout;
    this.nameInput = nameInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
