/*
 * Binds item_bottom_menu_finish, a layout that is a single ImageView with no child lookups; both
 * inflate overloads reach bind, which only checks for null and casts.
 */
package com.dp.smartscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dp.smartscanner.R;

/**
 * The finish entry of the bottom menu; the root is the ImageView itself.
 */
public final class ItemBottomMenuFinishBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  public ItemBottomMenuFinishBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomMenuFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomMenuFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the ImageView itself; addView below then attaches
    // it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bottom_menu_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated item_bottom_menu_finish view, whose root must be a ImageView.
   */
  @NonNull
  public static ItemBottomMenuFinishBinding bind(@NonNull View rootView) {
    // A cast lets null through, so without this check bind would return a binding whose root is
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Any other view class throws ClassCastException here.
    return new ItemBottomMenuFinishBinding((ImageView) rootView);
  }
}
