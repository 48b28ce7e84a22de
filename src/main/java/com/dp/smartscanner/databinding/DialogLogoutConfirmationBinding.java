/*
 * Exposes the dialog_logout_confirmation views as typed fields: a LinearLayout root, a close
 * image, a message text, and press-scaling cancel and logout buttons. inflate builds the view tree
 * and delegates to bind. bind resolves close, message, cancel and logout in that order and stops
 * with an exception at the first missing id, so a partly filled binding is never created.
 */
package com.dp.smartscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dp.smartscanner.R;
import com.dp.smartscanner.weight.touch.ScalePressTextView;

/**
 * Logout confirmation dialog: close icon, message, and cancel and logout buttons.
 */
public final class DialogLogoutConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final ScalePressTextView btnCancel;

  /**
   * Logout button, the last view bind looks up.
   */
  @NonNull
  public final ScalePressTextView btnLogout;

  public DialogLogoutConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose,
      @NonNull TextView tvMessage,
      @NonNull ScalePressTextView btnCancel,
      @NonNull ScalePressTextView btnLogout) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvMessage = tvMessage;
    this.btnCancel = btnCancel;
    this.btnLogout = btnLogout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogoutConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoutConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off. If attachToParent is true the root is added with addView, and a
    // null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_logout_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated dialog_logout_confirmation view. The root must be a LinearLayout; a missing
   * view throws NullPointerException naming its id.
   */
  @NonNull
  public static DialogLogoutConfirmationBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a failure can name the missing view.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      ScalePressTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      // A view with this id that is not a ScalePressTextView throws ClassCastException at this
      // assignment.
      ScalePressTextView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      return new DialogLogoutConfirmationBinding((LinearLayout) rootView, ivClose, tvMessage,
          btnCancel, btnLogout);
    }
    // Reached only after a break, with id left at the lookup that failed. For example, a missing
    // tv_message gives a message naming tv_message, since ivClose was found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
