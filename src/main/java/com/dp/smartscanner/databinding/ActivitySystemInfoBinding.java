/*
 * Gives typed access to the three required children of the activity_system_info layout and its
 * LinearLayout root. inflate builds the tree and calls bind, which finds the ids in order and
 * throws at the first that is missing.
 */
package com.dp.smartscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dp.smartscanner.R;
import com.dp.smartscanner.weight.touch.ScalePressFrameLayout;

/**
 * System information list under a back button.
 */
public final class ActivitySystemInfoBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, reached through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View vStatusBar;

  @NonNull
  public final ScalePressFrameLayout flBack;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores the arguments unchecked; bind passes only views it found.
   */
  public ActivitySystemInfoBinding(@NonNull LinearLayout rootView,
      @NonNull View vStatusBar,
      @NonNull ScalePressFrameLayout flBack,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.vStatusBar = vStatusBar;
    this.flBack = flBack;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout's own root.
    View root = inflater.inflate(R.layout.activity_system_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated activity_system_info view. The root must be a LinearLayout; a missing view
   * throws NullPointerException naming its id.
   */
  @NonNull
  public static ActivitySystemInfoBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a failure can name the missing view.
    int id;
    // A failed lookup breaks out with id naming it; the constructor runs only with all three views
    // found.
    missingId: {
      id = R.id.v_status_bar;
      View vStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBar == null) {
        break missingId;
      }

      id = R.id.fl_back;
      ScalePressFrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast last, so a root of another type throws ClassCastException after the
      // lookups pass.
      return new ActivitySystemInfoBinding((LinearLayout) rootView, vStatusBar, flBack,
          recyclerView);
    }
    // Turns the missing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
