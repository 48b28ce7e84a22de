/*
 * Holds typed references to the five required children of the activity_webview layout and its
 * LinearLayoutCompat root. inflate creates the tree and defers to bind, which resolves each id
 * below the root in order and throws naming the first it cannot find.
 */
package com.dp.smartscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dp.smartscanner.R;
import com.dp.smartscanner.weight.touch.ScalePressFrameLayout;

/**
 * In-app browser: back button and title, a loading bar and the web view.
 */
public final class ActivityWebviewBinding implements ViewBinding {
  /**
   * The inflated LinearLayoutCompat, exposed through getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final View vStatusBar;

  @NonNull
  public final ScalePressFrameLayout flBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final WebView webView;

  /**
   * Assigns the six arguments without checks; bind is the path that ensures each view exists.
   */
  public ActivityWebviewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull View vStatusBar,
      @NonNull ScalePressFrameLayout flBack,
      @NonNull TextView tvTitle,
      @NonNull ProgressBar pbLoading,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.vStatusBar = vStatusBar;
    this.flBack = flBack;
    this.tvTitle = tvTitle;
    this.pbLoading = pbLoading;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root is the layout's top view, ready for bind; a given
    // parent only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated activity_webview view. The root must be a LinearLayoutCompat; a missing view
   * throws NullPointerException naming its id.
   */
  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a failure can name the missing view.
    int id;
    // Each lookup stores its id first, so a break leaves id naming the view that was not found.
    missingId: {
      id = R.id.v_status_bar;
      View vStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBar == null) {
        break missingId;
      }

      id = R.id.fl_back;
      ScalePressFrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Only a complete set of five views reaches this call; the cast of the root to
      // LinearLayoutCompat runs here.
      return new ActivityWebviewBinding((LinearLayoutCompat) rootView, vStatusBar, flBack, tvTitle,
          pbLoading, webView);
    }
    // Resolves the missing id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
