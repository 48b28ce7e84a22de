/*
 * A vertical LinearLayout that stacks an ImageView above a TextView and centers them. Defaults are
 * set in code first. When XML attributes are present, initAttrs overrides text, color, text size,
 * image size and the text's top margin, using the same public setters that callers can use later.
 */
package com.dp.smartscanner.weight

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dp.smartscanner.R

class ImageTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val imageView: ImageView = ImageView(context)
    val textView: TextView = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        imageView.run {
            scaleType = ImageView.ScaleType.CENTER_CROP
        }

        textView.run {
            gravity = Gravity.CENTER
            textSize = 12f
            // This gray is also the fallback in initAttrs when no textColor attribute is given.
            setTextColor(0xFF666666.toInt())
        }

        addView(imageView)
        addView(textView)

        // Runs after both children are added, because setImageSize and setTextMarginTop change
        // their layout params.
        attrs?.let { initAttrs(it) }
    }

    private fun initAttrs(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.imageTextViewAttrs)
        try {
            // 0 means no imageRes was given, so the image is left unset.
            typedArray.getResourceId(R.styleable.ImageTextView_imageRes, 0)
                .takeIf { it != 0 }?.let { setImageResource(it) }

            setText(typedArray.getString(R.styleable.ImageTextView_text))

            setTextColor(
                typedArray.getColor(
                    R.styleable.ImageTextView_textColor,
                    0xFF666666.toInt()
                )
            )

            // The fallback is 12 scaled pixels expressed in px, matching the 12sp set in init; for
            // a scaledDensity of 2 it is 24 px, passed to the px-based setTextSize.
            setTextSize(
                typedArray.getDimension(
                    R.styleable.ImageTextView_textSize,
                    resources.displayMetrics.scaledDensity * 12
                )
            )

            // Dimensions come back in px; at a density of 2 the 45dp fallback becomes 90 px for
            // both width and height.
            setImageSize(
                typedArray.getDimension(
                    R.styleable.ImageTextView_imageWidth,
                    dpToPx(45f)
                ).toInt(),
                typedArray.getDimension(
                    R.styleable.ImageTextView_imageHeight,
                    dpToPx(45f)
                ).toInt()
            )

            setTextMarginTop(
                typedArray.getDimension(
                    R.styleable.ImageTextView_textMarginTop,
                    dpToPx(7f)
                ).toInt()
            )

        } finally {
            // Placed in finally, so the TypedArray is recycled even if a setter throws.
            typedArray.recycle()
        }
    }

    fun setImageResource(resId: Int) {
        imageView.setImageResource(resId)
    }

    fun setText(text: String?) {
        textView.text = text
    }

    fun setTextColor(color: Int) {
        textView.setTextColor(color)
    }

    /**
     * Treats size as raw pixels, unlike setTextSizeSp.
     */
    fun setTextSize(size: Float) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    fun setTextSizeSp(size: Float) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
    }

    fun setImageSize(width: Int, height: Int) {
        // After addView the child normally already has layout params, so they are edited in place;
        // new params are created only when none exist.
        imageView.layoutParams = (imageView.layoutParams
            ?: LayoutParams(width, height)).apply {
            this.width = width
            this.height = height
        }
    }

    /**
     * The params are cast to LinearLayout.LayoutParams because topMargin lives there, and
     * reassigning them makes the new margin take effect.
     */
    fun setTextMarginTop(marginTop: Int) {
        (textView.layoutParams as? LayoutParams
            ?: LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
        ).apply {
            topMargin = marginTop
            textView.layoutParams = this
        }
    }

    /**
     * Multiplies by display density; for example, 7dp at a density of 3 is 21 px.
     */
    private fun dpToPx(dp: Float): Float {
        return dp * resources.displayMetrics.density
    }
}
