package com.dp.smartscanner.utils

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt

/**
 * Builds styled text for one TextView, part by part. Styles set after append apply to the part
 * just appended; they are cleared when the next part is appended. create() writes the result into
 * the TextView.
 */
class SpanUtils private constructor(private val textView: TextView) {

    private val builder = SpannableStringBuilder()
    private var text: CharSequence = ""
    private var hasPendingText = false

    /**
     * Text color of the current part. COLOR_DEFAULT keeps the TextView's color.
     */
    @ColorInt
    var foregroundColor: Int = COLOR_DEFAULT

    /**
     * Text size of the current part in pixels. -1 keeps the TextView's size.
     */
    var fontSize: Int = -1

    /**
     * Makes the current part a link. Call setMovementMethodIfNeed first, or taps do not reach it.
     */
    var clickSpan: ClickableSpan? = null

    /**
     * Adds the next part of the text.
     */
    fun append(text: CharSequence): SpanUtils {
        applyPendingPart()
        this.text = text
        hasPendingText = true
        return this
    }

    /**
     * Gives the TextView a link movement method if it has none, so ClickableSpans get taps.
     */
    fun setMovementMethodIfNeed() {
        if (textView.movementMethod == null) {
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Makes the current part a link drawn in color, without underline, that calls listener.
     */
    fun setClickSpan(@ColorInt color: Int, listener: View.OnClickListener): SpanUtils {
        setMovementMethodIfNeed()
        clickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                listener.onClick(widget)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = false
            }
        }
        return this
    }

    /**
     * Ends the text, sets it on the TextView and returns it.
     */
    fun create(): SpannableStringBuilder {
        applyPendingPart()
        textView.text = builder
        return builder
    }

    private fun applyPendingPart() {
        if (!hasPendingText) return
        val start = builder.length
        builder.append(text)
        val end = builder.length
        if (foregroundColor != COLOR_DEFAULT) {
            builder.setSpan(ForegroundColorSpan(foregroundColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if (fontSize != -1) {
            builder.setSpan(AbsoluteSizeSpan(fontSize, false), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        clickSpan?.let {
            builder.setSpan(it, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        foregroundColor = COLOR_DEFAULT
        fontSize = -1
        clickSpan = null
        hasPendingText = false
    }

    companion object {
        /**
         * Marks "no color set"; an almost-white color no part uses.
         */
        const val COLOR_DEFAULT = 0xFEFFFFFF.toInt()

        @JvmStatic
        fun with(textView: TextView): SpanUtils = SpanUtils(textView)
    }
}
