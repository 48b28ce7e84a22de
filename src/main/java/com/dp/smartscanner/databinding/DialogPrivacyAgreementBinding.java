package com.dp.smartscanner.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dp.smartscanner.weight.touch.ScalePressTextView;

/**
 * Views of the privacy agreement dialog: an icon, a message and two ScalePressTextView buttons. It
 * has the same field set as DialogLogoutConfirmationBinding.
 */
public final class DialogPrivacyAgreementBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ScalePressTextView firstButton;

  @NonNull
  public final ScalePressTextView secondButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView messageText;

  public DialogPrivacyAgreementBinding(@NonNull LinearLayout rootLayout,
      @NonNull ScalePressTextView firstButton,
      @NonNull ScalePressTextView secondButton, @NonNull ImageView iconImage,
      @NonNull TextView messageText) {
    this.rootLayout = rootLayout;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.iconImage = iconImage;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
