/*
 * Binds the activity_ar_result layout to nine typed view fields plus its ConstraintLayout root.
 * Callers either inflate, which builds the tree and defers to bind, or call bind on a tree they
 * already have. bind checks the nine ids in declaration order and builds the binding only when
 * every one is found. Otherwise it throws with the name of the first missing id.
 */
package com.dp.smartscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dp.smartscanner.R;
import com.dp.smartscanner.weight.touch.ScalePressFrameLayout;

/**
 * AR result screen: title bar with rename, the captured picture with its distance label, and the
 * measure-again and save buttons.
 */
public final class ActivityArResultBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout; since the binding itself is not a View, this is the
   * view to hand to a window or container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ScalePressFrameLayout flRename;

  @NonNull
  public final FrameLayout flArResult;

  @NonNull
  public final ImageView ivArResult;

  @NonNull
  public final LinearLayout llDistance;

  @NonNull
  public final TextView tvDistanceNumber;

  @NonNull
  public final ScalePressFrameLayout flRemeasure;

  @NonNull
  public final ScalePressFrameLayout flSaveAlbum;

  /**
   * Plain field assignment with no validation; bind is the route that guarantees none of these
   * arguments is null.
   */
  public ActivityArResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack,
      @NonNull TextView tvTitle,
      @NonNull ScalePressFrameLayout flRename,
      @NonNull FrameLayout flArResult,
      @NonNull ImageView ivArResult,
      @NonNull LinearLayout llDistance,
      @NonNull TextView tvDistanceNumber,
      @NonNull ScalePressFrameLayout flRemeasure,
      @NonNull ScalePressFrameLayout flSaveAlbum) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.flRename = flRename;
    this.flArResult = flArResult;
    this.ivArResult = ivArResult;
    this.llDistance = llDistance;
    this.tvDistanceNumber = tvDistanceNumber;
    this.flRemeasure = flRemeasure;
    this.flSaveAlbum = flSaveAlbum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the three-argument form with no parent and no attaching; the caller must place
    // the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is always the layout's own top view and can
    // be bound directly.
    View root = inflater.inflate(R.layout.activity_ar_result, parent, false);
    // Attaching is a separate step after inflation; attachToParent true needs a non-null parent,
    // or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated activity_ar_result view. The root must be a ConstraintLayout; a missing view
   * throws NullPointerException naming its id.
   */
  @NonNull
  public static ActivityArResultBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a failure can name the missing view.
    int id;
    // Lookups run in a fixed order and stop at the first absent view, so the error reports only
    // that one even if several are missing.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.fl_rename;
      ScalePressFrameLayout flRename = ViewBindings.findChildViewById(rootView, id);
      if (flRename == null) {
        break missingId;
      }

      id = R.id.fl_ar_result;
      FrameLayout flArResult = ViewBindings.findChildViewById(rootView, id);
      if (flArResult == null) {
        break missingId;
      }

      id = R.id.iv_ar_result;
      ImageView ivArResult = ViewBindings.findChildViewById(rootView, id);
      if (ivArResult == null) {
        break missingId;
      }

      id = R.id.ll_distance;
      LinearLayout llDistance = ViewBindings.findChildViewById(rootView, id);
      if (llDistance == null) {
        break missingId;
      }

      id = R.id.tv_distance_number;
      TextView tvDistanceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceNumber == null) {
        break missingId;
      }

      id = R.id.fl_remeasure;
      ScalePressFrameLayout flRemeasure = ViewBindings.findChildViewById(rootView, id);
      if (flRemeasure == null) {
        break missingId;
      }

      id = R.id.fl_save_album;
      ScalePressFrameLayout flSaveAlbum = ViewBindings.findChildViewById(rootView, id);
      if (flSaveAlbum == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after every lookup has passed, so a wrongly typed
      // root is reported as ClassCastException, not as a missing view.
      return new ActivityArResultBinding((ConstraintLayout) rootView, ivBack, tvTitle, flRename,
          flArResult, ivArResult, llDistance, tvDistanceNumber, flRemeasure, flSaveAlbum);
    }
    // Converts the failing id to its full resource name for the message; concat joins it after the
    // fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
