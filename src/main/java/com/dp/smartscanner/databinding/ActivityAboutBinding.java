/*
 * Holds typed references to the views of the activity_about layout, so callers need no
 * findViewById calls. The inflate overloads build the view tree and hand its root to bind. bind
 * looks up each of the eight required children in a fixed order and either builds the binding or
 * throws. Every field is final and set once in the constructor.
 */
package com.dp.smartscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dp.smartscanner.R;
import com.dp.smartscanner.weight.touch.ScalePressFrameLayout;
import com.dp.smartscanner.weight.touch.ScalePressLinearLayout;

/**
 * About screen: app logo and version, then the privacy policy, user agreement and contact rows.
 */
public final class ActivityAboutBinding implements ViewBinding {
  /**
   * The inflated root, kept private and exposed through getRoot with its concrete LinearLayout
   * type.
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
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final ScalePressLinearLayout llPrivacy;

  @NonNull
  public final ScalePressLinearLayout llUserAgreement;

  @NonNull
  public final ScalePressLinearLayout llKf;

  /**
   * Stores the views as given, with no checks; bind is the path that verifies each view exists
   * before calling this.
   */
  public ActivityAboutBinding(@NonNull LinearLayout rootView,
      @NonNull View vStatusBar,
      @NonNull ScalePressFrameLayout flBack,
      @NonNull ImageView ivBack,
      @NonNull ImageView ivLogo,
      @NonNull TextView tvVersion,
      @NonNull ScalePressLinearLayout llPrivacy,
      @NonNull ScalePressLinearLayout llUserAgreement,
      @NonNull ScalePressLinearLayout llKf) {
    this.rootView = rootView;
    this.vStatusBar = vStatusBar;
    this.flBack = flBack;
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.tvVersion = tvVersion;
    this.llPrivacy = llPrivacy;
    this.llUserAgreement = llUserAgreement;
    this.llKf = llKf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must place it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so bind receives the inflated root itself; passing parent
    // still lets the inflater build layout params suited to that container.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    // Attaching is done by hand after inflation; a true flag with a null parent fails here with
    // NullPointerException, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated activity_about view. The root must be a LinearLayout; a missing view throws
   * NullPointerException naming its id.
   */
  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a failure can name the missing view.
    int id;
    // The labelled block lets each failed lookup jump straight to the error code below; only a
    // complete set of views reaches the return inside it.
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

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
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

      // The cast runs last, so a root of the wrong type surfaces as ClassCastException only after
      // all eight lookups succeed.
      return new ActivityAboutBinding((LinearLayout) rootView, vStatusBar, flBack, ivBack, ivLogo,
          tvVersion, llPrivacy, llUserAgreement, llKf);
    }
    // getResourceName turns the id of the first missing view into its package:type/entry form, so
    // the message points at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
