/*
 * Returns the activity's ViewModelStore on each call, so ViewModels are kept in that activity's
 * store.
 */
package com.dp.smartscanner.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class CameraViewModelStoreProducer(
    private val activity: ComponentActivity
): () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
