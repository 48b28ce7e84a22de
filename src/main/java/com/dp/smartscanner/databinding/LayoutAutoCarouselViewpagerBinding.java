/*
 * Binds layout_auto_carousel_viewpager: a FrameLayout root around one ViewPager2. The inflate
 * overloads pass the inflated root to bind, which looks up viewpager_evaluate and either builds
 * the binding or throws naming that id.
 */
package com.dp.smartscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dp.smartscanner.R;

/**
 * Content of AutoCarouselViewPager: the pager it scrolls.
 */
public final class LayoutAutoCarouselViewpagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager2 viewpagerEvaluate;

  /**
   * Stores the root and pager as given, without the checks bind makes.
   */
  public LayoutAutoCarouselViewpagerBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager2 viewpagerEvaluate) {
    this.rootView = rootView;
    this.viewpagerEvaluate = viewpagerEvaluate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAutoCarouselViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAutoCarouselViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the FrameLayout root comes back instead of parent; attaching is done
    // by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_auto_carousel_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated layout_auto_carousel_viewpager view. The root must be a FrameLayout; a
   * missing view throws NullPointerException naming its id.
   */
  @NonNull
  public static LayoutAutoCarouselViewpagerBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a failure can name the missing view.
    int id;
    missingId: {
      id = R.id.viewpager_evaluate;
      // A view under viewpager_evaluate that is not a ViewPager2 throws ClassCastException at this
      // assignment.
      ViewPager2 viewpagerEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerEvaluate == null) {
        break missingId;
      }

      // A root other than a FrameLayout throws ClassCastException at this cast.
      return new LayoutAutoCarouselViewpagerBinding((FrameLayout) rootView, viewpagerEvaluate);
    }
    // Only one lookup exists, so a message here always ends in id/viewpager_evaluate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
