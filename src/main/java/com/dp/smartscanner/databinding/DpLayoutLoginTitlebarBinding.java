package com.dp.smartscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dp.smartscanner.R;
import com.dp.smartscanner.weight.touch.ScalePressFrameLayout;

/**
 * Title bar for the one-key login page: close on the left and the switch to SMS login on the
 * right.
 */
public final class DpLayoutLoginTitlebarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ScalePressFrameLayout flBack;

  @NonNull
  public final ScalePressFrameLayout flSmsLogo;

  public DpLayoutLoginTitlebarBinding(@NonNull FrameLayout rootView,
      @NonNull ScalePressFrameLayout flBack,
      @NonNull ScalePressFrameLayout flSmsLogo) {
    this.rootView = rootView;
    this.flBack = flBack;
    this.flSmsLogo = flSmsLogo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DpLayoutLoginTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DpLayoutLoginTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dp_layout_login_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated dp_layout_login_titlebar view. The root must be a FrameLayout; a missing
   * view throws NullPointerException naming its id.
   */
  @NonNull
  public static DpLayoutLoginTitlebarBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a failure can name the missing view.
    int id;
    missingId: {
      id = R.id.fl_back;
      ScalePressFrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.fl_sms_logo;
      ScalePressFrameLayout flSmsLogo = ViewBindings.findChildViewById(rootView, id);
      if (flSmsLogo == null) {
        break missingId;
      }

      return new DpLayoutLoginTitlebarBinding((FrameLayout) rootView, flBack, flSmsLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
