/*
 * Supplies CreationExtras for ViewModel creation, using the caller's producer when one is given
 * and otherwise the activity's default extras.
 */
package com.dp.smartscanner.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class CameraViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
): () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: activity.defaultViewModelCreationExtras
    }
}
