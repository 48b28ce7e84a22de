package com.dp.smartscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dp.smartscanner.R;
import com.dp.smartscanner.weight.touch.ScalePressLinearLayout;

/**
 * Countdown promotion strip of the subscription screen: its check mark and text.
 */
public final class XuanzLayoutHuaweiVipPromotion200Binding implements ViewBinding {
  @NonNull
  private final ScalePressLinearLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  public XuanzLayoutHuaweiVipPromotion200Binding(@NonNull ScalePressLinearLayout rootView,
      @NonNull ImageView ivSelected) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
  }

  @Override
  @NonNull
  public ScalePressLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XuanzLayoutHuaweiVipPromotion200Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XuanzLayoutHuaweiVipPromotion200Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xuanz_layout_huawei_vip_promotion_200, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated xuanz_layout_huawei_vip_promotion_200 view. The root must be a
   * ScalePressLinearLayout; a missing view throws NullPointerException naming its id.
   */
  @NonNull
  public static XuanzLayoutHuaweiVipPromotion200Binding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a failure can name the missing view.
    int id;
    missingId: {
      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      return new XuanzLayoutHuaweiVipPromotion200Binding((ScalePressLinearLayout) rootView,
          ivSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
