package com.dp.smartscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dp.smartscanner.R;

/**
 * One review picture of the subscription carousel.
 */
public final class ItemSubsEvaluateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSubsEvaluate;

  public ItemSubsEvaluateBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivSubsEvaluate) {
    this.rootView = rootView;
    this.ivSubsEvaluate = ivSubsEvaluate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubsEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubsEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_subs_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated item_subs_evaluate view. The root must be a FrameLayout; a missing view
   * throws NullPointerException naming its id.
   */
  @NonNull
  public static ItemSubsEvaluateBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a failure can name the missing view.
    int id;
    missingId: {
      id = R.id.iv_subs_evaluate;
      ImageView ivSubsEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (ivSubsEvaluate == null) {
        break missingId;
      }

      return new ItemSubsEvaluateBinding((FrameLayout) rootView, ivSubsEvaluate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
