/*
 * Binds the fragment_edite_page layout, rooted at a ConstraintLayout: a ScaleImageView for the
 * page image, a FrameLayout holding the text area, an EditText and a ProgressBar. inflate inflates
 * the layout and calls bind. bind finds the four ids in order and builds the binding only when all
 * of them exist; otherwise it throws, naming the first missing one.
 */
package com.dp.smartscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dp.smartscanner.R;
import com.dp.smartscanner.weight.ScaleImageView;

/**
 * One editor page: the page image, the text editor used for OCR text, and the loading indicator.
 */
public final class FragmentEditePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScaleImageView ivImage;

  /**
   * FrameLayout from fl_text, exposed as its own field alongside etText.
   */
  @NonNull
  public final FrameLayout flText;

  @NonNull
  public final EditText etText;

  @NonNull
  public final ProgressBar loadingView;

  public FragmentEditePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScaleImageView ivImage,
      @NonNull FrameLayout flText,
      @NonNull EditText etText,
      @NonNull ProgressBar loadingView) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.flText = flText;
    this.etText = etText;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_edite_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated fragment_edite_page view. The root must be a ConstraintLayout; a missing
   * view throws NullPointerException naming its id.
   */
  @NonNull
  public static FragmentEditePageBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a failure can name the missing view.
    int id;
    missingId: {
      id = R.id.iv_image;
      ScaleImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.fl_text;
      FrameLayout flText = ViewBindings.findChildViewById(rootView, id);
      if (flText == null) {
        break missingId;
      }

      id = R.id.et_text;
      // A view under et_text that is not an EditText throws ClassCastException at this assignment.
      EditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.loading_view;
      // The loading indicator is looked up last, so if it is the only missing view the error names
      // loading_view.
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      return new FragmentEditePageBinding((ConstraintLayout) rootView, ivImage, flText, etText,
          loadingView);
    }
    // Reached only through a break, with id left at the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
