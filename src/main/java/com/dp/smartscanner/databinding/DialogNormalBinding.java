/*
 * Typed references to the six required views of dialog_normal. inflate creates the layout
 * detached, attaches it only when asked, and passes the root to bind. bind checks each id in turn
 * and throws on the first one missing, so the constructor only ever gets views that bind found or
 * views a caller supplies itself.
 */
package com.dp.smartscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dp.smartscanner.R;
import com.dp.smartscanner.weight.touch.ScalePressFrameLayout;

/**
 * General dialog: title, message, and the left and right buttons. NormalDialog builds this binding
 * with the constructor and checks ll_bottom_bar without keeping it.
 */
public final class DialogNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * flCancel and flOk share the ScalePressFrameLayout type used for fl_back in the encyclopedia
   * binding, while the four text fields are plain TextViews.
   */
  @NonNull
  public final ScalePressFrameLayout flCancel;

  @NonNull
  public final ScalePressFrameLayout flOk;

  @NonNull
  public final TextView tvDialogLeft;

  @NonNull
  public final TextView tvDialogMsg;

  @NonNull
  public final TextView tvDialogRight;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * No checks here; a direct caller is responsible for passing six real views and a LinearLayout
   * root.
   */
  public DialogNormalBinding(@NonNull LinearLayout rootView,
      @NonNull ScalePressFrameLayout flCancel,
      @NonNull ScalePressFrameLayout flOk,
      @NonNull TextView tvDialogLeft,
      @NonNull TextView tvDialogMsg,
      @NonNull TextView tvDialogRight,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.flCancel = flCancel;
    this.flOk = flOk;
    this.tvDialogLeft = tvDialogLeft;
    this.tvDialogMsg = tvDialogMsg;
    this.tvDialogRight = tvDialogRight;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView; with a parent, the view is added
    // after inflation, so bind runs on an attached view.
    View root = inflater.inflate(R.layout.dialog_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated dialog_normal view. The root must be a LinearLayout; a missing view throws
   * NullPointerException naming its id.
   */
  @NonNull
  public static DialogNormalBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a failure can name the missing view.
    int id;
    // Lookup order is fl_cancel, fl_ok, tv_dialog_left, tv_dialog_msg, tv_dialog_right,
    // tv_dialog_title; if two are missing, the message names only the earlier one in this order.
    missingId: {
      id = R.id.fl_cancel;
      ScalePressFrameLayout flCancel = ViewBindings.findChildViewById(rootView, id);
      if (flCancel == null) {
        break missingId;
      }

      id = R.id.fl_ok;
      ScalePressFrameLayout flOk = ViewBindings.findChildViewById(rootView, id);
      if (flOk == null) {
        break missingId;
      }

      id = R.id.tv_dialog_left;
      TextView tvDialogLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogLeft == null) {
        break missingId;
      }

      id = R.id.tv_dialog_msg;
      TextView tvDialogMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMsg == null) {
        break missingId;
      }

      id = R.id.tv_dialog_right;
      TextView tvDialogRight = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogRight == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast needs a LinearLayout root.
      return new DialogNormalBinding((LinearLayout) rootView, flCancel, flOk, tvDialogLeft,
          tvDialogMsg, tvDialogRight, tvDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
