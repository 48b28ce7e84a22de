/*
 * Holds the dialog_rename views, rooted at a ConstraintLayout: a title, an AppCompatEditText for
 * the name, and press-scaling cancel and OK buttons. Instances come from inflate, which inflates
 * the layout and calls bind, or from calling bind on an inflated root. bind looks the four ids up
 * in order and throws, naming the first one that is absent.
 */
package com.dp.smartscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dp.smartscanner.R;
import com.dp.smartscanner.weight.touch.ScalePressFrameLayout;

/**
 * Rename dialog: title, the name input, and cancel and OK buttons.
 */
public final class DialogRenameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as AppCompatEditText, so the edit_content view must be one or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final AppCompatEditText editContent;

  @NonNull
  public final ScalePressFrameLayout flCancel;

  @NonNull
  public final ScalePressFrameLayout flOk;

  public DialogRenameBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTitle,
      @NonNull AppCompatEditText editContent,
      @NonNull ScalePressFrameLayout flCancel,
      @NonNull ScalePressFrameLayout flOk) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.editContent = editContent;
    this.flCancel = flCancel;
    this.flOk = flOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below, so parent supplies only layout params here.
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_rename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated dialog_rename view. The root must be a ConstraintLayout; a missing view
   * throws NullPointerException naming its id.
   */
  @NonNull
  public static DialogRenameBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a failure can name the missing view.
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.edit_content;
      // Generic lookup: a view of another type under edit_content fails here with
      // ClassCastException, not at the null check.
      AppCompatEditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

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

      return new DialogRenameBinding((ConstraintLayout) rootView, tvTitle, editContent, flCancel,
          flOk);
    }
    // Only reached through a break. For example, if fl_cancel is missing, id holds R.id.fl_cancel
    // and its name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
