/*
 * Holds one shared composable lambda for the search bar's clear icon, drawn from close_icon at
 * 20dp.
 */
package com.dp.smartscanner.ui.compose

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dp.smartscanner.R

object ComposableSingletonsSearchBarKt {
    /**
     * The string is passed as the icon's content description for accessibility.
     */
    internal val clearIcon: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.close_icon),
            "清除",
            Modifier.size(20.dp)
        )
    }
}
