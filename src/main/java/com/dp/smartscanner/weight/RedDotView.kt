package com.dp.smartscanner.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.dp.smartscanner.R
import kotlin.math.max
import kotlin.math.min

/**
 * A filled circle with a number in its centre, for page counts and badges.
 *
 * Colours and text size come from the RedDotView attributes (red circle, white 10sp text by
 * default). Without an exact size the view measures itself to the text plus 4dp on each side,
 * never narrower than it is tall, so one digit gives a round dot.
 */
class RedDotView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
    }

    private val innerPadding =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics)

    private var text = ""

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.redDotViewAttrs)
        try {
            circlePaint.color =
                typedArray.getColor(R.styleable.RedDotView_redDotCircleColor, Color.RED)
            textPaint.color =
                typedArray.getColor(R.styleable.RedDotView_redDotTextColor, Color.WHITE)
            textPaint.textSize = typedArray.getDimension(
                R.styleable.RedDotView_redDotTextSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10f, resources.displayMetrics)
            )
        } finally {
            typedArray.recycle()
        }
    }

    /** Shows number in the dot; the view re-measures when the text gets wider or narrower. */
    fun setNumber(number: Int) {
        val newText = number.toString()
        if (newText == text) return
        text = newText
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val fm = textPaint.fontMetrics
        val textHeight = fm.descent - fm.ascent
        val desiredHeight = (textHeight + innerPadding * 2).toInt() + paddingTop + paddingBottom
        val desiredWidth = max(
            (textPaint.measureText(text) + innerPadding * 2).toInt() + paddingLeft + paddingRight,
            desiredHeight
        )
        setMeasuredDimension(
            resolveSize(desiredWidth, widthMeasureSpec),
            resolveSize(desiredHeight, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val left = paddingLeft.toFloat()
        val top = paddingTop.toFloat()
        val right = (width - paddingRight).toFloat()
        val bottom = (height - paddingBottom).toFloat()
        if (right <= left || bottom <= top) return
        // A rounded rect with radius half the height is a circle when square and a pill when
        // wider.
        val radius = min(right - left, bottom - top) / 2f
        canvas.drawRoundRect(left, top, right, bottom, radius, radius, circlePaint)
        if (text.isNotEmpty()) {
            val fm = textPaint.fontMetrics
            val baseline = (top + bottom) / 2f - (fm.ascent + fm.descent) / 2f
            canvas.drawText(text, (left + right) / 2f, baseline, textPaint)
        }
    }
}
