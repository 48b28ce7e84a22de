/*
 * Binds item_wiki_list_detail_adapter, whose root is taken as is with no child lookups; both
 * inflate overloads end in bind, which rejects null and casts.
 */
package com.dp.smartscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dp.smartscanner.R;

/**
 * Encyclopedia detail row. Exposes only its LinearLayoutCompat root; there are no child view
 * fields.
 */
public final class ItemWikiListDetailAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  public ItemWikiListDetailAdapterBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWikiListDetailAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWikiListDetailAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the row root, not parent; attaching is done next,
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_wiki_list_detail_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated item_wiki_list_detail_adapter view, whose root must be a LinearLayoutCompat.
   */
  @NonNull
  public static ItemWikiListDetailAdapterBinding bind(@NonNull View rootView) {
    // A null would pass the cast below unchanged, so this check keeps a null root out of the
    // binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a LinearLayoutCompat throws ClassCastException here.
    return new ItemWikiListDetailAdapterBinding((LinearLayoutCompat) rootView);
  }
}
