/*
 * Binds layout_page_count_view: a LinearLayoutCompat root with previous and next
 * ScalePressFrameLayout buttons, their ImageViews and two TextViews. Both inflate overloads hand
 * the inflated root to bind, which looks up six ids from fl_pre to iv_next and builds the binding
 * only when every one is found.
 */
package com.dp.smartscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dp.smartscanner.R;
import com.dp.smartscanner.weight.touch.ScalePressFrameLayout;

/**
 * Page counter: previous and next buttons around "current / total".
 */
public final class LayoutPageCountViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ScalePressFrameLayout flPre;

  @NonNull
  public final ImageView ivPre;

  @NonNull
  public final TextView tvCurrentIndex;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final ScalePressFrameLayout flNext;

  @NonNull
  public final ImageView ivNext;

  /**
   * Parameters follow bind's lookup order; pairs of the same type, such as the two TextViews,
   * would compile if swapped, so direct callers must keep it.
   */
  public LayoutPageCountViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ScalePressFrameLayout flPre,
      @NonNull ImageView ivPre,
      @NonNull TextView tvCurrentIndex,
      @NonNull TextView tvTotal,
      @NonNull ScalePressFrameLayout flNext,
      @NonNull ImageView ivNext) {
    this.rootView = rootView;
    this.flPre = flPre;
    this.ivPre = ivPre;
    this.tvCurrentIndex = tvCurrentIndex;
    this.tvTotal = tvTotal;
    this.flNext = flNext;
    this.ivNext = ivNext;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPageCountViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPageCountViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the counter's root rather than parent; parent only supplies
    // layout params, and attachToParent true requires it non-null.
    View root = inflater.inflate(R.layout.layout_page_count_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated layout_page_count_view view. The root must be a LinearLayoutCompat; a
   * missing view throws NullPointerException naming its id.
   */
  @NonNull
  public static LayoutPageCountViewBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a failure can name the missing view.
    int id;
    missingId: {
      // Any view under fl_pre of another class throws ClassCastException at this assignment.
      id = R.id.fl_pre;
      ScalePressFrameLayout flPre = ViewBindings.findChildViewById(rootView, id);
      if (flPre == null) {
        break missingId;
      }

      // Each button and its icon are separate lookups from the root, so both ids must exist.
      id = R.id.iv_pre;
      ImageView ivPre = ViewBindings.findChildViewById(rootView, id);
      if (ivPre == null) {
        break missingId;
      }

      id = R.id.tv_current_index;
      TextView tvCurrentIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentIndex == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.fl_next;
      ScalePressFrameLayout flNext = ViewBindings.findChildViewById(rootView, id);
      if (flNext == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; a root that is not a LinearLayoutCompat throws
      // ClassCastException at this cast.
      return new LayoutPageCountViewBinding((LinearLayoutCompat) rootView, flPre, ivPre,
          tvCurrentIndex, tvTotal, flNext, ivNext);
    }
    // If tv_total is absent, fl_next and iv_next are never searched and the message ends in
    // id/tv_total.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
