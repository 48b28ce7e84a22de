/*
 * Binds item_system_info: a LinearLayout root holding two TextViews. The inflate overloads pass
 * the inflated root to bind, which finds tv_info_name and then tv_info_content, building the
 * binding only if both exist.
 */
package com.dp.smartscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dp.smartscanner.R;

/**
 * One system information row: name and value.
 */
public final class ItemSystemInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvInfoName;

  @NonNull
  public final TextView tvInfoContent;

  /**
   * Keeps the two TextViews and the root as passed, without checking them.
   */
  public ItemSystemInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvInfoName,
      @NonNull TextView tvInfoContent) {
    this.rootView = rootView;
    this.tvInfoName = tvInfoName;
    this.tvInfoContent = tvInfoContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSystemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSystemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot keeps the returned view the row's own root; attaching happens
    // below, and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_system_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated item_system_info view. The root must be a LinearLayout; a missing view
   * throws NullPointerException naming its id.
   */
  @NonNull
  public static ItemSystemInfoBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a failure can name the missing view.
    int id;
    missingId: {
      id = R.id.tv_info_name;
      // A view under tv_info_name that is not a TextView throws ClassCastException at this
      // assignment.
      TextView tvInfoName = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoName == null) {
        break missingId;
      }

      id = R.id.tv_info_content;
      TextView tvInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoContent == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new ItemSystemInfoBinding((LinearLayout) rootView, tvInfoName, tvInfoContent);
    }
    // If tv_info_content is the one absent, the message ends in id/tv_info_content, since id kept
    // that value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
