/*
 * Holds typed references to the dialog_customer_service layout: a LinearLayout root, a close image
 * and two press-scaling text buttons for cancel and copy. inflate inflates the layout and calls
 * bind. bind finds the three ids in order and builds the binding only when every one is found;
 * otherwise it throws, naming the first missing id.
 */
package com.dp.smartscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dp.smartscanner.R;
import com.dp.smartscanner.weight.touch.ScalePressTextView;

/**
 * Customer service dialog: the office phone and hours, with close, cancel and copy-number buttons.
 */
public final class DialogCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ScalePressTextView btnCancel;

  @NonNull
  public final ScalePressTextView btnCopy;

  /**
   * Takes the views as given; nothing checks that they belong to rootView.
   */
  public DialogCustomerServiceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose,
      @NonNull ScalePressTextView btnCancel,
      @NonNull ScalePressTextView btnCopy) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.btnCancel = btnCancel;
    this.btnCopy = btnCopy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView means bind gets the same root object in
    // both cases. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated dialog_customer_service view. The root must be a LinearLayout; a missing
   * view throws NullPointerException naming its id.
   */
  @NonNull
  public static DialogCustomerServiceBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a failure can name the missing view.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      ScalePressTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_copy;
      ScalePressTextView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      // All three lookups succeeded. The root cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new DialogCustomerServiceBinding((LinearLayout) rootView, ivClose, btnCancel, btnCopy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
