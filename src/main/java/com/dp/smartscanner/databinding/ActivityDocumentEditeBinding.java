package com.dp.smartscanner.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dp.smartscanner.weight.EditeBottomMenu;
import com.dp.smartscanner.weight.PageChangeView;
import com.dp.smartscanner.weight.touch.ScalePressFrameLayout;

/**
 * Binding rooted at a ConstraintLayout. All fields are final and set once in the constructor.
 */
public final class ActivityDocumentEditeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ScalePressFrameLayout delete;

  @NonNull
  public final ScalePressFrameLayout takeNew;

  @NonNull
  public final EditeBottomMenu menus;

  @NonNull
  public final LinearLayoutCompat menuLayout;

  /**
   * This is a nested binding, not a View. Its child views are reached through this object, not by
   * casting.
   */
  @NonNull
  public final LayoutTakeMoreBinding sinModeWindowStaticView;

  @NonNull
  public final PageChangeView t1;

  @NonNull
  public final TextView t2;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * delete and takeNew share a type, so swapping those two arguments still compiles and binds the
   * wrong views.
   */
  public ActivityDocumentEditeBinding(@NonNull ConstraintLayout rootView, @NonNull ScalePressFrameLayout delete, @NonNull ScalePressFrameLayout takeNew, @NonNull EditeBottomMenu menus, @NonNull LinearLayoutCompat menuLayout, @NonNull LayoutTakeMoreBinding sinModeWindowStaticView, @NonNull PageChangeView t1, @NonNull TextView t2, @NonNull AppCompatTextView textView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.delete = delete;
    this.takeNew = takeNew;
    this.menus = menus;
    this.menuLayout = menuLayout;
    this.sinModeWindowStaticView = sinModeWindowStaticView;
    this.t1 = t1;
    this.t2 = t2;
    this.textView = textView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
