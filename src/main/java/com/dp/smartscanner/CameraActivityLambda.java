/*
 * Adapts one Kotlin single-argument function to seven CameraActivity callbacks, selected by an
 * integer fixed at construction. Codes 0 through 5 cast the incoming value to the type each
 * observer handler expects (camera model, int, list, count objects, credentials, detect category)
 * and return whatever that handler returns. Any other code passes a Boolean to the
 * exit-confirmation handler of the back-press callback.
 */
package com.dp.smartscanner;

import com.dp.smartscanner.activity.CameraActivity;
import com.dp.smartscanner.activity.CameraActivity$onBackPressedCallback$1;
import com.dp.smartscanner.model.CameraModel;
import com.dp.smartscanner.model.CountObjects;
import com.dp.smartscanner.model.CredentialsModel;
import com.dp.smartscanner.model.DetectCategoryEnum;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CameraActivityLambda implements Function1 {
   /**
    * Must match the type of value the function will be invoked with, because each branch casts
    * without checking.
    */
   public final int type;
   public final CameraActivity activity;

   public CameraActivityLambda(CameraActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.type) {
         case 0:
            return CameraActivity.onCameraModelChanged(this.activity, (CameraModel)value);
         case 1:
            // Unboxes the Integer, so a null value on this path throws NullPointerException.
            return CameraActivity.onIntValueChanged(this.activity, ((Integer)value).intValue());
         case 2:
            return CameraActivity.onListChanged(this.activity, (List)value);
         case 3:
            return CameraActivity.onCountObjectsChanged(this.activity, (CountObjects)value);
         case 4:
            return CameraActivity.onCredentialsChanged(this.activity, (CredentialsModel)value);
         case 5:
            return CameraActivity.onDetectCategoryChanged(this.activity, (DetectCategoryEnum)value);
         default:
            return CameraActivity$onBackPressedCallback$1.confirmExit$lambda$1(this.activity, ((Boolean)value).booleanValue());
      }
   }
}
