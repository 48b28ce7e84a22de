/*
 * Holds direct, final references to the fourteen required children of the activity_settings layout
 * and to its FrameLayout root. inflate creates the tree and delegates to bind. bind walks the ids
 * in a fixed order, stops at the first missing view, and throws with that view's resource name, so
 * a binding exists only when every field refers to a real view.
 */
package com.dp.smartscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dp.smartscanner.R;
import com.dp.smartscanner.weight.touch.ScalePressFrameLayout;
import com.dp.smartscanner.weight.touch.ScalePressLinearLayout;

/**
 * Settings screen: the login card, the VIP banner, and the about, privacy, agreement,
 * customer-service and logout rows.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * The inflated FrameLayout, returned by getRoot with its concrete type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View vStatusBar;

  @NonNull
  public final ScalePressFrameLayout flBack;

  @NonNull
  public final ScalePressLinearLayout llLogin;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvLoginNow;

  @NonNull
  public final ImageView ivLoginNow;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final ScalePressLinearLayout llVipBg;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ScalePressLinearLayout llAbout;

  @NonNull
  public final ScalePressLinearLayout llPrivacy;

  @NonNull
  public final ScalePressLinearLayout llUserAgreement;

  @NonNull
  public final ScalePressLinearLayout llKf;

  @NonNull
  public final ScalePressLinearLayout llExit;

  /**
   * Stores all fifteen arguments as given; bind calls it only after finding each child, so views
   * passed any other way go unchecked.
   */
  public ActivitySettingsBinding(@NonNull FrameLayout rootView,
      @NonNull View vStatusBar,
      @NonNull ScalePressFrameLayout flBack,
      @NonNull ScalePressLinearLayout llLogin,
      @NonNull ImageView ivHead,
      @NonNull TextView tvLoginNow,
      @NonNull ImageView ivLoginNow,
      @NonNull TextView tvSubTitle,
      @NonNull ScalePressLinearLayout llVipBg,
      @NonNull ImageView ivVip,
      @NonNull ScalePressLinearLayout llAbout,
      @NonNull ScalePressLinearLayout llPrivacy,
      @NonNull ScalePressLinearLayout llUserAgreement,
      @NonNull ScalePressLinearLayout llKf,
      @NonNull ScalePressLinearLayout llExit) {
    this.rootView = rootView;
    this.vStatusBar = vStatusBar;
    this.flBack = flBack;
    this.llLogin = llLogin;
    this.ivHead = ivHead;
    this.tvLoginNow = tvLoginNow;
    this.ivLoginNow = ivLoginNow;
    this.tvSubTitle = tvSubTitle;
    this.llVipBg = llVipBg;
    this.ivVip = ivVip;
    this.llAbout = llAbout;
    this.llPrivacy = llPrivacy;
    this.llUserAgreement = llUserAgreement;
    this.llKf = llKf;
    this.llExit = llExit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the view returned is this layout's own root and can be bound
    // directly; a non-null parent still picks its layout params.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // Attaching happens by hand after inflation; true with a null parent throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated activity_settings view. The root must be a FrameLayout; a missing view
   * throws NullPointerException naming its id.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a failure can name the missing view.
    int id;
    // Each lookup sets id first, so a break out of the block leaves it naming the view that was
    // not found.
    missingId: {
      id = R.id.v_status_bar;
      // Searches the root's descendants only; if the root were not a ViewGroup, every lookup would
      // return null and this first one would fail.
      View vStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBar == null) {
        break missingId;
      }

      id = R.id.fl_back;
      ScalePressFrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.ll_login;
      ScalePressLinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_login_now;
      TextView tvLoginNow = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginNow == null) {
        break missingId;
      }

      id = R.id.iv_login_now;
      ImageView ivLoginNow = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginNow == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.ll_vip_bg;
      ScalePressLinearLayout llVipBg = ViewBindings.findChildViewById(rootView, id);
      if (llVipBg == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll_about;
      ScalePressLinearLayout llAbout = ViewBindings.findChildViewById(rootView, id);
      if (llAbout == null) {
        break missingId;
      }

      id = R.id.ll_privacy;
      ScalePressLinearLayout llPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.ll_user_agreement;
      ScalePressLinearLayout llUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llUserAgreement == null) {
        break missingId;
      }

      id = R.id.ll_kf;
      ScalePressLinearLayout llKf = ViewBindings.findChildViewById(rootView, id);
      if (llKf == null) {
        break missingId;
      }

      // The last lookup; passing it means all fourteen views are present.
      id = R.id.ll_exit;
      ScalePressLinearLayout llExit = ViewBindings.findChildViewById(rootView, id);
      if (llExit == null) {
        break missingId;
      }

      // The FrameLayout cast runs only now, so a root of another type surfaces as
      // ClassCastException after every lookup succeeds.
      return new ActivitySettingsBinding((FrameLayout) rootView, vStatusBar, flBack, llLogin,
          ivHead, tvLoginNow, ivLoginNow, tvSubTitle, llVipBg, ivVip, llAbout, llPrivacy,
          llUserAgreement, llKf, llExit);
    }
    // Resolves the failing id to its package:type/entry name; the prefix plus this name forms the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
