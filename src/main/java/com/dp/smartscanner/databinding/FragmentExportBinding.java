/*
 * Holds typed references to the fragment_export layout, rooted at a ConstraintLayout. The fields
 * are an ExportItemsView; back, export, finish and rename buttons; the history item container; an
 * icon; a LinearLayoutCompat; and name and hint texts. inflate inflates the layout and calls bind.
 * bind looks up all ten ids in alphabetical id order, from export to tv_hint, and builds the
 * binding only when every one is found. The first missing id stops the lookups and is named in a
 * NullPointerException.
 */
package com.dp.smartscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dp.smartscanner.R;
import com.dp.smartscanner.weight.ExportItemsView;
import com.dp.smartscanner.weight.touch.ScalePressFrameLayout;

/**
 * Save and export screen: title bar with export and finish, the saved-history card with rename,
 * and the export choices. SaveAndExportFragment builds this binding with the constructor and
 * checks the other ids without keeping them.
 */
public final class FragmentExportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Custom ExportItemsView; bind checks its id first of the ten.
   */
  @NonNull
  public final ExportItemsView export;

  @NonNull
  public final ScalePressFrameLayout flBack;

  @NonNull
  public final ScalePressFrameLayout flExport;

  @NonNull
  public final ScalePressFrameLayout flFinish;

  @NonNull
  public final ScalePressFrameLayout flRename;

  /**
   * Typed as ConstraintLayout, so item_history must be one for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout itemHistory;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayoutCompat llView;

  @NonNull
  public final TextView tvExportName;

  @NonNull
  public final TextView tvHint;

  /**
   * Eleven parameters: the root first, then the ten views in the order bind looks them up. The
   * constructor stores them without checks.
   */
  public FragmentExportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExportItemsView export,
      @NonNull ScalePressFrameLayout flBack,
      @NonNull ScalePressFrameLayout flExport,
      @NonNull ScalePressFrameLayout flFinish,
      @NonNull ScalePressFrameLayout flRename,
      @NonNull ConstraintLayout itemHistory,
      @NonNull ImageView ivIcon,
      @NonNull LinearLayoutCompat llView,
      @NonNull TextView tvExportName,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.export = export;
    this.flBack = flBack;
    this.flExport = flExport;
    this.flFinish = flFinish;
    this.flRename = flRename;
    this.itemHistory = itemHistory;
    this.ivIcon = ivIcon;
    this.llView = llView;
    this.tvExportName = tvExportName;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off. When attachToParent is true the root is added with addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_export, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated fragment_export view. The root must be a ConstraintLayout; a missing view
   * throws NullPointerException naming its id.
   */
  @NonNull
  public static FragmentExportBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a failure can name the missing view.
    int id;
    missingId: {
      id = R.id.export;
      // Generic lookup: a view under this id that is not an ExportItemsView throws
      // ClassCastException here.
      ExportItemsView export = ViewBindings.findChildViewById(rootView, id);
      if (export == null) {
        break missingId;
      }

      id = R.id.fl_back;
      ScalePressFrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.fl_export;
      ScalePressFrameLayout flExport = ViewBindings.findChildViewById(rootView, id);
      if (flExport == null) {
        break missingId;
      }

      id = R.id.fl_finish;
      ScalePressFrameLayout flFinish = ViewBindings.findChildViewById(rootView, id);
      if (flFinish == null) {
        break missingId;
      }

      id = R.id.fl_rename;
      ScalePressFrameLayout flRename = ViewBindings.findChildViewById(rootView, id);
      if (flRename == null) {
        break missingId;
      }

      id = R.id.item_history;
      ConstraintLayout itemHistory = ViewBindings.findChildViewById(rootView, id);
      if (itemHistory == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_view;
      // LinearLayoutCompat comes from AndroidX AppCompat and does not extend LinearLayout, so a
      // plain LinearLayout under ll_view fails this cast.
      LinearLayoutCompat llView = ViewBindings.findChildViewById(rootView, id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.tv_export_name;
      TextView tvExportName = ViewBindings.findChildViewById(rootView, id);
      if (tvExportName == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // All ten children were found. The root cast throws ClassCastException unless the root is a
      // ConstraintLayout.
      return new FragmentExportBinding((ConstraintLayout) rootView, export, flBack, flExport,
          flFinish, flRename, itemHistory, ivIcon, llView, tvExportName, tvHint);
    }
    // For example, if fl_export is missing, bind has already found export and fl_back, breaks with
    // id at R.id.fl_export, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
