/*
 * Binds popup_window_credentials: a LinearLayout root with an ImageView, a LottieAnimationView, a
 * RecyclerView and a ScalePressFrameLayout button. Both inflate overloads pass the inflated root
 * to bind, which looks up iv_guide, lottie_view, recycler and fl_start in order and builds the
 * binding only when all four are found.
 */
package com.dp.smartscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dp.smartscanner.R;
import com.dp.smartscanner.weight.touch.ScalePressFrameLayout;

/**
 * Credential picker: the guide picture or animation, the credential row and the start button.
 */
public final class PopupWindowCredentialsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ScalePressFrameLayout flStart;

  /**
   * Stores the four views and the root as given; only bind checks that they exist and have the
   * right classes.
   */
  public PopupWindowCredentialsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGuide,
      @NonNull LottieAnimationView lottieView,
      @NonNull RecyclerView recycler,
      @NonNull ScalePressFrameLayout flStart) {
    this.rootView = rootView;
    this.ivGuide = ivGuide;
    this.lottieView = lottieView;
    this.recycler = recycler;
    this.flStart = flStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowCredentialsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowCredentialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the popup's own root, not parent; parent only supplies layout
    // params, and attaching below needs it non-null.
    View root = inflater.inflate(R.layout.popup_window_credentials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated popup_window_credentials view. The root must be a LinearLayout; a missing
   * view throws NullPointerException naming its id.
   */
  @NonNull
  public static PopupWindowCredentialsBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a failure can name the missing view.
    int id;
    missingId: {
      id = R.id.iv_guide;
      // iv_guide is required as well; its absence stops bind before lottie_view is searched.
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      // lottie_view must be a LottieAnimationView or subclass; another class under this id throws
      // ClassCastException at this assignment.
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.fl_start;
      ScalePressFrameLayout flStart = ViewBindings.findChildViewById(rootView, id);
      if (flStart == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new PopupWindowCredentialsBinding((LinearLayout) rootView, ivGuide, lottieView,
          recycler, flStart);
    }
    // If recycler is absent, fl_start is never searched and the message ends in id/recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
