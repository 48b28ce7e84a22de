/*
 * Holds reusable LazyItemScope composables for the home list: a spacer, a recent-use title and an
 * empty-history item. Each is stored once as a lambda, so lazy list item calls can pass the same
 * instance on every recomposition instead of building a new one.
 */
package com.dp.smartscanner.ui.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dp.smartscanner.R

object ComposableSingletonsHomeScreenKt {
    /**
     * Adds a 25dp vertical gap between lazy list items.
     */
    internal val recentUseSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(25.dp))
    }
    /**
     * The title uses 20dp horizontal padding, the c_333333 color resource and 15sp text.
     */
    internal val recentUseTitle: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.recent_use),
            modifier = Modifier.padding(horizontal = 20.dp),
            color = colorResource(R.color.c_333333),
            fontSize = 15.sp
        )
    }
    /**
     * Fills the row width with HomeEmptyItem.
     */
    internal val emptyHistoryItem: @Composable LazyItemScope.() -> Unit = {
        HomeEmptyItem(Modifier.fillMaxWidth())
    }
}
