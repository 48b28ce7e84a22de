package com.dp.smartscanner.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dp.smartscanner.weight.MarqueeTextView;

/**
 * Views for one detect item: a card with an image, plus a title and a subtitle that are both
 * MarqueeTextView.
 */
public final class DetectItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MarqueeTextView titleText;

  @NonNull
  public final MarqueeTextView subtitleText;

  public DetectItemBinding(@NonNull LinearLayout rootLayout, @NonNull CardView cardView,
      @NonNull ImageView imageView, @NonNull MarqueeTextView titleText,
      @NonNull MarqueeTextView subtitleText) {
    this.rootLayout = rootLayout;
    this.cardView = cardView;
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the outer LinearLayout that wraps the card, not cardView itself.
    return rootLayout;
  }
}
