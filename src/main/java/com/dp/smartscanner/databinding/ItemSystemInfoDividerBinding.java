/*
 * Binds item_system_info_divider, whose layout is a single View with no children looked up; both
 * inflate overloads end in bind, which only rejects null.
 */
package com.dp.smartscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dp.smartscanner.R;

/**
 * Divider between system information groups; the root is the View itself.
 */
public final class ItemSystemInfoDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  public ItemSystemInfoDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSystemInfoDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSystemInfoDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the divider view itself; addView then attaches it
    // if asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_system_info_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated item_system_info_divider view, whose root must be a View.
   */
  @NonNull
  public static ItemSystemInfoDividerBinding bind(@NonNull View rootView) {
    // Without this check a null rootView would pass the cast and the binding would hold a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast to View succeeds for any non-null argument, so every view class is accepted.
    return new ItemSystemInfoDividerBinding((View) rootView);
  }
}
