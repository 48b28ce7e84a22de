package com.dp.smartscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dp.smartscanner.R;
import com.dp.smartscanner.weight.touch.ScalePressFrameLayout;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final LayoutHomeArFunctionBinding arFunction;

  @NonNull
  public final LayoutHomeScanFunctionBinding scanFunction;

  public FragmentHomeBinding(@NonNull FrameLayout rootLayout,
      @NonNull LayoutHomeArFunctionBinding arFunction,
      @NonNull LayoutHomeScanFunctionBinding scanFunction) {
    this.rootLayout = rootLayout;
    this.arFunction = arFunction;
    this.scanFunction = scanFunction;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /**
   * Inflates fragment_home into parent without attaching it, then binds both included layouts. The
   * root must be a FrameLayout. A missing required view throws NullPointerException with its
   * resource name.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // id tracks lookups in the outer layout, so a missing include is reported against root.
    int id;
    missingId: {
      id = R.id.inc_ar_function;
      View incArFunction = ViewBindings.a(R.id.inc_ar_function, root);
      if (incArFunction == null) {
        break missingId;
      }

      // Children of the included AR function layout are reported against that layout
      int arId;
      missingArId: {
        arId = R.id.fl_ar;
        ScalePressFrameLayout arButton = (ScalePressFrameLayout) ViewBindings.a(R.id.fl_ar, incArFunction);
        if (arButton == null) {
          break missingArId;
        }

        arId = R.id.fl_scan_certificate;
        ScalePressFrameLayout scanCertificateButton = (ScalePressFrameLayout) ViewBindings.a(R.id.fl_scan_certificate, incArFunction);
        if (scanCertificateButton == null) {
          break missingArId;
        }

        arId = R.id.fl_scan_count;
        ScalePressFrameLayout scanCountButton = (ScalePressFrameLayout) ViewBindings.a(R.id.fl_scan_count, incArFunction);
        if (scanCountButton == null) {
          break missingArId;
        }

        // Built before the scan include is looked up, but returned only if that include also
        // binds. The include root must be a LinearLayout.
        LayoutHomeArFunctionBinding binding_arFunction = new LayoutHomeArFunctionBinding(
            (LinearLayout) incArFunction, arButton, scanCertificateButton, scanCountButton);

        // A missing inc_scan_function breaks out of both labels and is reported through root, not
        // through the AR include.
        id = R.id.inc_scan_function;
        View incScanFunction = ViewBindings.a(R.id.inc_scan_function, root);
        if (incScanFunction == null) {
          break missingId;
        }

        // scanId tracks lookups inside the scan include, separately from id and arId.
        int scanId;
        missingScanId: {
          scanId = R.id.fl_home_scan_word;
          ScalePressFrameLayout scanWordButton = (ScalePressFrameLayout) ViewBindings.a(R.id.fl_home_scan_word, incScanFunction);
          if (scanWordButton == null) {
            break missingScanId;
          }

          scanId = R.id.fl_scan_excel;
          ScalePressFrameLayout scanExcelButton = (ScalePressFrameLayout) ViewBindings.a(R.id.fl_scan_excel, incScanFunction);
          if (scanExcelButton == null) {
            break missingScanId;
          }

          scanId = R.id.fl_scan_file;
          ScalePressFrameLayout scanFileButton = (ScalePressFrameLayout) ViewBindings.a(R.id.fl_scan_file, incScanFunction);
          if (scanFileButton == null) {
            break missingScanId;
          }

          LayoutHomeScanFunctionBinding binding_scanFunction = new LayoutHomeScanFunctionBinding(
              (LinearLayout) incScanFunction, scanWordButton, scanExcelButton, scanFileButton);

          // Reached only when both includes and all six buttons were found.
          return new FragmentHomeBinding((FrameLayout) root, binding_arFunction, binding_scanFunction);
        }
        // Reached only when a child of inc_scan_function is absent.
        String missingScanName = incScanFunction.getResources().getResourceName(scanId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingScanName));
      }
      // Reached only when a child of inc_ar_function is absent. Scan include failures throw before
      // this line.
      String missingArName = incArFunction.getResources().getResourceName(arId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingArName));
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
