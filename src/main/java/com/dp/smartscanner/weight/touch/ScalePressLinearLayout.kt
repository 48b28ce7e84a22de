/*
 * Gives a LinearLayout a press-to-shrink effect: it scales to 90% on touch down and back to full
 * size on release or cancel. The release is handed to the base class as a cancel, so only this
 * view decides when to click. With scaling on, the click is deferred to the end of the restore
 * animation through clickPending, or run early by the next down if that animation is cut short.
 * With scaling off, the click happens immediately. In both cases the finger must have finished
 * inside the bounds and the view must be enabled.
 */
package com.dp.smartscanner.weight.touch

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

class ScalePressLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * With a scale of 0.9 and a 100 ms duration, a 50 px high row shrinks to 45 px within a tenth
     * of a second.
     */
    private var scale = 0.9f
    private var duration = 100L
    private var isInside = false
    /**
     * Links the up event to the deferred click, so the click runs once, whether from the end
     * action or the next down.
     */
    private var clickPending = false
    /**
     * Disabling the effect immediately resets both scale factors to 1.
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
                // A press during the release animation cancels it, so the click it owes comes first
                clickIfPending()
                if (isScaleEnabled) {
                    animate().scaleX(scale).scaleY(scale).setDuration(duration).start()
                }
                // This assignment comes after clickIfPending, so the deferred click is judged by
                // where the earlier gesture ended.
                isInside = true
                super.onTouchEvent(event)
            }
            MotionEvent.ACTION_MOVE -> {
                val x = event.x
                val y = event.y
                // The inclusive range means the edge pixels count as inside: on a 300×50 view, y =
                // 50 is inside and y = 51 is not.
                isInside = x in 0f..(width.toFloat()) && y in 0f..(height.toFloat())
                super.onTouchEvent(event)
            }
            MotionEvent.ACTION_UP -> {
                // The base class gets a CANCEL, which clears its pressed state and long-press check
                val cancel = MotionEvent.obtain(event)
                cancel.action = MotionEvent.ACTION_CANCEL
                // The synthetic cancel keeps the base class from clicking on its own.
                super.onTouchEvent(cancel)
                cancel.recycle()
                if (isScaleEnabled) {
                    // Click only once the release animation has finished
                    clickPending = true
                    animate().scaleX(1f).scaleY(1f).setDuration(duration).withEndAction {
                        clickIfPending()
                    }.start()
                } else {
                    if (isInside && isEnabled) {
                        performClick()
                    }
                }

                // Consumed in every case.
                true
            }
            // This path resets the scale without any click.
            MotionEvent.ACTION_CANCEL -> {
                if (isScaleEnabled) {
                    animate().scaleX(1f).scaleY(1f).setDuration(duration).start()
                }
                super.onTouchEvent(event)
            }
            else -> super.onTouchEvent(event)
        }
    }

    // A disabled view takes the touch but does not click, as the base class does
    private fun clickIfPending() {
        if (!clickPending) return
        clickPending = false
        if (isInside && isEnabled) {
            performClick()
        }
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

}
