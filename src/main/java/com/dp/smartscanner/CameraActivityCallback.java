/*
 * Routes three kinds of callbacks to static handlers on CameraActivity, so one object can serve
 * several registrations: an activity result, a permission request result and a forward-to-settings
 * prompt. The type code fixed at construction matters only for onActivityResult, where 0 sends the
 * result to the image-picked handler and any other value to the PDF-picked handler. The two
 * permission callbacks ignore the code and always forward their arguments unchanged.
 */
package com.dp.smartscanner;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.dp.smartscanner.activity.CameraActivity;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.ArrayList;

public final class CameraActivityCallback implements ActivityResultCallback, ForwardToSettingsCallback, RequestCallback {
   /**
    * Chosen once by the caller; every value other than 0 takes the PDF branch.
    */
   public final int type;
   public final CameraActivity activity;

   public CameraActivityCallback(CameraActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public void b(ForwardScope scope, ArrayList deniedList) {
      CameraActivity.onForwardToSettings$lambda$4(this.activity, scope, deniedList);
   }

   @Override
   public void onActivityResult(Object result) {
      switch (this.type) {
         case 0:
            // The result is cast to Uri without a check, so this instance must be registered for a
            // contract that yields a Uri, or the cast throws ClassCastException.
            CameraActivity.onImagePicked$lambda$1(this.activity, (Uri)result);
            return;
         default:
            CameraActivity.onPdfPicked$lambda$2(this.activity, (Uri)result);
            return;
      }
   }

   @Override
   public void a(boolean allGranted, ArrayList grantedList, ArrayList deniedList) {
      CameraActivity.onPermissionResult$lambda$3(this.activity, allGranted, grantedList, deniedList);
   }
}
