/*
 * Holds one shared composable lambda that draws the close drawable at 20dp, so every caller reuses
 * the same instance.
 */
package com.dp.smartscanner.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dp.smartscanner.R

object ComposableSingletonsHistoryScreenKt {
    /**
     * The null content description lets accessibility services skip the icon.
     */
    internal val cancelIcon: @Composable () -> Unit = {
        Image(
            painterResource(R.drawable.close),
            null,
            Modifier.size(20.dp)
        )
    }
}
