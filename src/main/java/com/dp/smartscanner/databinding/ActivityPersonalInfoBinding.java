/*
 * Turns an inflated activity_personal_info tree into a binding with four typed child fields and
 * its LinearLayout root. inflate creates the tree, optionally adds it to a parent, and calls bind.
 * bind resolves the ids in order and throws at the first absent one.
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
import com.dp.smartscanner.weight.touch.ScalePressFrameLayout;
import com.dp.smartscanner.weight.touch.ScalePressLinearLayout;

/**
 * Personal information list: the phone-number row and the system-info row. PersonalInfoActivity
 * builds this binding with the constructor and checks the other ids without keeping them.
 */
public final class ActivityPersonalInfoBinding implements ViewBinding {
  /**
   * The inflated top LinearLayout, reached through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScalePressFrameLayout flBack;

  @NonNull
  public final ScalePressLinearLayout llPhoneInfo;

  @NonNull
  public final ScalePressLinearLayout llUserPhoneNumber;

  @NonNull
  public final View vStatusBar;

  /**
   * Stores the four views and the root without checks; nothing here confirms they come from the
   * same tree.
   */
  public ActivityPersonalInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ScalePressFrameLayout flBack,
      @NonNull ScalePressLinearLayout llPhoneInfo,
      @NonNull ScalePressLinearLayout llUserPhoneNumber,
      @NonNull View vStatusBar) {
    this.rootView = rootView;
    this.flBack = flBack;
    this.llPhoneInfo = llPhoneInfo;
    this.llUserPhoneNumber = llUserPhoneNumber;
    this.vStatusBar = vStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's own root, the view bind must receive.
    View root = inflater.inflate(R.layout.activity_personal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated activity_personal_info view. The root must be a LinearLayout; a missing view
   * throws NullPointerException naming its id.
   */
  @NonNull
  public static ActivityPersonalInfoBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a failure can name the missing view.
    int id;
    // A break jumps past the return with id still holding the lookup that failed, so the exception
    // can name it.
    missingId: {
      id = R.id.fl_back;
      ScalePressFrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.ll_phone_info;
      ScalePressLinearLayout llPhoneInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneInfo == null) {
        break missingId;
      }

      id = R.id.ll_user_phone_number;
      ScalePressLinearLayout llUserPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (llUserPhoneNumber == null) {
        break missingId;
      }

      id = R.id.v_status_bar;
      View vStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBar == null) {
        break missingId;
      }

      // Reached only when all four views exist; the LinearLayout cast runs here and throws
      // ClassCastException on a root of another type.
      return new ActivityPersonalInfoBinding((LinearLayout) rootView, flBack, llPhoneInfo,
          llUserPhoneNumber, vStatusBar);
    }
    // Converts the missing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
