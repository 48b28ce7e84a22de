package com.dp.smartscanner.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * List row with an icon, a main title and a subtitle under a LinearLayoutCompat root.
 */
public final class ItemWikiListAdapterBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView imgIc;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * Stores the four references as passed, without checks.
   */
  public ItemWikiListAdapterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView imgIc, @NonNull TextView tvMainTitle, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.imgIc = imgIc;
    this.tvMainTitle = tvMainTitle;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
