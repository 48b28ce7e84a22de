/*
 * Provides final, typed fields for the four required children of the activity_baike layout, with
 * its LinearLayout root behind getRoot. inflate builds the tree, optionally attaches it, then
 * calls bind. bind looks up the ids in order and throws on the first that cannot be found.
 */
package com.dp.smartscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dp.smartscanner.R;
import com.dp.smartscanner.weight.touch.ScalePressFrameLayout;

/**
 * Encyclopedia page: back button and title, a loading bar and the web view.
 */
public final class ActivityBaikeBinding implements ViewBinding {
  /**
   * The top LinearLayout of the inflated tree, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScalePressFrameLayout flBack;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final WebView webView;

  public ActivityBaikeBinding(@NonNull LinearLayout rootView,
      @NonNull ScalePressFrameLayout flBack,
      @NonNull AppCompatTextView tvTitle,
      @NonNull ProgressBar pbLoading,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.flBack = flBack;
    this.tvTitle = tvTitle;
    this.pbLoading = pbLoading;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaikeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so bind always receives the layout's own root view rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_baike, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated activity_baike view. The root must be a LinearLayout; a missing view throws
   * NullPointerException naming its id.
   */
  @NonNull
  public static ActivityBaikeBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a failure can name the missing view.
    int id;
    // Each break leaves id at the failed lookup; the return inside the block is reached only with
    // all four views present.
    missingId: {
      id = R.id.fl_back;
      ScalePressFrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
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

      // Casts the root last; a root that is not a LinearLayout fails with ClassCastException after
      // all lookups pass.
      return new ActivityBaikeBinding((LinearLayout) rootView, flBack, tvTitle, pbLoading, webView);
    }
    // Resolves the missing id to its package:type/entry name to build the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
