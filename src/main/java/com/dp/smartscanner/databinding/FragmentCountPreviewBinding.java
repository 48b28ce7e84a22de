/*
 * Binds the fragment_count_preview layout, rooted at a ConstraintLayout: a back button, an
 * AppCompatTextView title, a rename button, a CountPointView, the count text, and recount and
 * save-to-album buttons. inflate inflates the layout and passes the root to bind. bind finds the
 * seven children by id in order and builds the binding only when all of them are present. The
 * fields are public and final, so screens read the views straight from the binding and cannot
 * replace them.
 */
package com.dp.smartscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dp.smartscanner.R;
import com.dp.smartscanner.weight.CountPointView;
import com.dp.smartscanner.weight.touch.ScalePressFrameLayout;

/**
 * Count result screen: title bar with rename, the marked picture, the count, and recount and save
 * buttons.
 */
public final class FragmentCountPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScalePressFrameLayout flBack;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ScalePressFrameLayout flRename;

  /**
   * Custom CountPointView; bind requires the count_point_view id to be exactly this type or a
   * subclass.
   */
  @NonNull
  public final CountPointView countPointView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final ScalePressFrameLayout flRecount;

  @NonNull
  public final ScalePressFrameLayout flSaveAlbum;

  /**
   * Parameters follow the same order as the lookups in bind, and the constructor itself does no
   * checking.
   */
  public FragmentCountPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScalePressFrameLayout flBack,
      @NonNull AppCompatTextView tvTitle,
      @NonNull ScalePressFrameLayout flRename,
      @NonNull CountPointView countPointView,
      @NonNull TextView tvCount,
      @NonNull ScalePressFrameLayout flRecount,
      @NonNull ScalePressFrameLayout flSaveAlbum) {
    this.rootView = rootView;
    this.flBack = flBack;
    this.tvTitle = tvTitle;
    this.flRename = flRename;
    this.countPointView = countPointView;
    this.tvCount = tvCount;
    this.flRecount = flRecount;
    this.flSaveAlbum = flSaveAlbum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCountPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCountPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is off during inflation and parent only lends layout params. addView below attaches
    // the root when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_count_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated fragment_count_preview view. The root must be a ConstraintLayout; a missing
   * view throws NullPointerException naming its id.
   */
  @NonNull
  public static FragmentCountPreviewBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a failure can name the missing view.
    int id;
    missingId: {
      id = R.id.fl_back;
      ScalePressFrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.fl_rename;
      ScalePressFrameLayout flRename = ViewBindings.findChildViewById(rootView, id);
      if (flRename == null) {
        break missingId;
      }

      id = R.id.count_point_view;
      // A count_point_view that is not a CountPointView throws ClassCastException here.
      CountPointView countPointView = ViewBindings.findChildViewById(rootView, id);
      if (countPointView == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.fl_recount;
      ScalePressFrameLayout flRecount = ViewBindings.findChildViewById(rootView, id);
      if (flRecount == null) {
        break missingId;
      }

      id = R.id.fl_save_album;
      // Last of the seven lookups, reached only when back, title, rename, picture, count and
      // recount were all found.
      ScalePressFrameLayout flSaveAlbum = ViewBindings.findChildViewById(rootView, id);
      if (flSaveAlbum == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new FragmentCountPreviewBinding((ConstraintLayout) rootView, flBack, tvTitle, flRename,
          countPointView, tvCount, flRecount, flSaveAlbum);
    }
    // After a break, id still holds the failed lookup. For example, a missing tv_count gives a
    // message naming tv_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
