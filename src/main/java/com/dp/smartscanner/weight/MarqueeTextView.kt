/*
 * A single-line text view that scrolls overflowing text as a marquee without needing real focus.
 */
package com.dp.smartscanner.weight

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class MarqueeTextView : AppCompatTextView {
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        init()
    }


    private fun init() {
        setEllipsize(TextUtils.TruncateAt.MARQUEE)
        setMaxLines(1)
        // -1 repeats the marquee without limit; setSingleLine keeps the text on one line, which
        // marquee ellipsizing needs.
        setMarqueeRepeatLimit(-1)
        setSingleLine()
    }

    // Always report focus so the marquee keeps scrolling
    override fun isFocused(): Boolean {
        return true
    }
}
