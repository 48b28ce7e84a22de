/*
 * Shrinks the layout to 90% while it is pressed and animates it back on release or cancel. On
 * release, the base class gets a cancel instead of the up event, and the view performs the click
 * itself. With scaling on, the click waits for the restore animation to end; with scaling off, it
 * runs at once. isInside records whether the finger is still within bounds, and clickPending
 * carries the owed click from the up event to whichever comes first: the animation's end or the
 * next down. Either way, the click fires only if the finger ended inside and the view is enabled.
 */
package com.dp.smartscanner.weight.touch

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

open class ScalePressFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Target scale while pressed. 0.9 shrinks a 200 px wide view to 180 px around its pivot, which
     * is the centre by default.
     */
    private var scale = 0.9f
    private var duration = 100L
    private var isInside = false
    /**
     * Set on release only when scaling is on. The first caller of clickIfPending clears it, so the
     * click runs at most once.
     */
    private var clickPending = false
    /**
     * Turning scaling off snaps the view back to full size, so it is not left shrunk.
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
                // This is set after clickIfPending, so an owed click still uses the previous
                // gesture's isInside.
                isInside = true
                super.onTouchEvent(event)
            }
            MotionEvent.ACTION_MOVE -> {
                val x = event.x
                val y = event.y
                // The bounds are local and inclusive: on a 200×80 view, x = 200 is inside and x =
                // -1 is not. Moving back inside makes the release click again.
                isInside = x in 0f..(width.toFloat()) && y in 0f..(height.toFloat())
                super.onTouchEvent(event)
            }
            MotionEvent.ACTION_UP -> {
                // The base class gets a CANCEL, which clears its pressed state and long-press check
                val cancel = MotionEvent.obtain(event)
                cancel.action = MotionEvent.ACTION_CANCEL
                // Because the base class never sees the up event, it never runs its own click.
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

                // The up event is always consumed, whatever the base class would have returned.
                true
            }
            // A cancel restores the scale but never clicks and leaves clickPending untouched.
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
