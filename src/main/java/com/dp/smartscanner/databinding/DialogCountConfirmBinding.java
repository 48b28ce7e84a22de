/*
 * Wraps the dialog_count_confirm layout, rooted at a CardView, and exposes a title text, a
 * press-scaling close frame, a close image and a RecyclerView. inflate produces the view and
 * passes it to bind. bind looks the four children up by id in order and throws, naming the first
 * one it cannot find. The close frame and its image are exposed as separate fields.
 */
package com.dp.smartscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dp.smartscanner.R;
import com.dp.smartscanner.weight.touch.ScalePressFrameLayout;

/**
 * Object picker dialog shared by counting and recognition: title, close button and the object
 * grid.
 */
public final class DialogCountConfirmBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ScalePressFrameLayout flClose;

  /**
   * Close image, exposed apart from flClose; bind requires its id to be present as well.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvCountObject;

  public DialogCountConfirmBinding(@NonNull CardView rootView,
      @NonNull TextView tvTitle,
      @NonNull ScalePressFrameLayout flClose,
      @NonNull ImageView ivClose,
      @NonNull RecyclerView rvCountObject) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.flClose = flClose;
    this.ivClose = ivClose;
    this.rvCountObject = rvCountObject;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCountConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached binding whose root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCountConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The CardView root is inflated without attaching. When attachToParent is true it is added to
    // parent below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_count_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated dialog_count_confirm view. The root must be a CardView; a missing view
   * throws NullPointerException naming its id.
   */
  @NonNull
  public static DialogCountConfirmBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a failure can name the missing view.
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.fl_close;
      ScalePressFrameLayout flClose = ViewBindings.findChildViewById(rootView, id);
      if (flClose == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_count_object;
      // Last lookup. If only rv_count_object is missing, the exception names it after the other
      // three lookups succeed.
      RecyclerView rvCountObject = ViewBindings.findChildViewById(rootView, id);
      if (rvCountObject == null) {
        break missingId;
      }

      // Casting to CardView throws ClassCastException if the layout root is some other view.
      return new DialogCountConfirmBinding((CardView) rootView, tvTitle, flClose, ivClose,
          rvCountObject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
