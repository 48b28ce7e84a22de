/*
 * Holds typed references to the views of one detect_item row, rooted at a LinearLayout: a colour
 * image, a marquee name, a similarity text and a card. inflate builds the row view and passes it
 * to bind. bind looks up the four children by id in order, stops at the first that is missing, and
 * calls the constructor only after all four are found.
 */
package com.dp.smartscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dp.smartscanner.R;
import com.dp.smartscanner.weight.MarqueeTextView;

/**
 * One recognition result row: score dot, name, similarity, and the more-info card.
 */
public final class DetectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivColor;

  @NonNull
  public final MarqueeTextView tvName;

  @NonNull
  public final TextView tvSimilarity;

  @NonNull
  public final CardView cardViewMore;

  public DetectItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivColor,
      @NonNull MarqueeTextView tvName,
      @NonNull TextView tvSimilarity,
      @NonNull CardView cardViewMore) {
    this.rootView = rootView;
    this.ivColor = ivColor;
    this.tvName = tvName;
    this.tvSimilarity = tvSimilarity;
    this.cardViewMore = cardViewMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, so the row has no container layout params until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, but a given parent still shapes the row's
    // layout params. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.detect_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated detect_item view. The root must be a LinearLayout; a missing view throws
   * NullPointerException naming its id.
   */
  @NonNull
  public static DetectItemBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a failure can name the missing view.
    int id;
    missingId: {
      id = R.id.iv_color;
      // findChildViewById is generic, so a view with this id but of another type fails with
      // ClassCastException at this assignment instead of returning null.
      ImageView ivColor = ViewBindings.findChildViewById(rootView, id);
      if (ivColor == null) {
        break missingId;
      }

      id = R.id.tv_name;
      MarqueeTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_similarity;
      TextView tvSimilarity = ViewBindings.findChildViewById(rootView, id);
      if (tvSimilarity == null) {
        break missingId;
      }

      id = R.id.card_view_more;
      CardView cardViewMore = ViewBindings.findChildViewById(rootView, id);
      if (cardViewMore == null) {
        break missingId;
      }

      return new DetectItemBinding((LinearLayout) rootView, ivColor, tvName, tvSimilarity,
          cardViewMore);
    }
    // Reached only by a break, when id is the first id that was not found; for example, it is
    // tv_similarity if iv_color and tv_name were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
