package com.dp.smartscanner.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dp.smartscanner.ui.BottomMenu;

/**
 * Binding rooted at a FrameLayout.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BottomMenu bottomMenu;

  /**
   * Despite its name this field holds a ViewPager2, not a FrameLayout.
   */
  @NonNull
  public final ViewPager2 frameLayout;

  public ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull BottomMenu bottomMenu, @NonNull ViewPager2 frameLayout) {
    this.rootView = rootView;
    this.bottomMenu = bottomMenu;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
