package com.dp.smartscanner.weight

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.dp.smartscanner.R
import com.dp.smartscanner.databinding.ItemBottomMenuBinding

/**
 * One item of the editor's bottom menu (item_bottom_menu): an icon above a short label.
 *
 * Selecting the item turns the label blue and sets the icon's level to 1 (0 when not selected),
 * so a level drawable from setImageLevelDrawable shows its selected picture.
 */
class MenuItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ItemBottomMenuBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        (binding.root.layoutParams as LayoutParams).gravity = Gravity.CENTER
        updateSelectedStyle()
    }

    fun setImageResource(resId: Int) {
        binding.ivIcon.setImageResource(resId)
        updateSelectedStyle()
    }

    /** Sets a drawable whose level follows the selected state (1 selected, 0 not). */
    fun setImageLevelDrawable(drawable: Drawable) {
        binding.ivIcon.setImageDrawable(drawable)
        updateSelectedStyle()
    }

    fun setText(resId: Int) {
        binding.tvTitle.setText(resId)
    }

    /** A bigger icon: 40dp instead of 24dp, for items shown without a label. */
    fun setBiggerImage(bigger: Boolean) {
        val size = dp(if (bigger) BIG_IMAGE_DP else SMALL_IMAGE_DP)
        binding.ivIcon.layoutParams = binding.ivIcon.layoutParams.apply {
            width = size
            height = size
        }
    }

    fun showText(show: Boolean) {
        binding.tvTitle.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        updateSelectedStyle()
    }

    private fun updateSelectedStyle() {
        binding.ivIcon.drawable?.level = if (isSelected) 1 else 0
        binding.tvTitle.setTextColor(
            ContextCompat.getColor(context, if (isSelected) R.color.main_blue else R.color.c_333333)
        )
    }

    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()

    private companion object {
        const val SMALL_IMAGE_DP = 24f
        const val BIG_IMAGE_DP = 40f
    }
}
