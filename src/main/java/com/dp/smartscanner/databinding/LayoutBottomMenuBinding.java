/*
 * Typed references to the eight required views of layout_bottom_menu, built the same way as the
 * other bindings: inflate without attaching, optional addView, then bind. bind looks up each id in
 * order and throws NullPointerException naming the first missing one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dp.smartscanner.R;
import com.dp.smartscanner.weight.touch.ScalePressFrameLayout;

/**
 * Bottom tab bar of the old main screen: home, take photo and documents.
 */
public final class LayoutBottomMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Home and documents each have a container, an icon and a label; the photo entry has a container
   * and an icon but no TextView, so code cannot set a label on it through this binding.
   */
  @NonNull
  public final ScalePressFrameLayout flHome;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final ScalePressFrameLayout flPhoto;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ScalePressFrameLayout flDoc;

  @NonNull
  public final ImageView ivDoc;

  @NonNull
  public final TextView tvDoc;

  /**
   * Stores references only and does not check them.
   */
  public LayoutBottomMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ScalePressFrameLayout flHome,
      @NonNull ImageView ivHome,
      @NonNull TextView tvHome,
      @NonNull ScalePressFrameLayout flPhoto,
      @NonNull ImageView ivPhoto,
      @NonNull ScalePressFrameLayout flDoc,
      @NonNull ImageView ivDoc,
      @NonNull TextView tvDoc) {
    this.rootView = rootView;
    this.flHome = flHome;
    this.ivHome = ivHome;
    this.tvHome = tvHome;
    this.flPhoto = flPhoto;
    this.ivPhoto = ivPhoto;
    this.flDoc = flDoc;
    this.ivDoc = ivDoc;
    this.tvDoc = tvDoc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root's layout_ attributes yield no layout params until a caller attaches
   * it.
   */
  @NonNull
  public static LayoutBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; addView does it only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_bottom_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated layout_bottom_menu view. The root must be a LinearLayout; a missing view
   * throws NullPointerException naming its id.
   */
  @NonNull
  public static LayoutBottomMenuBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a failure can name the missing view.
    int id;
    // id is overwritten before each lookup, so after a break it identifies the view that failed;
    // for example, a missing fl_photo leaves id at R.id.fl_photo, and iv_photo and later ids are
    // never looked up.
    missingId: {
      id = R.id.fl_home;
      ScalePressFrameLayout flHome = ViewBindings.findChildViewById(rootView, id);
      if (flHome == null) {
        break missingId;
      }

      id = R.id.iv_home;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.fl_photo;
      ScalePressFrameLayout flPhoto = ViewBindings.findChildViewById(rootView, id);
      if (flPhoto == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.fl_doc;
      ScalePressFrameLayout flDoc = ViewBindings.findChildViewById(rootView, id);
      if (flDoc == null) {
        break missingId;
      }

      id = R.id.iv_doc;
      ImageView ivDoc = ViewBindings.findChildViewById(rootView, id);
      if (ivDoc == null) {
        break missingId;
      }

      id = R.id.tv_doc;
      TextView tvDoc = ViewBindings.findChildViewById(rootView, id);
      if (tvDoc == null) {
        break missingId;
      }

      // Reached only after all eight lookups return views; the cast requires the layout's root to
      // be a LinearLayout.
      return new LayoutBottomMenuBinding((LinearLayout) rootView, flHome, ivHome, tvHome, flPhoto,
          ivPhoto, flDoc, ivDoc, tvDoc);
    }
    // The resource name gives the message a readable id, such as one ending in id/fl_home.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
