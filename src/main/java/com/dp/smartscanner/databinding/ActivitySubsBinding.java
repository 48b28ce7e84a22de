/*
 * Collects the views of the activity_subs layout under a LinearLayout root: ten typed fields plus
 * one nested binding for the included countdown promotion layout. inflate builds the tree and
 * passes it to bind. bind resolves ids in order, binds the included layout when it reaches it, and
 * throws naming the first id it cannot find.
 */
package com.dp.smartscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dp.smartscanner.R;
import com.dp.smartscanner.weight.AutoCarouselViewPager;
import com.dp.smartscanner.weight.XuanzPayFlashView;
import com.dp.smartscanner.weight.touch.ScalePressFrameLayout;

/**
 * Subscription screen: the review carousel, the product list, the countdown promotion, and the pay
 * button with its corner mark.
 */
public final class ActivitySubsBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View vStatusBar;

  @NonNull
  public final ScalePressFrameLayout flBack;

  @NonNull
  public final AutoCarouselViewPager autoCarouselViewpager;

  @NonNull
  public final RecyclerView rcvProductItems;

  /**
   * A nested binding over the included layout, not a plain View.
   */
  @NonNull
  public final XuanzLayoutHuaweiVipPromotion200Binding includeCountdownPromotion;

  @NonNull
  public final TextView tvFreeText;

  @NonNull
  public final ScalePressFrameLayout flToAlipay;

  @NonNull
  public final XuanzPayFlashView ivToAlipay;

  @NonNull
  public final TextView tvPayText;

  /**
   * Declared as a TextView; the view found under iv_first_promotion is cast to that type, so a
   * view of another class there throws ClassCastException.
   */
  @NonNull
  public final TextView ivFirstPromotion;

  @NonNull
  public final TextView tvPrivacyPolicy;

  /**
   * Stores the views and the nested binding unchecked; bind is the path that ensures each exists.
   */
  public ActivitySubsBinding(@NonNull LinearLayout rootView,
      @NonNull View vStatusBar,
      @NonNull ScalePressFrameLayout flBack,
      @NonNull AutoCarouselViewPager autoCarouselViewpager,
      @NonNull RecyclerView rcvProductItems,
      @NonNull XuanzLayoutHuaweiVipPromotion200Binding includeCountdownPromotion,
      @NonNull TextView tvFreeText,
      @NonNull ScalePressFrameLayout flToAlipay,
      @NonNull XuanzPayFlashView ivToAlipay,
      @NonNull TextView tvPayText,
      @NonNull TextView ivFirstPromotion,
      @NonNull TextView tvPrivacyPolicy) {
    this.rootView = rootView;
    this.vStatusBar = vStatusBar;
    this.flBack = flBack;
    this.autoCarouselViewpager = autoCarouselViewpager;
    this.rcvProductItems = rcvProductItems;
    this.includeCountdownPromotion = includeCountdownPromotion;
    this.tvFreeText = tvFreeText;
    this.flToAlipay = flToAlipay;
    this.ivToAlipay = ivToAlipay;
    this.tvPayText = tvPayText;
    this.ivFirstPromotion = ivFirstPromotion;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root, which bind requires.
    View root = inflater.inflate(R.layout.activity_subs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated activity_subs view. The root must be a LinearLayout; a missing view throws
   * NullPointerException naming its id.
   */
  @NonNull
  public static ActivitySubsBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a failure can name the missing view.
    int id;
    // Every lookup writes id before searching, so a break reaches the error path with the id that
    // failed.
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

      id = R.id.auto_carousel_viewpager;
      AutoCarouselViewPager autoCarouselViewpager = ViewBindings.findChildViewById(rootView, id);
      if (autoCarouselViewpager == null) {
        break missingId;
      }

      id = R.id.rcv_product_items;
      RecyclerView rcvProductItems = ViewBindings.findChildViewById(rootView, id);
      if (rcvProductItems == null) {
        break missingId;
      }

      id = R.id.include_countdown_promotion;
      // Found as a plain View because the included layout is bound separately just below.
      View includeCountdownPromotion = ViewBindings.findChildViewById(rootView, id);
      if (includeCountdownPromotion == null) {
        break missingId;
      }
      // Exceptions from the nested bind are not caught, so they leave this method before the later
      // lookups run.
      XuanzLayoutHuaweiVipPromotion200Binding binding_includeCountdownPromotion =
          XuanzLayoutHuaweiVipPromotion200Binding.bind(includeCountdownPromotion);

      id = R.id.tv_free_text;
      TextView tvFreeText = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeText == null) {
        break missingId;
      }

      id = R.id.fl_ToAlipay;
      ScalePressFrameLayout flToAlipay = ViewBindings.findChildViewById(rootView, id);
      if (flToAlipay == null) {
        break missingId;
      }

      id = R.id.iv_to_alipay;
      XuanzPayFlashView ivToAlipay = ViewBindings.findChildViewById(rootView, id);
      if (ivToAlipay == null) {
        break missingId;
      }

      id = R.id.tv_pay_text;
      TextView tvPayText = ViewBindings.findChildViewById(rootView, id);
      if (tvPayText == null) {
        break missingId;
      }

      id = R.id.iv_first_promotion;
      TextView ivFirstPromotion = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstPromotion == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      // Reached with all eleven lookups done; the LinearLayout cast of the root is the last thing
      // that can fail.
      return new ActivitySubsBinding((LinearLayout) rootView, vStatusBar, flBack,
          autoCarouselViewpager, rcvProductItems, binding_includeCountdownPromotion, tvFreeText,
          flToAlipay, ivToAlipay, tvPayText, ivFirstPromotion, tvPrivacyPolicy);
    }
    // Resolves the missing id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
