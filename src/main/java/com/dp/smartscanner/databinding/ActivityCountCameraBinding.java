package com.dp.smartscanner.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dp.smartscanner.weight.CameraFinishView;
import com.dp.smartscanner.weight.DpCameraView;
import com.dp.smartscanner.weight.HorizontalPickerView;
import com.dp.smartscanner.weight.TableSwitch;
import com.dp.smartscanner.weight.touch.ScalePressFrameLayout;
import com.dp.smartscanner.weight.touch.ScalePressLinearLayout;

/**
 * Binding rooted at a ConstraintLayout. All sixteen references are final and set once, so
 * rebinding needs a new instance.
 */
public final class ActivityCountCameraBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DpCameraView dpCameraView;

  @NonNull
  public final CameraFinishView finishView;

  @NonNull
  public final ScalePressFrameLayout flash;

  @NonNull
  public final ScalePressFrameLayout reverse;

  @NonNull
  public final HorizontalPickerView horizontalPickerView;

  @NonNull
  public final ImageView i1;

  @NonNull
  public final ImageView i2;

  @NonNull
  public final ImageView i3;

  @NonNull
  public final ScalePressLinearLayout mostLayout;

  @NonNull
  public final ScalePressLinearLayout manualLayout;

  @NonNull
  public final LinearLayout sinModeWindowStaticView;

  @NonNull
  public final TableSwitch tableSwitch;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t2;

  @NonNull
  public final TextView textView;

  /**
   * Parameters follow field order. flash and reverse, the three ImageViews, mostLayout and
   * manualLayout, and the three TextViews each share a type. A reordered call within a group still
   * compiles and silently binds the wrong views.
   */
  public ActivityCountCameraBinding(@NonNull ConstraintLayout rootView, @NonNull DpCameraView dpCameraView, @NonNull CameraFinishView finishView, @NonNull ScalePressFrameLayout flash, @NonNull ScalePressFrameLayout reverse, @NonNull HorizontalPickerView horizontalPickerView, @NonNull ImageView i1, @NonNull ImageView i2, @NonNull ImageView i3, @NonNull ScalePressLinearLayout mostLayout, @NonNull ScalePressLinearLayout manualLayout, @NonNull LinearLayout sinModeWindowStaticView, @NonNull TableSwitch tableSwitch, @NonNull TextView t1, @NonNull TextView t2, @NonNull TextView textView) {
    this.rootView = rootView;
    this.dpCameraView = dpCameraView;
    this.finishView = finishView;
    this.flash = flash;
    this.reverse = reverse;
    this.horizontalPickerView = horizontalPickerView;
    this.i1 = i1;
    this.i2 = i2;
    this.i3 = i3;
    this.mostLayout = mostLayout;
    this.manualLayout = manualLayout;
    this.sinModeWindowStaticView = sinModeWindowStaticView;
    this.tableSwitch = tableSwitch;
    this.t1 = t1;
    this.t2 = t2;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the ConstraintLayout passed first to the constructor.
    return rootView;
  }
}
