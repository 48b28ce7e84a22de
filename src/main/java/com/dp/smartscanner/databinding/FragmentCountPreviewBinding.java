package com.dp.smartscanner.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dp.smartscanner.weight.CountPointView;
import com.dp.smartscanner.weight.touch.ScalePressFrameLayout;

/**
 * Views of the count preview fragment: countPointView, four ScalePressFrameLayout buttons,
 * resultText and a title.
 */
public final class FragmentCountPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CountPointView countPointView;

  @NonNull
  public final ScalePressFrameLayout firstButton;

  @NonNull
  public final ScalePressFrameLayout secondButton;

  @NonNull
  public final ScalePressFrameLayout thirdButton;

  @NonNull
  public final ScalePressFrameLayout fourthButton;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * The four buttons share one type and are told apart only by argument position. Swapping
   * arguments still compiles but wires the wrong button.
   */
  public FragmentCountPreviewBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull CountPointView countPointView,
      @NonNull ScalePressFrameLayout firstButton,
      @NonNull ScalePressFrameLayout secondButton,
      @NonNull ScalePressFrameLayout thirdButton,
      @NonNull ScalePressFrameLayout fourthButton, @NonNull TextView resultText,
      @NonNull AppCompatTextView titleText) {
    this.rootLayout = rootLayout;
    this.countPointView = countPointView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.resultText = resultText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
