/*
 * Holds typed references to the fragment_sort_document views: a ConstraintLayout root, two
 * ScalePressFrameLayout buttons, a TextView and a RecyclerView. Both inflate overloads inflate the
 * layout and hand its root to bind. bind looks each child up by id in a fixed order and either
 * builds the binding or throws, naming the first id it could not find.
 */
package com.dp.smartscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dp.smartscanner.R;
import com.dp.smartscanner.weight.touch.ScalePressFrameLayout;

/**
 * Page sorting screen: back and finish buttons around the page count, and the draggable page grid.
 */
public final class FragmentSortDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScalePressFrameLayout flBack;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final ScalePressFrameLayout flFinish;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores the views as given with no checks, so a caller using this constructor directly skips
   * the id and type checks that bind makes.
   */
  public FragmentSortDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScalePressFrameLayout flBack,
      @NonNull TextView tvCount,
      @NonNull ScalePressFrameLayout flFinish,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.flBack = flBack;
    this.tvCount = tvCount;
    this.flFinish = flFinish;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root gets no layout params from a
   * container.
   */
  @NonNull
  public static FragmentSortDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSortDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns the layout's own root, not parent; parent
    // only supplies layout params, and a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_sort_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated fragment_sort_document view. The root must be a ConstraintLayout; a missing
   * view throws NullPointerException naming its id.
   */
  @NonNull
  public static FragmentSortDocumentBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a failure can name the missing view.
    int id;
    missingId: {
      id = R.id.fl_back;
      // A view found under this id but of another class throws ClassCastException at this
      // assignment, since the lookup's result is cast to the declared type.
      ScalePressFrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.fl_finish;
      ScalePressFrameLayout flFinish = ViewBindings.findChildViewById(rootView, id);
      if (flFinish == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentSortDocumentBinding((ConstraintLayout) rootView, flBack, tvCount, flFinish,
          recyclerView);
    }
    // Reached only through a break; id then names the failed lookup, so a missing tv_count gives a
    // message ending in id/tv_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
