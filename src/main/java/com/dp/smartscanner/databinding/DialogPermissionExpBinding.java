package com.dp.smartscanner.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the permission explanation dialog: a title and a message inside the ConstraintLayout
 * returned by getRoot.
 */
public final class DialogPermissionExpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  public DialogPermissionExpBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView titleText, @NonNull TextView messageText) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
