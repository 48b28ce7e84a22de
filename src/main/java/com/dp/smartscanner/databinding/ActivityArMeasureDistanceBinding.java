package com.dp.smartscanner.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dp.smartscanner.weight.touch.ScalePressFrameLayout;

/**
 * Binding rooted at a LinearLayout. Its fields are final and never reassigned after construction.
 */
public final class ActivityArMeasureDistanceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScalePressFrameLayout clearAll;

  @NonNull
  public final ScalePressFrameLayout show;

  @NonNull
  public final LinearLayout sinModeWindowStaticView;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t2;

  /**
   * clearAll and show share a type, as do the two TextViews, so argument order must be kept by
   * hand.
   */
  public ActivityArMeasureDistanceBinding(@NonNull LinearLayout rootView, @NonNull ScalePressFrameLayout clearAll, @NonNull ScalePressFrameLayout show, @NonNull LinearLayout sinModeWindowStaticView, @NonNull TextView t1, @NonNull TextView t2) {
    this.rootView = rootView;
    this.clearAll = clearAll;
    this.show = show;
    this.sinModeWindowStaticView = sinModeWindowStaticView;
    this.t1 = t1;
    this.t2 = t2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
