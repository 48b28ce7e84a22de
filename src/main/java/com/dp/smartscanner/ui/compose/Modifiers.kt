/*
 * Draws the content first and then a filled circle over it, so the dot sits on top. With enable
 * false, only the content is drawn.
 */
package com.dp.smartscanner.ui.compose

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

fun Modifier.redDot(
    enable:Boolean = true,
    radius:Dp = 3.5.dp,
    color:Color = Color.Red,
    offsetX:Dp = 0.dp,
    offsetY:Dp = 0.dp,
) :Modifier{return then(Modifier.drawWithContent {
    drawContent()
    // Offsetting the centre by the radius puts the dot's edge at the top-left corner, e.g. centre
    // (3.5dp, 3.5dp) by default.
    if(enable) drawCircle(
        color = color,
        radius = radius.toPx(),
        center = Offset(radius.toPx()+offsetX.toPx(),radius.toPx()+offsetY.toPx())
    )
}) }
