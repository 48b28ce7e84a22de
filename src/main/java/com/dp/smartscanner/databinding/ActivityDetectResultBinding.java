package com.dp.smartscanner.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding rooted at a ConstraintLayout. image is an AppCompatImageView, so code receiving it must
 * accept that type.
 */
public final class ActivityDetectResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomSheet;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Every parameter has a distinct type, so mixed-up arguments fail to compile.
   */
  public ActivityDetectResultBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout bottomSheet, @NonNull AppCompatImageView image, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.image = image;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
