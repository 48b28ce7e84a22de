package com.dp.smartscanner.utils.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.children

private const val FADE_DURATION = 200L
private const val RESIZE_DURATION = 200L
private const val PRESSED_SCALE = 0.95f
private const val PRESSED_ALPHA = 0.5f

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * VISIBLE when condition returns true, GONE otherwise. The condition is read once, now.
 */
fun View.showIf(condition: () -> Boolean) {
    visibility = if (condition()) View.VISIBLE else View.GONE
}

/**
 * A disabled view gets no clicks and is drawn half transparent.
 */
fun View.disable() {
    isEnabled = false
    alpha = PRESSED_ALPHA
}

fun View.enable() {
    isEnabled = true
    alpha = 1f
}

/**
 * Makes the view visible and fades it in. A view that is already fully shown is left as it is.
 */
fun View.fadeIn() {
    if (visibility == View.VISIBLE && alpha == 1f) return
    animate().cancel()
    if (visibility != View.VISIBLE) {
        alpha = 0f
        visibility = View.VISIBLE
    }
    animate().alpha(1f).setDuration(FADE_DURATION).setListener(null).start()
}

/**
 * Fades the view out and then makes it GONE. A view that is not visible is left as it is.
 */
fun View.fadeOut() {
    if (visibility != View.VISIBLE) return
    animate().cancel()
    animate().alpha(0f).setDuration(FADE_DURATION).setListener(object : AnimatorListenerAdapter() {
        private var cancelled = false

        override fun onAnimationCancel(animation: Animator) {
            cancelled = true
        }

        override fun onAnimationEnd(animation: Animator) {
            // A fade-in that cancelled this fade keeps the view shown.
            if (!cancelled) onFadeOutEnd(this@fadeOut)
        }
    }).start()
}

internal fun onFadeOutEnd(view: View) {
    view.visibility = View.GONE
    view.alpha = 1f
}

/**
 * Grows the view from its current height to the height its content wants at its current width,
 * then leaves it at wrap_content.
 */
fun View.expandToContent() {
    val widthSpec = View.MeasureSpec.makeMeasureSpec(
        (parent as? View)?.let { p ->
            (p.width - p.paddingLeft - p.paddingRight -
                ((layoutParams as? ViewGroup.MarginLayoutParams)?.let { it.leftMargin + it.rightMargin } ?: 0))
                .coerceAtLeast(0)
        } ?: width, View.MeasureSpec.AT_MOST
    )
    val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    measure(widthSpec, heightSpec)
    val target = measuredHeight
    val start = if (visibility == View.VISIBLE) height else 0
    visibility = View.VISIBLE
    layoutParams.height = start
    requestLayout()
    ValueAnimator.ofInt(start, target).apply {
        duration = RESIZE_DURATION
        addUpdateListener { onExpandAnimationUpdate(this@expandToContent, it) }
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                requestLayout()
            }
        })
        start()
    }
}

/**
 * Shrinks the view to no height, then makes it GONE.
 */
fun View.collapse() {
    if (visibility != View.VISIBLE) return
    ValueAnimator.ofInt(height, 0).apply {
        duration = RESIZE_DURATION
        addUpdateListener { onCollapseAnimationUpdate(this@collapse, it) }
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                visibility = View.GONE
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        })
        start()
    }
}

internal fun onExpandAnimationUpdate(view: View, animator: ValueAnimator) {
    view.layoutParams.height = animator.animatedValue as Int
    view.requestLayout()
}

internal fun onCollapseAnimationUpdate(view: View, animator: ValueAnimator) {
    view.layoutParams.height = animator.animatedValue as Int
    view.requestLayout()
}

/**
 * Scales the view down a little while it is pressed. Touches are not consumed, so click
 * listeners still run.
 */
@SuppressLint("ClickableViewAccessibility")
fun View.pressToScale() {
    setOnTouchListener { v, event ->
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> v.animate().scaleX(PRESSED_SCALE).scaleY(PRESSED_SCALE)
                .setDuration(100).start()

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                v.animate().scaleX(1f).scaleY(1f).setDuration(100).start()
        }
        false
    }
}

/**
 * The children of this view (or the view itself when it has none) turn half transparent while it
 * is pressed. Touches are not consumed, so click listeners still run.
 */
@SuppressLint("ClickableViewAccessibility")
fun View.addTouchChildTransparencyListener(alpha: Float = PRESSED_ALPHA) {
    val views = ArrayList<View>()
    if (this is ViewGroup && childCount > 0) views.addAll(children) else views.add(this)
    setOnTouchListener { v, event -> onTouchChildrenFade(views, alpha, v, event) }
}

/**
 * The whole view group turns half transparent while it is pressed. Touches are not consumed, so
 * click listeners still run.
 */
@SuppressLint("ClickableViewAccessibility")
fun View.addTouchChildTransparencyListenerViewGroup(alpha: Float = PRESSED_ALPHA) {
    val views = arrayListOf(this)
    setOnTouchListener { v, event -> onTouchChildrenFade(views, alpha, v, event) }
}

internal fun onTouchChildrenFade(views: List<View>, alpha: Float, view: View, event: MotionEvent): Boolean {
    when (event.actionMasked) {
        MotionEvent.ACTION_DOWN -> views.forEach { it.alpha = alpha }
        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> views.forEach { it.alpha = 1f }
    }
    return false
}

/**
 * The color of a resource, for the view's current theme.
 */
@ColorInt
fun View.getColor(@ColorRes id: Int): Int = ContextCompat.getColor(context, id)
