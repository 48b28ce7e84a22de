package com.dp.smartscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dp.smartscanner.R;
import com.dp.smartscanner.weight.touch.ScalePressFrameLayout;

/**
 * Phone number details: the stored number with its purpose and scene. PhoneNumberInfoActivity
 * builds this binding with the constructor and checks the other ids without keeping them.
 */
public final class ActivityPhoneNumberInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScalePressFrameLayout flBack;

  @NonNull
  public final TextView tvPhoneContent;

  @NonNull
  public final View vStatusBar;

  public ActivityPhoneNumberInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ScalePressFrameLayout flBack,
      @NonNull TextView tvPhoneContent,
      @NonNull View vStatusBar) {
    this.rootView = rootView;
    this.flBack = flBack;
    this.tvPhoneContent = tvPhoneContent;
    this.vStatusBar = vStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneNumberInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneNumberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_phone_number_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated activity_phone_number_info view. The root must be a LinearLayout; a missing
   * view throws NullPointerException naming its id.
   */
  @NonNull
  public static ActivityPhoneNumberInfoBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a failure can name the missing view.
    int id;
    missingId: {
      id = R.id.fl_back;
      ScalePressFrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.tv_phone_content;
      TextView tvPhoneContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneContent == null) {
        break missingId;
      }

      id = R.id.v_status_bar;
      View vStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBar == null) {
        break missingId;
      }

      return new ActivityPhoneNumberInfoBinding((LinearLayout) rootView, flBack, tvPhoneContent,
          vStatusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
