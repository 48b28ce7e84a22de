package com.dp.smartscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dp.smartscanner.R;
import com.dp.smartscanner.weight.touch.ScalePressFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * The root doubles as the clickable button: inflate passes the same instance as both rootView and
 * button.
 */
public final class ItemCountObjectBinding implements ViewBinding {
  @NonNull
  public final ScalePressFrameLayout rootView;

  @NonNull
  public final ScalePressFrameLayout button;

  @NonNull
  public final ShapeableImageView ivObject;

  @NonNull
  public final TextView tvObjectName;

  public ItemCountObjectBinding(@NonNull ScalePressFrameLayout rootView,
      @NonNull ScalePressFrameLayout button, @NonNull ShapeableImageView ivObject,
      @NonNull TextView tvObjectName) {
    this.rootView = rootView;
    this.button = button;
    this.ivObject = ivObject;
    this.tvObjectName = tvObjectName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params and the caller must add the
    // view itself.
    View root = inflater.inflate(R.layout.item_count_object, parent, false);
    // The layout's root must be a ScalePressFrameLayout, or this cast throws ClassCastException.
    ScalePressFrameLayout button = (ScalePressFrameLayout) root;
    // i always holds the ID checked last, so the exception names the first required view whose
    // lookup gave null.
    int i = R.id.iv_object;
    ShapeableImageView ivObject = (ShapeableImageView) ViewBindings.a(R.id.iv_object, root);
    if (ivObject != null) {
      i = R.id.tv_object_name;
      TextView tvObjectName = (TextView) ViewBindings.a(R.id.tv_object_name, root);
      if (tvObjectName != null) {
        return new ItemCountObjectBinding(button, button, ivObject, tvObjectName);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
  }
}
