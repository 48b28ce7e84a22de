/*
 * Connects the camera screen to the Activity Result API: a CameraModel becomes the launch intent
 * from CameraActivity, and the result becomes a list of TypedResource items.
 */
package com.dp.smartscanner.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.IntentCompat
import com.dp.smartscanner.model.CameraModel
import com.dp.smartscanner.model.TypedResource

class CameraCaptureContract : ActivityResultContract<CameraModel, List<TypedResource>>() {
    override fun createIntent(context: Context, input: CameraModel): Intent {
        return CameraActivity.takePhotoIntent(context, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): List<TypedResource> {
        // Both a cancelled capture and a missing intent give an empty list, never null.
        if (resultCode != Activity.RESULT_OK || intent == null) return emptyList()

        // A result without the "captured_uris" extra also yields an empty list.
        return IntentCompat.getParcelableArrayListExtra(intent, "captured_uris", TypedResource::class.java) ?: emptyList()
    }
}
