package com.dp.smartscanner.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the wiki list activity layout. Every field is final, non-null and set once by
 * the constructor.
 */
public final class ActivityWikiListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RecyclerView recyclerView;

  public ActivityWikiListBinding(@NonNull FrameLayout rootLayout,
      @NonNull FrameLayout frameLayout, @NonNull RecyclerView recyclerView) {
    this.rootLayout = rootLayout;
    this.frameLayout = frameLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The root is rootLayout, which is a different view from the inner frameLayout field.
    return rootLayout;
  }
}
