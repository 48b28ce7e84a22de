/*
 * Binds the activity_document_edite layout. Eight required views become typed fields, and the
 * included take-more layout becomes a nested LayoutTakeMoreBinding. inflate builds the tree and
 * calls bind, which looks the ids up in order and binds menu_add in place. bind either returns a
 * complete binding or throws naming the first missing id.
 */
package com.dp.smartscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dp.smartscanner.R;
import com.dp.smartscanner.weight.EditeBottomMenu;
import com.dp.smartscanner.weight.PageChangeView;
import com.dp.smartscanner.weight.touch.ScalePressFrameLayout;

/**
 * Page editor: title bar with rename, hint strip, page pager with its counter and the take-more
 * button, and the bottom menu. EditeFragment builds this binding with the constructor, checking
 * content_bg, iv_back, iv_preview and iv_rename without keeping them.
 */
public final class ActivityDocumentEditeBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScalePressFrameLayout flBack;

  @NonNull
  public final ScalePressFrameLayout flRename;

  @NonNull
  public final EditeBottomMenu llBottomBar;

  @NonNull
  public final LinearLayoutCompat llHint;

  /**
   * Holds a binding rather than a View, so callers reach the views inside the included layout
   * through it.
   */
  @NonNull
  public final LayoutTakeMoreBinding menuAdd;

  @NonNull
  public final PageChangeView pageCount;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Accepts an already built LayoutTakeMoreBinding for menuAdd and stores every argument
   * unchecked.
   */
  public ActivityDocumentEditeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScalePressFrameLayout flBack,
      @NonNull ScalePressFrameLayout flRename,
      @NonNull EditeBottomMenu llBottomBar,
      @NonNull LinearLayoutCompat llHint,
      @NonNull LayoutTakeMoreBinding menuAdd,
      @NonNull PageChangeView pageCount,
      @NonNull TextView tvHint,
      @NonNull AppCompatTextView tvTitle,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.flBack = flBack;
    this.flRename = flRename;
    this.llBottomBar = llBottomBar;
    this.llHint = llHint;
    this.menuAdd = menuAdd;
    this.pageCount = pageCount;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocumentEditeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentEditeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root is always the layout's top view; a given parent only
    // supplies its layout params.
    View root = inflater.inflate(R.layout.activity_document_edite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated activity_document_edite view. The root must be a ConstraintLayout; a missing
   * view throws NullPointerException naming its id.
   */
  @NonNull
  public static ActivityDocumentEditeBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a failure can name the missing view.
    int id;
    // id is updated before each lookup, so a break carries the id of the view that was not found
    // to the error path.
    missingId: {
      id = R.id.fl_back;
      ScalePressFrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.fl_rename;
      ScalePressFrameLayout flRename = ViewBindings.findChildViewById(rootView, id);
      if (flRename == null) {
        break missingId;
      }

      id = R.id.ll_bottom_bar;
      EditeBottomMenu llBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBar == null) {
        break missingId;
      }

      id = R.id.ll_hint;
      LinearLayoutCompat llHint = ViewBindings.findChildViewById(rootView, id);
      if (llHint == null) {
        break missingId;
      }

      id = R.id.menu_add;
      // Looked up as a plain View because its content is bound by LayoutTakeMoreBinding in the
      // next step.
      View menuAdd = ViewBindings.findChildViewById(rootView, id);
      if (menuAdd == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind is not caught here; it passes straight out of this
      // method before the remaining lookups run.
      LayoutTakeMoreBinding binding_menuAdd = LayoutTakeMoreBinding.bind(menuAdd);

      id = R.id.page_count;
      PageChangeView pageCount = ViewBindings.findChildViewById(rootView, id);
      if (pageCount == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only once all lookups are done; the root cast to ConstraintLayout runs here, so a
      // wrongly typed root throws ClassCastException.
      return new ActivityDocumentEditeBinding((ConstraintLayout) rootView, flBack, flRename,
          llBottomBar, llHint, binding_menuAdd, pageCount, tvHint, tvTitle, viewPager);
    }
    // Turns the failed id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
