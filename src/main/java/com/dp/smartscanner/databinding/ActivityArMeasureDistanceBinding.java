/*
 * Gives typed access to the seven views that the activity_ar_measure_distance layout must contain.
 * inflate creates the tree from the layout and passes the root to bind. bind resolves the children
 * by id one after another and stops at the first that is absent. The binding keeps no state beyond
 * the final view fields written once in the constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dp.smartscanner.R;
import com.dp.smartscanner.weight.touch.ScalePressFrameLayout;

/**
 * AR measuring screen: the AR fragment container with the back button, the light and distance
 * status and the place-point button over it.
 */
public final class ActivityArMeasureDistanceBinding implements ViewBinding {
  /**
   * Private; reached through getRoot, which returns it as a FrameLayout rather than a plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ScalePressFrameLayout flBack;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llStatusContainer;

  @NonNull
  public final TextView tvLightStatus;

  @NonNull
  public final TextView tvDistanceStatus;

  @NonNull
  public final ScalePressFrameLayout UIPost;

  /**
   * Performs no lookups or checks of its own, so callers using it directly must supply views that
   * really belong to this layout.
   */
  public ActivityArMeasureDistanceBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentContainer,
      @NonNull ScalePressFrameLayout flBack,
      @NonNull ImageView ivBack,
      @NonNull LinearLayout llStatusContainer,
      @NonNull TextView tvLightStatus,
      @NonNull TextView tvDistanceStatus,
      @NonNull ScalePressFrameLayout UIPost) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.flBack = flBack;
    this.ivBack = ivBack;
    this.llStatusContainer = llStatusContainer;
    this.tvLightStatus = tvLightStatus;
    this.tvDistanceStatus = tvDistanceStatus;
    this.UIPost = UIPost;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArMeasureDistanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArMeasureDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout's own root; the parent,
    // when given, only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_ar_measure_distance, parent, false);
    // Requires a non-null parent when attachToParent is true; with a null parent, the addView call
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated activity_ar_measure_distance view. The root must be a FrameLayout; a missing
   * view throws NullPointerException naming its id.
   */
  @NonNull
  public static ActivityArMeasureDistanceBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a failure can name the missing view.
    int id;
    // A break out of this block skips the constructor call and falls to the error path, with id
    // still naming the lookup that failed.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.fl_back;
      ScalePressFrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_status_container;
      LinearLayout llStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (llStatusContainer == null) {
        break missingId;
      }

      id = R.id.tv_light_status;
      TextView tvLightStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLightStatus == null) {
        break missingId;
      }

      id = R.id.tv_distance_status;
      TextView tvDistanceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceStatus == null) {
        break missingId;
      }

      // Each lookup assigns to a typed local, so a view with this id but another class throws
      // ClassCastException instead of being treated as missing.
      id = R.id.UI_Post;
      ScalePressFrameLayout UIPost = ViewBindings.findChildViewById(rootView, id);
      if (UIPost == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root cast happens here, after them.
      return new ActivityArMeasureDistanceBinding((FrameLayout) rootView, fragmentContainer, flBack,
          ivBack, llStatusContainer, tvLightStatus, tvDistanceStatus, UIPost);
    }
    // getResourceName gives the full package:type/entry name of the missing id, so the message
    // names the exact layout entry; it would itself throw if the id had no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
