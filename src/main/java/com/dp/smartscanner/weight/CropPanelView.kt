/*
 * Builds a bottom panel from its own layout and turns taps into callbacks. The crop, rotate and
 * range items each report a fixed BottomMenu value through one function listener. The finish and
 * cancel areas forward the tapped view to their own click listeners. Listeners are set through the
 * setters after construction, and taps are ignored while a listener is null. lightCropMenu
 * recolors the crop item to mark it active or inactive.
 */
package com.dp.smartscanner.weight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.dp.smartscanner.R
import com.dp.smartscanner.databinding.LayoutCropPanelBinding
import com.dp.smartscanner.model.BottomMenu
import com.dp.smartscanner.utils.extensions.pressToScale

class CropPanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private var onCancelListener: OnClickListener? = null
    private var onFinishListener: OnClickListener? = null
    private var onMenuClickListener: ((BottomMenu) -> Unit)? = null
    private val binding: LayoutCropPanelBinding

    init {
        // Inflated with attachToRoot false and then added explicitly, so the binding is bound to
        // that inflated root rather than to this FrameLayout.
        val root = LayoutInflater.from(context).inflate(R.layout.layout_crop_panel, this, false)
        addView(root)
        binding = LayoutCropPanelBinding.bind(root)

        binding.llCrop.pressToScale()
        binding.llRotate.pressToScale()
        binding.llAllRange.pressToScale()


        // Each handler reads the listener field on every tap, so a listener set later still takes
        // effect.
        binding.llCrop.setOnClickListener {
            onMenuClickListener?.invoke(BottomMenu.CROP)
        }
        binding.llRotate.setOnClickListener {
            onMenuClickListener?.invoke(BottomMenu.ROTATE)
        }
        binding.llAllRange.setOnClickListener {
            onMenuClickListener?.invoke(BottomMenu.CHECK_ALL_RANGE)
        }

        // Passes the tapped child view, not this panel, to the listener.
        binding.flFinish.setOnClickListener {
            onFinishListener?.onClick(it)
        }
        binding.flCancel.setOnClickListener {
            onCancelListener?.onClick(it)
        }
    }

    /**
     * True tints the crop text and icon main_blue, and false restores c_333333. The rotate and
     * range items are never recolored here.
     */
    fun lightCropMenu(light: Boolean) {
        if (light) {
            binding.tvCrop.setTextColor(ContextCompat.getColor(context, R.color.main_blue))
            binding.ivCrop.setColorFilter(ContextCompat.getColor(context, R.color.main_blue))
        } else {
            binding.tvCrop.setTextColor(ContextCompat.getColor(context, R.color.c_333333))
            binding.ivCrop.setColorFilter(ContextCompat.getColor(context, R.color.c_333333))
        }
    }

    /**
     * Replacing a listener through these accessors changes the behaviour of the next tap without
     * re-registering click handlers.
     */
    fun getOnCancelListener(): OnClickListener? {
        return onCancelListener
    }

    fun setOnCancelListener(value: OnClickListener?) {
        onCancelListener = value
    }

    fun getOnFinishListener(): OnClickListener? {
        return onFinishListener
    }

    fun setOnFinishListener(value: OnClickListener?) {
        onFinishListener = value
    }

    fun getOnMenuClickListener(): ((BottomMenu) -> Unit)? {
        return onMenuClickListener
    }

    fun setOnMenuClickListener(value: ((BottomMenu) -> Unit)?) {
        onMenuClickListener = value
    }
}
