package com.dp.smartscanner.weight

import android.graphics.Canvas
import android.graphics.RectF

/**
 * A handle drawn at a point of a selection box. gravity says which corner or edge midpoint of the
 * box it belongs to.
 *
 * x and y are the point it is centred on. rect is where it draws and touchRect where it takes
 * touches; subclasses set both in setPosition.
 */
abstract class PositionGravityDrawable(val gravity: CountGravity) {

    var x = 0f
        private set
    var y = 0f
        private set

    /** Drawn bounds, in the owning view's coordinates. */
    val rect = RectF()

    /** Touch bounds, usually rect grown on every side so the handle is easy to grab. */
    val touchRect = RectF()

    /**
     * Moves the handle's centre to (x, y). Subclasses call super first, then place rect and
     * touchRect around the new point.
     */
    open fun setPosition(x: Float, y: Float) {
        this.x = x
        this.y = y
    }

    /** Moves the handle by (dx, dy) through setPosition, so rect and touchRect follow. */
    fun offset(dx: Float, dy: Float) {
        setPosition(x + dx, y + dy)
    }

    abstract fun draw(canvas: Canvas)
}
