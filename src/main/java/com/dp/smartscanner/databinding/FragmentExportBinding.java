package com.dp.smartscanner.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dp.smartscanner.weight.ExportItemsView;
import com.dp.smartscanner.weight.touch.ScalePressFrameLayout;

/**
 * Views of the export fragment: the export item list, four buttons, a content area with icon,
 * title and message, and a button row.
 */
public final class FragmentExportBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ExportItemsView exportItems;

  @NonNull
  public final ScalePressFrameLayout firstButton;

  @NonNull
  public final ScalePressFrameLayout secondButton;

  @NonNull
  public final ScalePressFrameLayout thirdButton;

  @NonNull
  public final ScalePressFrameLayout fourthButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayoutCompat buttonRow;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  /**
   * Takes eleven views by position. The four ScalePressFrameLayout buttons share one type, so
   * swapping them compiles but wires the wrong button.
   */
  public FragmentExportBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ExportItemsView exportItems,
      @NonNull ScalePressFrameLayout firstButton,
      @NonNull ScalePressFrameLayout secondButton,
      @NonNull ScalePressFrameLayout thirdButton,
      @NonNull ScalePressFrameLayout fourthButton,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView iconImage,
      @NonNull LinearLayoutCompat buttonRow, @NonNull TextView titleText,
      @NonNull TextView messageText) {
    this.rootLayout = rootLayout;
    this.exportItems = exportItems;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.buttonRow = buttonRow;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
