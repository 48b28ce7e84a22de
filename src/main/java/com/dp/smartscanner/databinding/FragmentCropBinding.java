/*
 * Holds the two views of the fragment_crop layout under a LinearLayout root: a ScaleImageView for
 * the image and a CropPanelView. inflate inflates the layout and calls bind, which requires both
 * the cropView and cropPanel ids and throws, naming whichever is missing first.
 */
package com.dp.smartscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dp.smartscanner.R;
import com.dp.smartscanner.weight.CropPanelView;
import com.dp.smartscanner.weight.ScaleImageView;

/**
 * Crop screen: the crop image view above the crop panel.
 */
public final class FragmentCropBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Image view for cropping, typed as ScaleImageView, so bind fails with ClassCastException if
   * cropView is another type.
   */
  @NonNull
  public final ScaleImageView cropView;

  @NonNull
  public final CropPanelView cropPanel;

  public FragmentCropBinding(@NonNull LinearLayout rootView,
      @NonNull ScaleImageView cropView,
      @NonNull CropPanelView cropPanel) {
    this.rootView = rootView;
    this.cropView = cropView;
    this.cropPanel = cropPanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCropBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays off here. addView below attaches the root when requested, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated fragment_crop view. The root must be a LinearLayout; a missing view throws
   * NullPointerException naming its id.
   */
  @NonNull
  public static FragmentCropBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a failure can name the missing view.
    int id;
    missingId: {
      id = R.id.cropView;
      ScaleImageView cropView = ViewBindings.findChildViewById(rootView, id);
      if (cropView == null) {
        break missingId;
      }

      id = R.id.cropPanel;
      CropPanelView cropPanel = ViewBindings.findChildViewById(rootView, id);
      if (cropPanel == null) {
        break missingId;
      }

      // Both children were found. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new FragmentCropBinding((LinearLayout) rootView, cropView, cropPanel);
    }
    // If cropView is missing, the message names it, since cropPanel is never looked up after the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
