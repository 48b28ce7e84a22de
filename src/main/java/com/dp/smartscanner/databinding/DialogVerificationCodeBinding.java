/*
 * Exposes the dialog_verification_code layout as typed fields: a LinearLayout root, a close image,
 * a phone hint text, four code EditTexts and a resend text. inflate inflates the layout and calls
 * bind. bind looks up the seven children in the order close, hint, codes 1 to 4, resend, and
 * builds the binding only if every one is found. A missing id ends the lookup at once with a
 * NullPointerException that names it.
 */
package com.dp.smartscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dp.smartscanner.R;

/**
 * Verification code dialog: the phone hint, four one-digit code boxes, the resend link and a close
 * icon.
 */
public final class DialogVerificationCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvPhoneHint;

  /**
   * First of four separate EditText fields. Each code box has its own id and field, and the boxes
   * are bound in numeric order.
   */
  @NonNull
  public final EditText etCode1;

  @NonNull
  public final EditText etCode2;

  @NonNull
  public final EditText etCode3;

  @NonNull
  public final EditText etCode4;

  @NonNull
  public final TextView tvResend;

  /**
   * Takes eight references in a fixed parameter order. Swapping two code boxes here would not be
   * detected, since all four share the EditText type.
   */
  public DialogVerificationCodeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose,
      @NonNull TextView tvPhoneHint,
      @NonNull EditText etCode1,
      @NonNull EditText etCode2,
      @NonNull EditText etCode3,
      @NonNull EditText etCode4,
      @NonNull TextView tvResend) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvPhoneHint = tvPhoneHint;
    this.etCode1 = etCode1;
    this.etCode2 = etCode2;
    this.etCode3 = etCode3;
    this.etCode4 = etCode4;
    this.tvResend = tvResend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off and adds the root afterwards; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_verification_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated dialog_verification_code view. The root must be a LinearLayout; a missing
   * view throws NullPointerException naming its id.
   */
  @NonNull
  public static DialogVerificationCodeBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a failure can name the missing view.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_phone_hint;
      TextView tvPhoneHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneHint == null) {
        break missingId;
      }

      id = R.id.et_code_1;
      EditText etCode1 = ViewBindings.findChildViewById(rootView, id);
      if (etCode1 == null) {
        break missingId;
      }

      id = R.id.et_code_2;
      EditText etCode2 = ViewBindings.findChildViewById(rootView, id);
      if (etCode2 == null) {
        break missingId;
      }

      id = R.id.et_code_3;
      EditText etCode3 = ViewBindings.findChildViewById(rootView, id);
      if (etCode3 == null) {
        break missingId;
      }

      id = R.id.et_code_4;
      // For example, with boxes 1 to 3 present and et_code_4 missing, the break leaves id at
      // R.id.et_code_4 and the message names it.
      EditText etCode4 = ViewBindings.findChildViewById(rootView, id);
      if (etCode4 == null) {
        break missingId;
      }

      id = R.id.tv_resend;
      TextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      // All seven children were found. The root cast throws ClassCastException if the root is not
      // a LinearLayout.
      return new DialogVerificationCodeBinding((LinearLayout) rootView, ivClose, tvPhoneHint,
          etCode1, etCode2, etCode3, etCode4, tvResend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
