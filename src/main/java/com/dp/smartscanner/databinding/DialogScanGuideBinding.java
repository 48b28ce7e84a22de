/*
 * Gives typed access to the dialog_scan_guide layout: a CardView root holding a Lottie animation
 * view, a message text and a press-scaling OK button. inflate inflates the layout and hands the
 * root to bind. bind looks up the three ids in order and throws on the first missing one;
 * otherwise it returns a binding whose fields never change.
 */
package com.dp.smartscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dp.smartscanner.R;
import com.dp.smartscanner.weight.touch.ScalePressFrameLayout;

/**
 * Scan guide dialog: the guide animation, its message and the start button.
 */
public final class DialogScanGuideBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final ScalePressFrameLayout flOk;

  /**
   * Stores references only; it does not start or configure the animation.
   */
  public DialogScanGuideBinding(@NonNull CardView rootView,
      @NonNull LottieAnimationView lottieView,
      @NonNull TextView tvMessage,
      @NonNull ScalePressFrameLayout flOk) {
    this.rootView = rootView;
    this.lottieView = lottieView;
    this.tvMessage = tvMessage;
    this.flOk = flOk;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScanGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root that is not attached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScanGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. If attachToParent is true the root is added below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_scan_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated dialog_scan_guide view. The root must be a CardView; a missing view throws
   * NullPointerException naming its id.
   */
  @NonNull
  public static DialogScanGuideBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a failure can name the missing view.
    int id;
    missingId: {
      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.fl_ok;
      ScalePressFrameLayout flOk = ViewBindings.findChildViewById(rootView, id);
      if (flOk == null) {
        break missingId;
      }

      // Casting the root to CardView throws ClassCastException if the layout root is any other
      // type.
      return new DialogScanGuideBinding((CardView) rootView, lottieView, tvMessage, flOk);
    }
    // Reached only by a break from the block above, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
