/*
 * Binds item_wiki_list_adapter: a LinearLayoutCompat root with an ImageView and two TextViews.
 * Both inflate overloads hand the inflated root to bind, which looks up iv_logo, tv_desc, then
 * tv_name, and builds the binding only when all three are present.
 */
package com.dp.smartscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dp.smartscanner.R;

/**
 * One plant in the encyclopedia list: picture, name and short description.
 */
public final class ItemWikiListAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  /**
   * Parameters come in the same order as bind's lookups, description before name; they are stored
   * without checks.
   */
  public ItemWikiListAdapterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivLogo,
      @NonNull TextView tvDesc,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWikiListAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWikiListAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the row's root rather than parent; parent only supplies layout
    // params, and attachToParent true needs it non-null.
    View root = inflater.inflate(R.layout.item_wiki_list_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated item_wiki_list_adapter view. The root must be a LinearLayoutCompat; a
   * missing view throws NullPointerException naming its id.
   */
  @NonNull
  public static ItemWikiListAdapterBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a failure can name the missing view.
    int id;
    missingId: {
      id = R.id.iv_logo;
      // An iv_logo that is not an ImageView throws ClassCastException at this assignment.
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // tvDesc and tvName are both TextViews, so swapping them here would still compile; the order
      // must match the constructor's.
      return new ItemWikiListAdapterBinding((LinearLayoutCompat) rootView, ivLogo, tvDesc, tvName);
    }
    // With iv_logo present but tv_desc absent, tv_name is never searched and the message ends in
    // id/tv_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
