package com.dp.smartscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dp.smartscanner.R;
import com.dp.smartscanner.weight.RedDotView;

/**
 * Content of CameraFinishView: the last capture thumbnail with its page count badge.
 * CameraFinishView builds this binding with the constructor and checks cardView and tv_count
 * without keeping them.
 */
public final class LayoutCameraFinishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final RedDotView redDot;

  public LayoutCameraFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivThumbnail,
      @NonNull RedDotView redDot) {
    this.rootView = rootView;
    this.ivThumbnail = ivThumbnail;
    this.redDot = redDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCameraFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCameraFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_camera_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated layout_camera_finish view. The root must be a ConstraintLayout; a missing
   * view throws NullPointerException naming its id.
   */
  @NonNull
  public static LayoutCameraFinishBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a failure can name the missing view.
    int id;
    missingId: {
      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.red_dot;
      RedDotView redDot = ViewBindings.findChildViewById(rootView, id);
      if (redDot == null) {
        break missingId;
      }

      return new LayoutCameraFinishBinding((ConstraintLayout) rootView, ivThumbnail, redDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
