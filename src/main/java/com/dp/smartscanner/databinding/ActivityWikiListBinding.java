/*
 * Gives typed access to the views of the activity_wiki_list layout: the FrameLayout root, a back
 * button and the content RecyclerView. Callers either use inflate, which inflates the layout and
 * passes its root to bind, or call bind on a view that is already inflated. bind finds each child
 * by id in turn and builds the binding only when both are present.
 */
package com.dp.smartscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dp.smartscanner.R;
import com.dp.smartscanner.weight.touch.ScalePressFrameLayout;

/**
 * Plant encyclopedia list under a back button.
 */
public final class ActivityWikiListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ScalePressFrameLayout flBack;

  @NonNull
  public final RecyclerView rcvContent;

  public ActivityWikiListBinding(@NonNull FrameLayout rootView,
      @NonNull ScalePressFrameLayout flBack,
      @NonNull RecyclerView rcvContent) {
    this.rootView = rootView;
    this.flBack = flBack;
    this.rcvContent = rcvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWikiListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWikiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent only supplies layout params,
    // and attaching happens below with addView, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_wiki_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated activity_wiki_list view. The root must be a FrameLayout; a missing view
   * throws NullPointerException naming its id.
   */
  @NonNull
  public static ActivityWikiListBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a failure can name the missing view.
    int id;
    missingId: {
      id = R.id.fl_back;
      ScalePressFrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.rcv_content;
      RecyclerView rcvContent = ViewBindings.findChildViewById(rootView, id);
      if (rcvContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ActivityWikiListBinding((FrameLayout) rootView, flBack, rcvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
