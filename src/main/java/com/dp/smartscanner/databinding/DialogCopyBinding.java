/*
 * Binds the dialog_copy layout, a ConstraintLayout holding a close button, an EditText and two
 * press-scaling rows for copying all text or one page. inflate creates the view tree and calls
 * bind. bind finds each child by id in the order the fields are declared, and constructs the
 * binding once all four exist. The binding only holds references and adds no behaviour to the
 * views.
 */
package com.dp.smartscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dp.smartscanner.R;
import com.dp.smartscanner.weight.touch.ScalePressFrameLayout;
import com.dp.smartscanner.weight.touch.ScalePressLinearLayout;

/**
 * Copy dialog: close button, the focus target for the keyboard, and the copy-all and copy-page
 * rows.
 */
public final class DialogCopyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScalePressFrameLayout flClose;

  /**
   * The EditText from edit_content. This field's type means the layout's view must be an EditText
   * or a subclass.
   */
  @NonNull
  public final EditText editContent;

  @NonNull
  public final ScalePressLinearLayout llCopyAll;

  @NonNull
  public final ScalePressLinearLayout llCopyPage;

  public DialogCopyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScalePressFrameLayout flClose,
      @NonNull EditText editContent,
      @NonNull ScalePressLinearLayout llCopyAll,
      @NonNull ScalePressLinearLayout llCopyPage) {
    this.rootView = rootView;
    this.flClose = flClose;
    this.editContent = editContent;
    this.llCopyAll = llCopyAll;
    this.llCopyPage = llCopyPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCopyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false): the root comes back detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. With attachToParent true, addView below attaches the root
    // to a parent that must not be null.
    View root = inflater.inflate(R.layout.dialog_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated dialog_copy view. The root must be a ConstraintLayout; a missing view throws
   * NullPointerException naming its id.
   */
  @NonNull
  public static DialogCopyBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a failure can name the missing view.
    int id;
    missingId: {
      id = R.id.fl_close;
      ScalePressFrameLayout flClose = ViewBindings.findChildViewById(rootView, id);
      if (flClose == null) {
        break missingId;
      }

      id = R.id.edit_content;
      // A view with this id that is not an EditText throws ClassCastException here, before the
      // null check is reached.
      EditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.ll_copy_all;
      ScalePressLinearLayout llCopyAll = ViewBindings.findChildViewById(rootView, id);
      if (llCopyAll == null) {
        break missingId;
      }

      id = R.id.ll_copy_page;
      ScalePressLinearLayout llCopyPage = ViewBindings.findChildViewById(rootView, id);
      if (llCopyPage == null) {
        break missingId;
      }

      return new DialogCopyBinding((ConstraintLayout) rootView, flClose, editContent, llCopyAll,
          llCopyPage);
    }
    // Only a break reaches this line, and the message names the id that was being looked up; for
    // example, it names ll_copy_page if the first three were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
