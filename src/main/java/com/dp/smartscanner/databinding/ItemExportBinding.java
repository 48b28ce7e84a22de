/*
 * Binds item_export: a ConstraintLayout root with two ImageViews and three TextViews. Each inflate
 * overload sends the inflated root to bind. bind checks the five child ids in the order iv_icon,
 * tv_title, tv_hint, iv_more, tv_corner and builds the binding only if all exist.
 */
package com.dp.smartscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dp.smartscanner.R;

/**
 * One export choice: icon, title and hint, the expand arrow and the corner label.
 */
public final class ItemExportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvCorner;

  /**
   * Stores the five child views and the root as passed; no check is made here, so direct callers
   * must pass views that already exist.
   */
  public ItemExportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon,
      @NonNull TextView tvTitle,
      @NonNull TextView tvHint,
      @NonNull ImageView ivMore,
      @NonNull TextView tvCorner) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.tvHint = tvHint;
    this.ivMore = ivMore;
    this.tvCorner = tvCorner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the item's own root, which bind needs;
    // attachToParent true requires parent to be non-null for addView.
    View root = inflater.inflate(R.layout.item_export, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated item_export view. The root must be a ConstraintLayout; a missing view throws
   * NullPointerException naming its id.
   */
  @NonNull
  public static ItemExportBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a failure can name the missing view.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Lookups stop at the first miss: if tv_hint is absent, iv_more and tv_corner are never
      // searched and the message names tv_hint.
      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_corner;
      TextView tvCorner = ViewBindings.findChildViewById(rootView, id);
      if (tvCorner == null) {
        break missingId;
      }

      // A root of any class other than ConstraintLayout throws ClassCastException at this cast.
      return new ItemExportBinding((ConstraintLayout) rootView, ivIcon, tvTitle, tvHint, ivMore,
          tvCorner);
    }
    // getResourceName turns the int id into its package:id/name form, so a missing tv_corner
    // yields a message ending in id/tv_corner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
