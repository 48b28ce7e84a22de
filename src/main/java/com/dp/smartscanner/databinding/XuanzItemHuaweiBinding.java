package com.dp.smartscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dp.smartscanner.R;
import com.dp.smartscanner.weight.touch.ScalePressLinearLayout;

/**
 * One product card of the subscription screen (xuanz_item_huawei): the card body llContent inside
 * llRoot, its corner mark, title, currency unit and price, and the bottom strip llOriDis with its
 * text. bind and inflate return a XuanzItemHuaweiBindingImpl.
 */
public abstract class XuanzItemHuaweiBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flCornerMark;

  @NonNull
  public final ScalePressLinearLayout llContent;

  @NonNull
  public final LinearLayout llOriDis;

  @NonNull
  public final LinearLayoutCompat llRoot;

  @NonNull
  public final TextView tvCornerMark;

  @NonNull
  public final TextView tvOriDis;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  /**
   * Views follow the alphabetical order of their ids, so the five TextViews must be passed as
   * tv_corner_mark, tv_ori_dis, tv_price, tv_title, tv_unit.
   */
  protected XuanzItemHuaweiBinding(@NonNull View rootView, @NonNull FrameLayout flCornerMark,
      @NonNull ScalePressLinearLayout llContent, @NonNull LinearLayout llOriDis,
      @NonNull LinearLayoutCompat llRoot, @NonNull TextView tvCornerMark,
      @NonNull TextView tvOriDis, @NonNull TextView tvPrice, @NonNull TextView tvTitle,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.flCornerMark = flCornerMark;
    this.llContent = llContent;
    this.llOriDis = llOriDis;
    this.llRoot = llRoot;
    this.tvCornerMark = tvCornerMark;
    this.tvOriDis = tvOriDis;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static XuanzItemHuaweiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XuanzItemHuaweiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xuanz_item_huawei, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated xuanz_item_huawei view, whose root is llRoot. A missing view throws
   * NullPointerException naming its id.
   */
  @NonNull
  public static XuanzItemHuaweiBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a failure can name the missing view.
    int id;
    missingId: {
      id = R.id.fl_corner_mark;
      FrameLayout flCornerMark = ViewBindings.findChildViewById(rootView, id);
      if (flCornerMark == null) {
        break missingId;
      }

      id = R.id.ll_content;
      ScalePressLinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_ori_dis;
      LinearLayout llOriDis = ViewBindings.findChildViewById(rootView, id);
      if (llOriDis == null) {
        break missingId;
      }

      LinearLayoutCompat llRoot = (LinearLayoutCompat) rootView;

      id = R.id.tv_corner_mark;
      TextView tvCornerMark = ViewBindings.findChildViewById(rootView, id);
      if (tvCornerMark == null) {
        break missingId;
      }

      id = R.id.tv_ori_dis;
      TextView tvOriDis = ViewBindings.findChildViewById(rootView, id);
      if (tvOriDis == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      return new XuanzItemHuaweiBindingImpl(rootView, flCornerMark, llContent, llOriDis, llRoot,
          tvCornerMark, tvOriDis, tvPrice, tvTitle, tvUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
