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
 * One object in the picker grid. The root, fl_object, is also the pressable cell.
 */
public final class ItemCountObjectBinding implements ViewBinding {
  @NonNull
  private final ScalePressFrameLayout rootView;

  @NonNull
  public final ScalePressFrameLayout flObject;

  @NonNull
  public final ShapeableImageView ivObject;

  @NonNull
  public final TextView tvObjectName;

  public ItemCountObjectBinding(@NonNull ScalePressFrameLayout rootView,
      @NonNull ScalePressFrameLayout flObject,
      @NonNull ShapeableImageView ivObject,
      @NonNull TextView tvObjectName) {
    this.rootView = rootView;
    this.flObject = flObject;
    this.ivObject = ivObject;
    this.tvObjectName = tvObjectName;
  }

  @Override
  @NonNull
  public ScalePressFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountObjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with parent supplying the layout params only; the caller adds the view.
   */
  @NonNull
  public static ItemCountObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ItemCountObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_count_object, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated item_count_object view. The root must be a ScalePressFrameLayout; a missing
   * view throws NullPointerException naming its id.
   */
  @NonNull
  public static ItemCountObjectBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a failure can name the missing view.
    int id;
    missingId: {
      ScalePressFrameLayout flObject = (ScalePressFrameLayout) rootView;
      id = R.id.iv_object;
      ShapeableImageView ivObject = ViewBindings.findChildViewById(rootView, id);
      if (ivObject == null) {
        break missingId;
      }

      id = R.id.tv_object_name;
      TextView tvObjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvObjectName == null) {
        break missingId;
      }

      return new ItemCountObjectBinding((ScalePressFrameLayout) rootView, flObject, ivObject,
          tvObjectName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
