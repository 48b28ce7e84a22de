/*
 * Binds layout_home_scan_function: a LinearLayout root with three ScalePressFrameLayout entries.
 * Both inflate overloads reach bind, which looks up fl_home_scan_word, fl_scan_excel and
 * fl_scan_file in that order and throws at the first missing one.
 */
package com.dp.smartscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dp.smartscanner.R;
import com.dp.smartscanner.weight.touch.ScalePressFrameLayout;

/**
 * Home row with the OCR, table and document scan entries.
 */
public final class LayoutHomeScanFunctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScalePressFrameLayout flHomeScanWord;

  @NonNull
  public final ScalePressFrameLayout flScanExcel;

  @NonNull
  public final ScalePressFrameLayout flScanFile;

  /**
   * The three entries have the same type, so only their position tells them apart; bind passes
   * them in lookup order and a direct caller must do the same.
   */
  public LayoutHomeScanFunctionBinding(@NonNull LinearLayout rootView,
      @NonNull ScalePressFrameLayout flHomeScanWord,
      @NonNull ScalePressFrameLayout flScanExcel,
      @NonNull ScalePressFrameLayout flScanFile) {
    this.rootView = rootView;
    this.flHomeScanWord = flHomeScanWord;
    this.flScanExcel = flScanExcel;
    this.flScanFile = flScanFile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeScanFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeScanFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the layout root, which bind needs;
    // attachToParent true then adds it and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_home_scan_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated layout_home_scan_function view. The root must be a LinearLayout; a missing
   * view throws NullPointerException naming its id.
   */
  @NonNull
  public static LayoutHomeScanFunctionBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a failure can name the missing view.
    int id;
    missingId: {
      id = R.id.fl_home_scan_word;
      // A view of another class under fl_home_scan_word throws ClassCastException at this
      // assignment.
      ScalePressFrameLayout flHomeScanWord = ViewBindings.findChildViewById(rootView, id);
      if (flHomeScanWord == null) {
        break missingId;
      }

      id = R.id.fl_scan_excel;
      ScalePressFrameLayout flScanExcel = ViewBindings.findChildViewById(rootView, id);
      if (flScanExcel == null) {
        break missingId;
      }

      id = R.id.fl_scan_file;
      ScalePressFrameLayout flScanFile = ViewBindings.findChildViewById(rootView, id);
      if (flScanFile == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a non-LinearLayout root throws ClassCastException
      // here.
      return new LayoutHomeScanFunctionBinding((LinearLayout) rootView, flHomeScanWord, flScanExcel,
          flScanFile);
    }
    // A missing fl_scan_file, with the other two present, gives a message ending in
    // id/fl_scan_file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
