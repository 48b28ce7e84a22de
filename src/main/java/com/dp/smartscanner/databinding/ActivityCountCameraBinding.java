/*
 * Exposes the fifteen required children of the activity_count_camera layout as final, typed
 * fields, with the ConstraintLayout root behind getRoot. Creation follows one path: inflate builds
 * the tree, optionally adds it to a parent, and hands the root to bind. bind resolves the ids one
 * by one and builds the binding only if none is missing. Because the fields are final, binding a
 * new tree means creating a new binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dp.smartscanner.R;
import com.dp.smartscanner.weight.CameraFinishView;
import com.dp.smartscanner.weight.DpCameraView;
import com.dp.smartscanner.weight.HorizontalPickerView;
import com.dp.smartscanner.weight.TableSwitch;
import com.dp.smartscanner.weight.touch.ScalePressFrameLayout;
import com.dp.smartscanner.weight.touch.ScalePressLinearLayout;

/**
 * Camera screen: the camera view with the title bar, permission banner, model chip, page switch,
 * mode picker, album, shutter and finish thumbnail over it. camera_finish, ll_more and
 * fl_take_photo are direct children of the root because the result_top and result_bottom
 * constraint sets move camera_finish relative to them.
 */
public final class ActivityCountCameraBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as ConstraintLayout so the caller can add it to a
   * window or container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DpCameraView camera;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ScalePressFrameLayout flFlash;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final LinearLayout llPermissionBanner;

  @NonNull
  public final TextView tvGoAuthorize;

  @NonNull
  public final ScalePressLinearLayout llMore;

  @NonNull
  public final ImageView ivModelIcon;

  @NonNull
  public final TextView tvModelName;

  @NonNull
  public final TableSwitch tableSwitch;

  @NonNull
  public final HorizontalPickerView horizontalPicker;

  @NonNull
  public final LinearLayout llAlbum;

  @NonNull
  public final ScalePressFrameLayout flTakePhoto;

  @NonNull
  public final CameraFinishView cameraFinish;

  /**
   * Takes the sixteen views in the same order bind finds them and stores them unchecked; any other
   * caller must make sure they are non-null and come from this layout.
   */
  public ActivityCountCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull DpCameraView camera,
      @NonNull ImageView ivBack,
      @NonNull TextView tvTitle,
      @NonNull ScalePressFrameLayout flFlash,
      @NonNull ImageView ivFlash,
      @NonNull LinearLayout llPermissionBanner,
      @NonNull TextView tvGoAuthorize,
      @NonNull ScalePressLinearLayout llMore,
      @NonNull ImageView ivModelIcon,
      @NonNull TextView tvModelName,
      @NonNull TableSwitch tableSwitch,
      @NonNull HorizontalPickerView horizontalPicker,
      @NonNull LinearLayout llAlbum,
      @NonNull ScalePressFrameLayout flTakePhoto,
      @NonNull CameraFinishView cameraFinish) {
    this.rootView = rootView;
    this.camera = camera;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.flFlash = flFlash;
    this.ivFlash = ivFlash;
    this.llPermissionBanner = llPermissionBanner;
    this.tvGoAuthorize = tvGoAuthorize;
    this.llMore = llMore;
    this.ivModelIcon = ivModelIcon;
    this.tvModelName = tvModelName;
    this.tableSwitch = tableSwitch;
    this.horizontalPicker = horizontalPicker;
    this.llAlbum = llAlbum;
    this.flTakePhoto = flTakePhoto;
    this.cameraFinish = cameraFinish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without a container's layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's root itself; a non-null parent
    // still decides which layout params that root receives.
    View root = inflater.inflate(R.layout.activity_count_camera, parent, false);
    // Attaching is done separately; passing true with a null parent throws NullPointerException
    // from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated activity_count_camera view. The root must be a ConstraintLayout; a missing
   * view throws NullPointerException naming its id.
   */
  @NonNull
  public static ActivityCountCameraBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a failure can name the missing view.
    int id;
    // Each failed check breaks out of this labelled block with id set to the view being sought, so
    // the code after the block can name it.
    missingId: {
      id = R.id.camera;
      // findChildViewById searches beneath the root, not the root itself, and the typed local
      // casts the result, so a view of another class under this id throws ClassCastException
      // instead of counting as missing.
      DpCameraView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.fl_flash;
      ScalePressFrameLayout flFlash = ViewBindings.findChildViewById(rootView, id);
      if (flFlash == null) {
        break missingId;
      }

      id = R.id.iv_flash;
      ImageView ivFlash = ViewBindings.findChildViewById(rootView, id);
      if (ivFlash == null) {
        break missingId;
      }

      id = R.id.ll_permission_banner;
      LinearLayout llPermissionBanner = ViewBindings.findChildViewById(rootView, id);
      if (llPermissionBanner == null) {
        break missingId;
      }

      id = R.id.tv_go_authorize;
      TextView tvGoAuthorize = ViewBindings.findChildViewById(rootView, id);
      if (tvGoAuthorize == null) {
        break missingId;
      }

      id = R.id.ll_more;
      ScalePressLinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.iv_model_icon;
      ImageView ivModelIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivModelIcon == null) {
        break missingId;
      }

      id = R.id.tv_model_name;
      TextView tvModelName = ViewBindings.findChildViewById(rootView, id);
      if (tvModelName == null) {
        break missingId;
      }

      id = R.id.table_switch;
      TableSwitch tableSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tableSwitch == null) {
        break missingId;
      }

      id = R.id.horizontal_picker;
      HorizontalPickerView horizontalPicker = ViewBindings.findChildViewById(rootView, id);
      if (horizontalPicker == null) {
        break missingId;
      }

      id = R.id.ll_album;
      LinearLayout llAlbum = ViewBindings.findChildViewById(rootView, id);
      if (llAlbum == null) {
        break missingId;
      }

      id = R.id.fl_take_photo;
      ScalePressFrameLayout flTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (flTakePhoto == null) {
        break missingId;
      }

      // The last of the fifteen lookups; only after it does control reach the constructor call.
      id = R.id.camera_finish;
      CameraFinishView cameraFinish = ViewBindings.findChildViewById(rootView, id);
      if (cameraFinish == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout comes after all lookups, so a root of another type fails
      // with ClassCastException rather than a missing-view message.
      return new ActivityCountCameraBinding((ConstraintLayout) rootView, camera, ivBack, tvTitle,
          flFlash, ivFlash, llPermissionBanner, tvGoAuthorize, llMore, ivModelIcon, tvModelName,
          tableSwitch, horizontalPicker, llAlbum, flTakePhoto, cameraFinish);
    }
    // Maps the id of the first view not found to its package:type/entry name, which goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
