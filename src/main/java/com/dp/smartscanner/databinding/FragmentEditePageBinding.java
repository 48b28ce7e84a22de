package com.dp.smartscanner.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dp.smartscanner.weight.ScaleImageView;

/**
 * Views of the edite page fragment layout: a name input, a FrameLayout, a ScaleImageView and a
 * ProgressBar. All five fields are final and non-null.
 */
public final class FragmentEditePageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatEditText nameInput;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ScaleImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  public FragmentEditePageBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatEditText nameInput, @NonNull FrameLayout frameLayout,
      @NonNull ScaleImageView imageView, @NonNull ProgressBar progressBar) {
    this.rootLayout = rootLayout;
    this.nameInput = nameInput;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
