/*
 * Shrinks the text view to 90% while it is pressed and animates it back on release or cancel. A
 * release inside the bounds gives the base class a cancel in place of the up event, and the view
 * clicks at once without waiting for the animation. A release after the finger has left passes the
 * original up event to the base class unchanged.
 */
package com.dp.smartscanner.weight.touch

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatTextView

class ScalePressTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var scale = 0.9f
    private var duration = 100L
    private var isInside = false
    /**
     * Switching scaling off restores full size at once.
     */
    var isScaleEnabled = true
        set(value) {
            field = value
            if (!field) {
                scaleX = 1f
                scaleY = 1f
            }
        }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                if (isScaleEnabled) {
                    animate().scaleX(scale).scaleY(scale).setDuration(duration).start()
                }
                isInside = true
                super.onTouchEvent(event)
            }
            MotionEvent.ACTION_MOVE -> {
                val x = event.x
                val y = event.y
                // The bounds are inclusive: on a 300×60 view, a move to y = 61 marks the finger as
                // outside until it returns.
                isInside = x in 0f..(width.toFloat()) && y in 0f..(height.toFloat())
                super.onTouchEvent(event)
            }
            MotionEvent.ACTION_UP -> {
                if (isScaleEnabled) {
                    animate().scaleX(1f).scaleY(1f).setDuration(duration).start()
                }
                // isInside keeps its value from the last down or move, so sliding off and back
                // before lifting still clicks.
                if (isInside) {
                    val cancel = MotionEvent.obtain(event)
                    cancel.action = MotionEvent.ACTION_CANCEL
                    super.onTouchEvent(cancel)
                    cancel.recycle()
                    performClick()
                    true
                } else super.onTouchEvent(event)
            }
            MotionEvent.ACTION_CANCEL -> {
                if (isScaleEnabled) {
                    animate().scaleX(1f).scaleY(1f).setDuration(duration).start()
                }
                super.onTouchEvent(event)
            }
            else -> super.onTouchEvent(event)
        }
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

}
