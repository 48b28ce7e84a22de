package com.dp.smartscanner.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dp.smartscanner.weight.touch.ScalePressFrameLayout;

/**
 * Views of the scan guide dialog. The root is a CardView, and animationView is the Lottie
 * animation view shown in it.
 */
public final class DialogScanGuideBinding implements ViewBinding {
  @NonNull
  public final CardView rootLayout;

  @NonNull
  public final LottieAnimationView animationView;

  public DialogScanGuideBinding(@NonNull CardView rootLayout,
      @NonNull ScalePressFrameLayout frameLayout,
      @NonNull LottieAnimationView animationView, @NonNull TextView titleText,
      @NonNull TextView messageText) {
    this.rootLayout = rootLayout;
    this.animationView = animationView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
