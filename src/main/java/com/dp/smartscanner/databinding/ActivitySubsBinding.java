package com.dp.smartscanner.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dp.smartscanner.weight.AutoCarouselViewPager;
import com.dp.smartscanner.weight.XuanzPayFlashView;
import com.dp.smartscanner.weight.touch.ScalePressFrameLayout;

/**
 * Binding rooted at a LinearLayout. All fields are final and assigned once in the constructor.
 */
public final class ActivitySubsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AutoCarouselViewPager bannerPreview;

  @NonNull
  public final ScalePressFrameLayout monthly;

  @NonNull
  public final ScalePressFrameLayout yearly;

  /**
   * This is a nested binding, not a View. Its views are reached through this object.
   */
  @NonNull
  public final XuanzLayoutHuaweiVipPromotion200Binding promotion200;

  @NonNull
  public final TextView t3;

  @NonNull
  public final XuanzPayFlashView twelve11Flash;

  @NonNull
  public final LinearLayout twelve11Price;

  /**
   * Despite the name, this is a RecyclerView here.
   */
  @NonNull
  public final RecyclerView unavailable;

  @NonNull
  public final TextView second;

  @NonNull
  public final TextView third;

  @NonNull
  public final TextView two;

  @NonNull
  public final View view;

  /**
   * t3, second, third and two are all TextViews, and monthly and yearly share a type, so swapped
   * arguments still compile. view accepts any View.
   */
  public ActivitySubsBinding(@NonNull LinearLayout rootView, @NonNull AutoCarouselViewPager bannerPreview, @NonNull ScalePressFrameLayout monthly, @NonNull ScalePressFrameLayout yearly, @NonNull XuanzLayoutHuaweiVipPromotion200Binding promotion200, @NonNull TextView t3, @NonNull XuanzPayFlashView twelve11Flash, @NonNull LinearLayout twelve11Price, @NonNull RecyclerView unavailable, @NonNull TextView second, @NonNull TextView third, @NonNull TextView two, @NonNull View view) {
    this.rootView = rootView;
    this.bannerPreview = bannerPreview;
    this.monthly = monthly;
    this.yearly = yearly;
    this.promotion200 = promotion200;
    this.t3 = t3;
    this.twelve11Flash = twelve11Flash;
    this.twelve11Price = twelve11Price;
    this.unavailable = unavailable;
    this.second = second;
    this.third = third;
    this.two = two;
    this.view = view;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
