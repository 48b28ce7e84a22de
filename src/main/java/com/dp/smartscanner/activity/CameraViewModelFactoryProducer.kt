/*
 * Supplies the factory used to build ViewModels, which is always the activity's default
 * ViewModelProvider.Factory, read each time it is invoked.
 */
package com.dp.smartscanner.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class CameraViewModelFactoryProducer(
    private val activity: ComponentActivity
): () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
