/*
 * Builds drawables in code rather than XML: solid rounded rectangles, optionally outlined, and a
 * two-state level list. Sizes come in dp and are turned into pixels through the context's dpToPx
 * before being set on the GradientDrawable.
 */
package com.dp.smartscanner.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LevelListDrawable
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.dp.smartscanner.utils.extensions.dpToPx

fun createRoundedRectangleDrawable(
    context: Context,
    @ColorInt color: Int,
    cornerRadiusDP: Float
): GradientDrawable {
    val cornerRadiusPx = context.dpToPx(cornerRadiusDP)

    val drawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        setColor(color)
        cornerRadius = cornerRadiusPx
    }

    return drawable
}

/**
 * Level 0 holds the unselected image and level 1 the selected one; a new LevelListDrawable starts
 * at level 0, so callers switch images with setLevel(1) or setLevel(0).
 */
fun createSelectableDrawable(
    selectedResId: Int,
    unselectedResId: Int,
    context: Context
): Drawable {
    val levelListDrawable = LevelListDrawable()

    // Level 0: unselected
    levelListDrawable.addLevel(
        0,
        0,
        ContextCompat.getDrawable(context, unselectedResId)
    )

    // Level 1: selected
    levelListDrawable.addLevel(
        1,
        1,
        ContextCompat.getDrawable(context, selectedResId)
    )

    return levelListDrawable
}

fun createStorkRoundedRectangleDrawable(
    context: Context,
    @ColorInt color: Int,
    @ColorInt storkColor: Int,
    cornerRadiusDP: Float,
    strokeWidthDP: Float
): GradientDrawable {
    val cornerRadiusPx = context.dpToPx(cornerRadiusDP)
    // setStroke takes whole pixels, so the converted width is truncated, e.g. 2.75 px becomes 2.
    val strokeWidthPx = context.dpToPx(strokeWidthDP).toInt()

    val drawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        setColor(color)
        cornerRadius = cornerRadiusPx
        setStroke(strokeWidthPx, storkColor)
    }

    return drawable
}
