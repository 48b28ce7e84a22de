/*
 * Binds the activity_sms_login layout to eight typed fields and its LinearLayout root. inflate
 * turns the layout into a view tree and calls bind. bind finds each required id beneath the root
 * in order and throws naming the first one missing. All fields are final, so each binding stays
 * tied to the tree it was made from.
 */
package com.dp.smartscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dp.smartscanner.R;
import com.dp.smartscanner.weight.touch.ScalePressFrameLayout;
import com.dp.smartscanner.weight.touch.ScalePressTextView;

/**
 * SMS login screen: phone number input, the get-code button and the agreement check box.
 */
public final class ActivitySmsLoginBinding implements ViewBinding {
  /**
   * Private top view of the inflated layout, handed out by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View vStatusBar;

  @NonNull
  public final ScalePressFrameLayout flBack;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSmsLogin;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final ScalePressTextView btnGetCode;

  @NonNull
  public final CheckBox cbPrivacy;

  @NonNull
  public final TextView tvPrivacyPolicy;

  /**
   * Assigns each argument to its field with no check; bind supplies only views it located.
   */
  public ActivitySmsLoginBinding(@NonNull LinearLayout rootView,
      @NonNull View vStatusBar,
      @NonNull ScalePressFrameLayout flBack,
      @NonNull ImageView ivBack,
      @NonNull ImageView ivSmsLogin,
      @NonNull EditText etPhoneNumber,
      @NonNull ScalePressTextView btnGetCode,
      @NonNull CheckBox cbPrivacy,
      @NonNull TextView tvPrivacyPolicy) {
    this.rootView = rootView;
    this.vStatusBar = vStatusBar;
    this.flBack = flBack;
    this.ivBack = ivBack;
    this.ivSmsLogin = ivSmsLogin;
    this.etPhoneNumber = etPhoneNumber;
    this.btnGetCode = btnGetCode;
    this.cbPrivacy = cbPrivacy;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmsLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmsLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root is the layout's top view; parent only decides its
    // layout params.
    View root = inflater.inflate(R.layout.activity_sms_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated activity_sms_login view. The root must be a LinearLayout; a missing view
   * throws NullPointerException naming its id.
   */
  @NonNull
  public static ActivitySmsLoginBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a failure can name the missing view.
    int id;
    // The labelled block gives every lookup one exit to the error path; only a full set of eight
    // views reaches the return.
    missingId: {
      id = R.id.v_status_bar;
      View vStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBar == null) {
        break missingId;
      }

      id = R.id.fl_back;
      ScalePressFrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_sms_login;
      ImageView ivSmsLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivSmsLogin == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      // The typed local casts the found view, so a view of another class under this id throws
      // ClassCastException rather than being reported missing.
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.btn_get_code;
      ScalePressTextView btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.cb_privacy;
      CheckBox cbPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (cbPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      // Casts the root to LinearLayout after all lookups; a root of another type fails here.
      return new ActivitySmsLoginBinding((LinearLayout) rootView, vStatusBar, flBack, ivBack,
          ivSmsLogin, etPhoneNumber, btnGetCode, cbPrivacy, tvPrivacyPolicy);
    }
    // The id left by the last break is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
