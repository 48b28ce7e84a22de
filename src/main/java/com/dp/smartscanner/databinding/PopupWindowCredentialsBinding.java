package com.dp.smartscanner.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dp.smartscanner.weight.touch.ScalePressFrameLayout;

/**
 * Exposes only the root, btnGoBack and the Lottie ivTitle as fields.
 */
public final class PopupWindowCredentialsBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView btnGoBack;

  @NonNull
  public final LottieAnimationView ivTitle;

  /**
   * Stores rootView, btnGoBack and ivTitle as passed, without checks.
   */
  public PopupWindowCredentialsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ScalePressFrameLayout btnCred, @NonNull ImageView btnGoBack,
      @NonNull LottieAnimationView ivTitle, @NonNull RecyclerView rcv) {
    this.rootView = rootView;
    this.btnGoBack = btnGoBack;
    this.ivTitle = ivTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
