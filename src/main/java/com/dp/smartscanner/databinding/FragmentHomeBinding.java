package com.dp.smartscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dp.smartscanner.R;

/**
 * Home header: the AR/credentials/count row and the OCR/table/document row, each an included
 * layout.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutHomeArFunctionBinding incArFunction;

  @NonNull
  public final LayoutHomeScanFunctionBinding incScanFunction;

  public FragmentHomeBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutHomeArFunctionBinding incArFunction,
      @NonNull LayoutHomeScanFunctionBinding incScanFunction) {
    this.rootView = rootView;
    this.incArFunction = incArFunction;
    this.incScanFunction = incScanFunction;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with parent supplying the layout params only; the caller adds the view.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated fragment_home view. The root must be a FrameLayout; a missing view throws
   * NullPointerException naming its id.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a failure can name the missing view.
    int id;
    missingId: {
      id = R.id.inc_ar_function;
      View incArFunction = ViewBindings.findChildViewById(rootView, id);
      if (incArFunction == null) {
        break missingId;
      }
      LayoutHomeArFunctionBinding binding_incArFunction =
          LayoutHomeArFunctionBinding.bind(incArFunction);

      id = R.id.inc_scan_function;
      View incScanFunction = ViewBindings.findChildViewById(rootView, id);
      if (incScanFunction == null) {
        break missingId;
      }
      LayoutHomeScanFunctionBinding binding_incScanFunction =
          LayoutHomeScanFunctionBinding.bind(incScanFunction);

      return new FragmentHomeBinding((FrameLayout) rootView, binding_incArFunction,
          binding_incScanFunction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
