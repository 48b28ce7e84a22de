/*
 * Holds typed references to the views of the activity_wiki_list_detail layout. inflate creates the
 * layout detached, optionally adds it to the given parent, then hands the root to bind. bind looks
 * up each required view by id in a fixed order and builds the binding only when all are found. The
 * first missing view stops the lookup and the exception names that id, so a layout edit that drops
 * or renames a view fails at bind time instead of on first use.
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

/**
 * Plant encyclopedia entry: picture, names and type tags, then four foldable sections (profile,
 * environment, habit, value).
 */
public final class ActivityWikiListDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind supplies it by casting the inflated root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScalePressFrameLayout flBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameEn;

  /**
   * tv1, tv2 and tv3 are bound from tv_1, tv_2 and tv_3 and are told apart only by that number.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  /**
   * Each of the four sections is a group of llInfoN, ivInfoN, vInfoN and tvInfoN with the same N,
   * bound in that order for N from 1 to 4.
   */
  @NonNull
  public final LinearLayout llInfo1;

  @NonNull
  public final ImageView ivInfo1;

  @NonNull
  public final View vInfo1;

  @NonNull
  public final TextView tvInfo1;

  @NonNull
  public final LinearLayout llInfo2;

  @NonNull
  public final ImageView ivInfo2;

  @NonNull
  public final View vInfo2;

  @NonNull
  public final TextView tvInfo2;

  @NonNull
  public final LinearLayout llInfo3;

  @NonNull
  public final ImageView ivInfo3;

  @NonNull
  public final View vInfo3;

  @NonNull
  public final TextView tvInfo3;

  @NonNull
  public final LinearLayout llInfo4;

  @NonNull
  public final ImageView ivInfo4;

  @NonNull
  public final View vInfo4;

  @NonNull
  public final TextView tvInfo4;

  public ActivityWikiListDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ScalePressFrameLayout flBack,
      @NonNull TextView tvTitle,
      @NonNull ImageView ivLogo,
      @NonNull TextView tvName,
      @NonNull TextView tvNameEn,
      @NonNull TextView tv1,
      @NonNull TextView tv2,
      @NonNull TextView tv3,
      @NonNull LinearLayout llInfo1,
      @NonNull ImageView ivInfo1,
      @NonNull View vInfo1,
      @NonNull TextView tvInfo1,
      @NonNull LinearLayout llInfo2,
      @NonNull ImageView ivInfo2,
      @NonNull View vInfo2,
      @NonNull TextView tvInfo2,
      @NonNull LinearLayout llInfo3,
      @NonNull ImageView ivInfo3,
      @NonNull View vInfo3,
      @NonNull TextView tvInfo3,
      @NonNull LinearLayout llInfo4,
      @NonNull ImageView ivInfo4,
      @NonNull View vInfo4,
      @NonNull TextView tvInfo4) {
    this.rootView = rootView;
    this.flBack = flBack;
    this.tvTitle = tvTitle;
    this.ivLogo = ivLogo;
    this.tvName = tvName;
    this.tvNameEn = tvNameEn;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.llInfo1 = llInfo1;
    this.ivInfo1 = ivInfo1;
    this.vInfo1 = vInfo1;
    this.tvInfo1 = tvInfo1;
    this.llInfo2 = llInfo2;
    this.ivInfo2 = ivInfo2;
    this.vInfo2 = vInfo2;
    this.tvInfo2 = tvInfo2;
    this.llInfo3 = llInfo3;
    this.ivInfo3 = ivInfo3;
    this.vInfo3 = vInfo3;
    this.tvInfo3 = tvInfo3;
    this.llInfo4 = llInfo4;
    this.ivInfo4 = ivInfo4;
    this.vInfo4 = vInfo4;
    this.tvInfo4 = tvInfo4;
  }

  /**
   * Narrows the ViewBinding root type to LinearLayout, the same object bind cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no layout params from its layout_ attributes until a caller
   * attaches it, for example through setContentView.
   */
  @NonNull
  public static ActivityWikiListDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWikiListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so parent only supplies layout params; addView below does the
    // attaching, and attachToParent true with a null parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.activity_wiki_list_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated activity_wiki_list_detail view. The root must be a LinearLayout; a missing
   * view throws NullPointerException naming its id.
   */
  @NonNull
  public static ActivityWikiListDetailBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a failure can name the missing view.
    int id;
    // Every failed lookup breaks to the code after this block with id still set; for example, if
    // tv_name is missing, id is R.id.tv_name and the message ends with the full resource name
    // ending in id/tv_name.
    missingId: {
      id = R.id.fl_back;
      // findChildViewById searches the views below rootView and returns null when none has the id,
      // and null is what breaks out.
      ScalePressFrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_en;
      TextView tvNameEn = ViewBindings.findChildViewById(rootView, id);
      if (tvNameEn == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      // Section 1 starts here; sections 2 to 4 repeat the same four lookups with their own number.
      id = R.id.ll_info_1;
      LinearLayout llInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (llInfo1 == null) {
        break missingId;
      }

      id = R.id.iv_info_1;
      ImageView ivInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo1 == null) {
        break missingId;
      }

      id = R.id.v_info_1;
      View vInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (vInfo1 == null) {
        break missingId;
      }

      id = R.id.tv_info_1;
      TextView tvInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo1 == null) {
        break missingId;
      }

      id = R.id.ll_info_2;
      LinearLayout llInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (llInfo2 == null) {
        break missingId;
      }

      id = R.id.iv_info_2;
      ImageView ivInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo2 == null) {
        break missingId;
      }

      id = R.id.v_info_2;
      View vInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (vInfo2 == null) {
        break missingId;
      }

      id = R.id.tv_info_2;
      TextView tvInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo2 == null) {
        break missingId;
      }

      id = R.id.ll_info_3;
      LinearLayout llInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (llInfo3 == null) {
        break missingId;
      }

      id = R.id.iv_info_3;
      ImageView ivInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo3 == null) {
        break missingId;
      }

      id = R.id.v_info_3;
      View vInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (vInfo3 == null) {
        break missingId;
      }

      id = R.id.tv_info_3;
      TextView tvInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo3 == null) {
        break missingId;
      }

      id = R.id.ll_info_4;
      LinearLayout llInfo4 = ViewBindings.findChildViewById(rootView, id);
      if (llInfo4 == null) {
        break missingId;
      }

      id = R.id.iv_info_4;
      ImageView ivInfo4 = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo4 == null) {
        break missingId;
      }

      id = R.id.v_info_4;
      View vInfo4 = ViewBindings.findChildViewById(rootView, id);
      if (vInfo4 == null) {
        break missingId;
      }

      id = R.id.tv_info_4;
      TextView tvInfo4 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo4 == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivityWikiListDetailBinding((LinearLayout) rootView, flBack, tvTitle, ivLogo,
          tvName, tvNameEn, tv1, tv2, tv3, llInfo1, ivInfo1, vInfo1, tvInfo1, llInfo2, ivInfo2,
          vInfo2, tvInfo2, llInfo3, ivInfo3, vInfo3, tvInfo3, llInfo4, ivInfo4, vInfo4, tvInfo4);
    }
    // getResourceName turns the numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never see a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
