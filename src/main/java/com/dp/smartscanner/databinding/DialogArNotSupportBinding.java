/*
 * Wraps the dialog_ar_not_support layout in typed fields: a LinearLayout root, the message text
 * and two press-scaling buttons for cancel and OK. Build it with inflate, which inflates the
 * layout and calls bind, or call bind directly on an inflated root. bind checks the three ids in
 * order and throws on the first one that is missing.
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
 * AR not supported dialog: message with cancel and install buttons.
 */
public final class DialogArNotSupportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDialogMsg;

  @NonNull
  public final ScalePressFrameLayout flCancel;

  @NonNull
  public final ScalePressFrameLayout flOk;

  /**
   * Stores the views as given, without checks, so callers who pass views directly must supply the
   * matching children.
   */
  public DialogArNotSupportBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDialogMsg,
      @NonNull ScalePressFrameLayout flCancel,
      @NonNull ScalePressFrameLayout flOk) {
    this.rootView = rootView;
    this.tvDialogMsg = tvDialogMsg;
    this.flCancel = flCancel;
    this.flOk = flOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogArNotSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogArNotSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ar_not_support, parent, false);
    if (attachToParent) {
      // Attaching here, after inflating with attach off, lets bind run on the same root whether or
      // not it is attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated dialog_ar_not_support view. The root must be a LinearLayout; a missing view
   * throws NullPointerException naming its id.
   */
  @NonNull
  public static DialogArNotSupportBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a failure can name the missing view.
    int id;
    missingId: {
      id = R.id.tv_dialog_msg;
      TextView tvDialogMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMsg == null) {
        break missingId;
      }

      id = R.id.fl_cancel;
      ScalePressFrameLayout flCancel = ViewBindings.findChildViewById(rootView, id);
      if (flCancel == null) {
        break missingId;
      }

      // fl_ok is checked last, so when both buttons are missing the error names fl_cancel.
      id = R.id.fl_ok;
      ScalePressFrameLayout flOk = ViewBindings.findChildViewById(rootView, id);
      if (flOk == null) {
        break missingId;
      }

      return new DialogArNotSupportBinding((LinearLayout) rootView, tvDialogMsg, flCancel, flOk);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
