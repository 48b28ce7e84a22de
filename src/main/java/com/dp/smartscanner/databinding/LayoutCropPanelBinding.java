/*
 * Binds layout_crop_panel: a ConstraintLayout root with two ScalePressFrameLayout buttons and
 * three LinearLayout groups, each with its own ImageView and TextView. Both inflate overloads pass
 * the inflated root to bind. bind looks up eleven ids in a fixed order and throws at the first one
 * missing, so every field of a returned binding is set.
 */
package com.dp.smartscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Content of CropPanelView: cancel, the crop, rotate and select-all entries, and finish.
 */
public final class LayoutCropPanelBinding implements ViewBinding {
  /**
   * Returned by getRoot; every child field refers to a view somewhere below it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScalePressFrameLayout flCancel;

  @NonNull
  public final LinearLayout llCrop;

  @NonNull
  public final ImageView ivCrop;

  @NonNull
  public final TextView tvCrop;

  @NonNull
  public final LinearLayout llRotate;

  @NonNull
  public final ImageView ivRotate;

  @NonNull
  public final TextView tvRotate;

  @NonNull
  public final LinearLayout llAllRange;

  @NonNull
  public final ImageView ivAllRange;

  @NonNull
  public final TextView tvAllRange;

  @NonNull
  public final ScalePressFrameLayout flFinish;

  /**
   * Parameter order matches bind's lookup order; several share a type, so passing them out of
   * order still compiles and silently swaps views.
   */
  public LayoutCropPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScalePressFrameLayout flCancel,
      @NonNull LinearLayout llCrop,
      @NonNull ImageView ivCrop,
      @NonNull TextView tvCrop,
      @NonNull LinearLayout llRotate,
      @NonNull ImageView ivRotate,
      @NonNull TextView tvRotate,
      @NonNull LinearLayout llAllRange,
      @NonNull ImageView ivAllRange,
      @NonNull TextView tvAllRange,
      @NonNull ScalePressFrameLayout flFinish) {
    this.rootView = rootView;
    this.flCancel = flCancel;
    this.llCrop = llCrop;
    this.ivCrop = ivCrop;
    this.tvCrop = tvCrop;
    this.llRotate = llRotate;
    this.ivRotate = ivRotate;
    this.tvRotate = tvRotate;
    this.llAllRange = llAllRange;
    this.ivAllRange = ivAllRange;
    this.tvAllRange = tvAllRange;
    this.flFinish = flFinish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCropPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCropPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the ConstraintLayout root is returned, not parent; parent only
    // supplies layout params, and attaching below needs it non-null.
    View root = inflater.inflate(R.layout.layout_crop_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated layout_crop_panel view. The root must be a ConstraintLayout; a missing view
   * throws NullPointerException naming its id.
   */
  @NonNull
  public static LayoutCropPanelBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a failure can name the missing view.
    int id;
    missingId: {
      // Lookup order decides which id the message names: if both fl_cancel and fl_finish are
      // absent, only fl_cancel is reported.
      id = R.id.fl_cancel;
      ScalePressFrameLayout flCancel = ViewBindings.findChildViewById(rootView, id);
      if (flCancel == null) {
        break missingId;
      }

      // Each group container, its icon and its label are three separate lookups from the root, and
      // each must exist.
      id = R.id.ll_crop;
      LinearLayout llCrop = ViewBindings.findChildViewById(rootView, id);
      if (llCrop == null) {
        break missingId;
      }

      id = R.id.iv_crop;
      ImageView ivCrop = ViewBindings.findChildViewById(rootView, id);
      if (ivCrop == null) {
        break missingId;
      }

      id = R.id.tv_crop;
      TextView tvCrop = ViewBindings.findChildViewById(rootView, id);
      if (tvCrop == null) {
        break missingId;
      }

      id = R.id.ll_rotate;
      LinearLayout llRotate = ViewBindings.findChildViewById(rootView, id);
      if (llRotate == null) {
        break missingId;
      }

      id = R.id.iv_rotate;
      ImageView ivRotate = ViewBindings.findChildViewById(rootView, id);
      if (ivRotate == null) {
        break missingId;
      }

      id = R.id.tv_rotate;
      TextView tvRotate = ViewBindings.findChildViewById(rootView, id);
      if (tvRotate == null) {
        break missingId;
      }

      // A view under ll_all_range that is not a LinearLayout throws ClassCastException at this
      // assignment.
      id = R.id.ll_all_range;
      LinearLayout llAllRange = ViewBindings.findChildViewById(rootView, id);
      if (llAllRange == null) {
        break missingId;
      }

      id = R.id.iv_all_range;
      ImageView ivAllRange = ViewBindings.findChildViewById(rootView, id);
      if (ivAllRange == null) {
        break missingId;
      }

      id = R.id.tv_all_range;
      TextView tvAllRange = ViewBindings.findChildViewById(rootView, id);
      if (tvAllRange == null) {
        break missingId;
      }

      // fl_finish comes last, so a message naming it means the ten views before it were all found.
      id = R.id.fl_finish;
      ScalePressFrameLayout flFinish = ViewBindings.findChildViewById(rootView, id);
      if (flFinish == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root is cast, not looked up, so a
      // non-ConstraintLayout root throws ClassCastException here.
      return new LayoutCropPanelBinding((ConstraintLayout) rootView, flCancel, llCrop, ivCrop,
          tvCrop, llRotate, ivRotate, tvRotate, llAllRange, ivAllRange, tvAllRange, flFinish);
    }
    // After a break, id holds the failed lookup; for example a missing iv_rotate gives a message
    // ending in id/iv_rotate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
