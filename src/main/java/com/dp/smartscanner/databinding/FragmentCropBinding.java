package com.dp.smartscanner.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dp.smartscanner.weight.CropPanelView;
import com.dp.smartscanner.weight.ScaleImageView;

/**
 * Views of the crop fragment. cropPanel is the CropPanelView and scaleImage is the ScaleImageView,
 * both under the LinearLayout root.
 */
public final class FragmentCropBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final CropPanelView cropPanel;

  @NonNull
  public final ScaleImageView scaleImage;

  public FragmentCropBinding(@NonNull LinearLayout rootLayout,
      @NonNull CropPanelView cropPanel, @NonNull ScaleImageView scaleImage) {
    this.rootLayout = rootLayout;
    this.cropPanel = cropPanel;
    this.scaleImage = scaleImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
