/*
 * Binds progress_dialog: a LinearLayout root with an ImageView and a TextView. Both inflate
 * overloads reach bind, which looks up iv_loading and then tv_message, building the binding only
 * when both exist.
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

/**
 * Loading dialog: the spinning icon and its message.
 */
public final class ProgressDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final TextView tvMessage;

  /**
   * Keeps the root and both views as passed, without the checks bind makes.
   */
  public ProgressDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLoading,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the dialog root rather than parent; attachToParent
    // true adds it below and needs a non-null parent.
    View root = inflater.inflate(R.layout.progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated progress_dialog view. The root must be a LinearLayout; a missing view throws
   * NullPointerException naming its id.
   */
  @NonNull
  public static ProgressDialogBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a failure can name the missing view.
    int id;
    missingId: {
      id = R.id.iv_loading;
      // A view under iv_loading of another class throws ClassCastException at this assignment.
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new ProgressDialogBinding((LinearLayout) rootView, ivLoading, tvMessage);
    }
    // A missing tv_message, with iv_loading present, gives a message ending in id/tv_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
