/*
 * Shrinks its content while a pointer is held and animates it back on release, reporting a tap to
 * onClick and a long press to onLongClick. The gesture detector sets the pressed flag, which
 * drives the animated scale, and sets longClicked, which the release path reads to suppress the
 * click.
 */
package com.dp.smartscanner.ui.compose

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.input.pointer.pointerInput

@Composable
fun ScalePressBox(
    modifier: Modifier = Modifier,
    pressedScale: Float = 0.9f,
    durationMillis: Int = 200,
    onClick: () -> Unit = {},
    onLongClick: (() -> Unit)? = {},
    alignment: Alignment = Alignment.Center,
    content: @Composable () -> Unit
) {
    val pressed = rememberSaveable { mutableStateOf(false) }
    val longClicked = rememberSaveable { mutableStateOf(false) }
    // The gesture block below outlives recomposition, so it calls the latest click lambdas
    val currentOnClick by rememberUpdatedState(onClick)
    val currentOnLongClick by rememberUpdatedState(onLongClick)

    // With the defaults, pressing animates the scale from 1 to 0.9 over 200 ms and releasing
    // animates it back.
    val scale by animateFloatAsState(
        targetValue = if (pressed.value) pressedScale else 1f,
        animationSpec = tween(durationMillis),
        label = "scaleAnim"
    )

    // The Unit key starts this gesture coroutine once and never restarts it, which is why it reads
    // the updated-state lambdas.
    val pressModifier = Modifier.pointerInput(Unit) {
        detectTapGestures(
            onLongPress = {
                longClicked.value = true
                currentOnLongClick?.invoke()
            },
            onPress = {
                longClicked.value = false
                pressed.value = true
                try {
                    // awaitRelease throws when the press is cancelled, so the return skips the
                    // click while finally still restores the scale.
                    awaitRelease()
                } catch (_: Exception) {
                    return@detectTapGestures
                } finally {
                    pressed.value = false
                }
                // A release that ends a long press does not count as a click
                if (!longClicked.value) currentOnClick()
            }
        )
    }

    Box(
        modifier = modifier
            .then(pressModifier)
            .scale(scale),
        contentAlignment = alignment
    ) {
        content()
    }

    SideEffect { }
}
