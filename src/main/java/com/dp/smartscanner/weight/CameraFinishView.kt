/*
 * A pressable thumbnail button inflates its layout, checks the required children in a fixed order
 * and exposes the thumbnail ImageView and a red-dot counter. The init block builds the binding by
 * hand. missingId always holds the ID being checked, so the exception names the first child not
 * found.
 */
package com.dp.smartscanner.weight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.dp.smartscanner.R
import com.dp.smartscanner.databinding.LayoutCameraFinishBinding
import com.dp.smartscanner.weight.touch.ScalePressFrameLayout

class CameraFinishView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ScalePressFrameLayout(context, attrs) {
    private val binding: LayoutCameraFinishBinding

    init {
        // Inflated without attaching and then added by hand, so view is the layout's own root
        // rather than this frame.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_camera_finish, this, false)
        addView(view)
        // 查找布局中必需的子 View，缺失时抛出异常
        var missingId = R.id.cardView
        var found: LayoutCameraFinishBinding? = null
        if (ViewBindings.findChildViewById<CardView>(view, R.id.cardView) != null) {
            missingId = R.id.iv_thumbnail
            val ivThumbnail = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_thumbnail)
            if (ivThumbnail != null) {
                missingId = R.id.red_dot
                val redDot = ViewBindings.findChildViewById<RedDotView>(view, R.id.red_dot)
                if (redDot != null) {
                    missingId = R.id.tv_count
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_count) != null) {
                        // The root is cast to ConstraintLayout. The card and count views are
                        // checked but not kept in the binding.
                        found = LayoutCameraFinishBinding(view as ConstraintLayout, ivThumbnail, redDot)
                    }
                }
            }
        }
        binding = found ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    fun getImageView(): ImageView = binding.ivThumbnail

    fun setCount(count: Int) {
        // The number goes straight to RedDotView, which decides how zero or large counts show.
        binding.redDot.setNumber(count)
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
    }
}
