/*
 * Binds layout_home_ar_function: a LinearLayout root holding three ScalePressFrameLayout entries.
 * The inflate overloads pass the inflated root to bind, which looks up fl_ar, fl_scan_certificate
 * and fl_scan_count in that order, building the binding only if all three exist.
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
 * Home row with the AR measure, credentials and count entries.
 */
public final class LayoutHomeArFunctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScalePressFrameLayout flAr;

  @NonNull
  public final ScalePressFrameLayout flScanCertificate;

  @NonNull
  public final ScalePressFrameLayout flScanCount;

  /**
   * All three entries share one type, so the constructor cannot tell them apart; bind passes them
   * in lookup order, and direct callers must keep that order.
   */
  public LayoutHomeArFunctionBinding(@NonNull LinearLayout rootView,
      @NonNull ScalePressFrameLayout flAr,
      @NonNull ScalePressFrameLayout flScanCertificate,
      @NonNull ScalePressFrameLayout flScanCount) {
    this.rootView = rootView;
    this.flAr = flAr;
    this.flScanCertificate = flScanCertificate;
    this.flScanCount = flScanCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeArFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeArFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the row root rather than parent; parent only supplies layout
    // params, and attaching below needs it non-null.
    View root = inflater.inflate(R.layout.layout_home_ar_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated layout_home_ar_function view. The root must be a LinearLayout; a missing
   * view throws NullPointerException naming its id.
   */
  @NonNull
  public static LayoutHomeArFunctionBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a failure can name the missing view.
    int id;
    missingId: {
      id = R.id.fl_ar;
      // Any view under fl_ar that is not a ScalePressFrameLayout throws ClassCastException at this
      // assignment.
      ScalePressFrameLayout flAr = ViewBindings.findChildViewById(rootView, id);
      if (flAr == null) {
        break missingId;
      }

      id = R.id.fl_scan_certificate;
      ScalePressFrameLayout flScanCertificate = ViewBindings.findChildViewById(rootView, id);
      if (flScanCertificate == null) {
        break missingId;
      }

      id = R.id.fl_scan_count;
      ScalePressFrameLayout flScanCount = ViewBindings.findChildViewById(rootView, id);
      if (flScanCount == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new LayoutHomeArFunctionBinding((LinearLayout) rootView, flAr, flScanCertificate,
          flScanCount);
    }
    // If fl_ar exists but fl_scan_certificate does not, fl_scan_count is never searched and the
    // message ends in id/fl_scan_certificate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
