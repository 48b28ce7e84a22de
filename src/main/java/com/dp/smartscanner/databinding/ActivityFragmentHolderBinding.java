/*
 * Wraps a layout whose only view is its root, a FragmentContainerView, and exposes that view as
 * both the root and fragmentContainer. inflate builds it and calls bind, which needs no child
 * lookups.
 */
package com.dp.smartscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.dp.smartscanner.R;

/**
 * A bare fragment container; the root itself is fragment_container, where the hosting activities
 * add their fragments.
 */
public final class ActivityFragmentHolderBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  public ActivityFragmentHolderBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFragmentHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFragmentHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fragment_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated activity_fragment_holder view, whose root must be a FragmentContainerView.
   */
  @NonNull
  public static ActivityFragmentHolderBinding bind(@NonNull View rootView) {
    // The explicit check is needed because casting null succeeds in Java and would yield a binding
    // holding nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // No lookup is needed since the root and fragment_container are the same view; a root of
    // another type throws ClassCastException here.
    FragmentContainerView fragmentContainer = (FragmentContainerView) rootView;
    return new ActivityFragmentHolderBinding((FragmentContainerView) rootView, fragmentContainer);
  }
}
