/*
 * Collects a Boolean flow and passes its negation to showIf on the camera's mask view, so the mask
 * is shown only while the value is false.
 */
package com.dp.smartscanner.activity

import com.dp.smartscanner.utils.extensions.showIf
import kotlinx.coroutines.flow.FlowCollector

class MaskViewVisibilityCollector(private val activity: CameraActivity) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        activity.binding.camera.maskView.showIf { !value }
    }
}
