package com.dp.smartscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dp.smartscanner.R;
import com.dp.smartscanner.weight.touch.ScalePressFrameLayout;

public final class DialogCountConfirmBinding implements ViewBinding {
  @NonNull
  public final CardView rootLayout;

  @NonNull
  public final ScalePressFrameLayout closeButton;

  @NonNull
  public final RecyclerView countObjectList;

  @NonNull
  public final TextView titleText;

  public DialogCountConfirmBinding(@NonNull CardView rootLayout,
      @NonNull ScalePressFrameLayout closeButton, @NonNull RecyclerView countObjectList,
      @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.closeButton = closeButton;
    this.countObjectList = countObjectList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /**
   * Inflates dialog_count_confirm with no parent, so the root gets no layout params from a
   * container. The root must be a CardView, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static DialogCountConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.dialog_count_confirm, null, false);
    // id always holds the lookup in progress, so a failure can report which view is missing.
    int id;
    missingId: {
      id = R.id.fl_close;
      ScalePressFrameLayout closeButton = (ScalePressFrameLayout) ViewBindings.a(R.id.fl_close, rootView);
      if (closeButton == null) {
        break missingId;
      }

      // iv_close is required even though no field keeps it; if it is absent, inflation fails.
      id = R.id.iv_close;
      ImageView closeIcon = (ImageView) ViewBindings.a(R.id.iv_close, rootView);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.rv_count_object;
      RecyclerView countObjectList = (RecyclerView) ViewBindings.a(R.id.rv_count_object, rootView);
      if (countObjectList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = (TextView) ViewBindings.a(R.id.tv_title, rootView);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views.
      return new DialogCountConfirmBinding((CardView) rootView, closeButton, countObjectList,
          titleText);
    }
    // Reached only through a break. getResourceName turns the id into a "package:id/name" string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
