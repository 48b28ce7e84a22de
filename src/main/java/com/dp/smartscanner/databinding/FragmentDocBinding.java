/*
 * Wraps the FrameLayout root of the fragment_doc layout. inflate inflates it, and bind casts the
 * root without looking up any child, so only a null or wrongly typed root can make binding fail.
 */
package com.dp.smartscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dp.smartscanner.R;

/**
 * Document tab. Exposes only its FrameLayout root; there are no child view fields.
 */
public final class FragmentDocBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  public FragmentDocBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off and attaches the root below when asked; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_doc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated fragment_doc view, whose root must be a FrameLayout.
   */
  @NonNull
  public static FragmentDocBinding bind(@NonNull View rootView) {
    // Explicit null check, since there is no child lookup that would fail first. The message is
    // just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Any FrameLayout root binds; other root types throw ClassCastException here.
    return new FragmentDocBinding((FrameLayout) rootView);
  }
}
