package com.dp.smartscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.dp.smartscanner.R;

/**
 * Binding whose only view is the root FragmentContainerView.
 */
public final class ActivityFragmentHolderBinding implements ViewBinding {
  @NonNull
  public final FragmentContainerView rootView;

  public ActivityFragmentHolderBinding(@NonNull FragmentContainerView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static ActivityFragmentHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the view comes back detached, and the caller must
    // attach it.
    View root = inflater.inflate(R.layout.activity_fragment_holder, null, false);
    if (root == null) {
      throw new NullPointerException("rootView");
    }
    // The layout's root must be a FragmentContainerView, or this cast throws ClassCastException.
    FragmentContainerView view = (FragmentContainerView) root;
    return new ActivityFragmentHolderBinding(view);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
