package com.dp.smartscanner.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dp.smartscanner.weight.touch.ScalePressFrameLayout;

/**
 * Binding rooted at a LinearLayoutCompat. References are final and set once.
 */
public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ScalePressFrameLayout first;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView;

  @NonNull
  public final View third;

  @NonNull
  public final WebView webView;

  /**
   * third takes any View, so a misplaced progressBar, textView or webView still compiles there.
   * The other parameters have distinct types.
   */
  public ActivityWebviewBinding(@NonNull LinearLayoutCompat rootView, @NonNull ScalePressFrameLayout first, @NonNull ProgressBar progressBar, @NonNull TextView textView, @NonNull View third, @NonNull WebView webView) {
    this.rootView = rootView;
    this.first = first;
    this.progressBar = progressBar;
    this.textView = textView;
    this.third = third;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
