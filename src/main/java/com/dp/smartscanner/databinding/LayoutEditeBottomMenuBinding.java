package com.dp.smartscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dp.smartscanner.R;

/**
 * Content of EditeBottomMenu: the top row (credential layouts) and the bottom row of menu entries.
 */
public final class LayoutEditeBottomMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat menuTop;

  @NonNull
  public final LinearLayoutCompat menuBottom;

  public LayoutEditeBottomMenuBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat menuTop,
      @NonNull LinearLayoutCompat menuBottom) {
    this.rootView = rootView;
    this.menuTop = menuTop;
    this.menuBottom = menuBottom;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditeBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditeBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_edite_bottom_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated layout_edite_bottom_menu view. The root must be a LinearLayoutCompat; a
   * missing view throws NullPointerException naming its id.
   */
  @NonNull
  public static LayoutEditeBottomMenuBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a failure can name the missing view.
    int id;
    missingId: {
      id = R.id.menu_top;
      LinearLayoutCompat menuTop = ViewBindings.findChildViewById(rootView, id);
      if (menuTop == null) {
        break missingId;
      }

      id = R.id.menu_bottom;
      LinearLayoutCompat menuBottom = ViewBindings.findChildViewById(rootView, id);
      if (menuBottom == null) {
        break missingId;
      }

      return new LayoutEditeBottomMenuBinding((LinearLayoutCompat) rootView, menuTop, menuBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
