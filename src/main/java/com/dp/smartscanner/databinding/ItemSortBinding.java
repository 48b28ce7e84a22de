/*
 * Binds item_sort: a ScalePressFrameLayout root holding an ImageView thumbnail, a RedDotView and a
 * nested ScalePressFrameLayout. Both inflate overloads reach bind, which looks up iv_thumbnail,
 * red_dot and fl_delete in that order and throws at the first one absent.
 */
package com.dp.smartscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dp.smartscanner.R;
import com.dp.smartscanner.weight.RedDotView;
import com.dp.smartscanner.weight.touch.ScalePressFrameLayout;

/**
 * One page in the sort grid: thumbnail, its number badge and the delete button.
 */
public final class ItemSortBinding implements ViewBinding {
  @NonNull
  private final ScalePressFrameLayout rootView;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final RedDotView redDot;

  @NonNull
  public final ScalePressFrameLayout flDelete;

  /**
   * Keeps the root and its three children as given, without checks; bind is what checks them
   * first.
   */
  public ItemSortBinding(@NonNull ScalePressFrameLayout rootView,
      @NonNull ImageView ivThumbnail,
      @NonNull RedDotView redDot,
      @NonNull ScalePressFrameLayout flDelete) {
    this.rootView = rootView;
    this.ivThumbnail = ivThumbnail;
    this.redDot = redDot;
    this.flDelete = flDelete;
  }

  @Override
  @NonNull
  public ScalePressFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the item root, not parent, comes back for bind; parent only
    // contributes layout params, and attaching needs it non-null.
    View root = inflater.inflate(R.layout.item_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated item_sort view. The root must be a ScalePressFrameLayout; a missing view
   * throws NullPointerException naming its id.
   */
  @NonNull
  public static ItemSortBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a failure can name the missing view.
    int id;
    missingId: {
      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.red_dot;
      // red_dot must be a RedDotView or a subclass; any other view class under this id throws
      // ClassCastException at this assignment.
      RedDotView redDot = ViewBindings.findChildViewById(rootView, id);
      if (redDot == null) {
        break missingId;
      }

      id = R.id.fl_delete;
      ScalePressFrameLayout flDelete = ViewBindings.findChildViewById(rootView, id);
      if (flDelete == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a
      // ScalePressFrameLayout throws ClassCastException here.
      return new ItemSortBinding((ScalePressFrameLayout) rootView, ivThumbnail, redDot, flDelete);
    }
    // For a missing fl_delete, id still holds R.id.fl_delete and the message ends in id/fl_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
