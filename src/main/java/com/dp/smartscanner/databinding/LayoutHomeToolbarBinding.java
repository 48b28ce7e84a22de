/*
 * Binds layout_home_toolbar: a LinearLayoutCompat root with two ScalePressFrameLayout buttons and
 * an AppCompatImageView. The inflate overloads pass the inflated root to bind, which looks up
 * fl_vip, fl_settings and iv_settings in order, building the binding only if all three exist.
 */
package com.dp.smartscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dp.smartscanner.R;
import com.dp.smartscanner.weight.touch.ScalePressFrameLayout;

/**
 * Home toolbar: the VIP and settings buttons.
 */
public final class LayoutHomeToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ScalePressFrameLayout flVip;

  @NonNull
  public final ScalePressFrameLayout flSettings;

  @NonNull
  public final AppCompatImageView ivSettings;

  /**
   * flVip and flSettings share a type, so swapping them still compiles; they are stored as given,
   * without checks.
   */
  public LayoutHomeToolbarBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ScalePressFrameLayout flVip,
      @NonNull ScalePressFrameLayout flSettings,
      @NonNull AppCompatImageView ivSettings) {
    this.rootView = rootView;
    this.flVip = flVip;
    this.flSettings = flSettings;
    this.ivSettings = ivSettings;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the toolbar root rather than parent; attaching is
    // done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_home_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated layout_home_toolbar view. The root must be a LinearLayoutCompat; a missing
   * view throws NullPointerException naming its id.
   */
  @NonNull
  public static LayoutHomeToolbarBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a failure can name the missing view.
    int id;
    missingId: {
      id = R.id.fl_vip;
      ScalePressFrameLayout flVip = ViewBindings.findChildViewById(rootView, id);
      if (flVip == null) {
        break missingId;
      }

      id = R.id.fl_settings;
      ScalePressFrameLayout flSettings = ViewBindings.findChildViewById(rootView, id);
      if (flSettings == null) {
        break missingId;
      }

      id = R.id.iv_settings;
      // The lookup searches the whole tree under the root, so iv_settings is found wherever it
      // sits, including inside fl_settings.
      AppCompatImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat throws ClassCastException at this cast.
      return new LayoutHomeToolbarBinding((LinearLayoutCompat) rootView, flVip, flSettings,
          ivSettings);
    }
    // With fl_vip missing, the two later lookups never run and the message ends in id/fl_vip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
