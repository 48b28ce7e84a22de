/*
 * Bottom navigation bar view that inflates its layout, forwards taps on its three buttons to
 * listeners assigned from outside, and highlights either the home or the doc entry based on
 * currentIndex. The bar never changes currentIndex itself; callers set it and then call updateUI
 * to refresh the selection.
 */
package com.dp.smartscanner.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.dp.smartscanner.R
import com.dp.smartscanner.databinding.LayoutBottomMenuBinding
import kotlin.jvm.JvmOverloads

class BottomMenu @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        const val homeIndex = 0
        const val docIndex = 1
    }

    private val binding: LayoutBottomMenuBinding
    /**
     * Other values than homeIndex or docIndex leave the selection unchanged when updateUI runs.
     */
    var currentIndex = homeIndex
    var homeListener: View.OnClickListener? = null
    var photoListener: View.OnClickListener? = null
    var docListener: View.OnClickListener? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_bottom_menu, this, false)
        addView(view)
        binding = LayoutBottomMenuBinding.bind(view)
        updateUI()
        // The listener fields are read at tap time, so listeners assigned after construction still
        // work; a null listener makes the tap do nothing.
        binding.flHome.setOnClickListener { homeListener?.onClick(it) }
        binding.flPhoto.setOnClickListener { photoListener?.onClick(it) }
        binding.flDoc.setOnClickListener { docListener?.onClick(it) }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun updateUI() {
        // The photo button has no selected state; only home and doc are toggled.
        when (currentIndex) {
            homeIndex -> {
                binding.ivHome.isSelected = true
                binding.tvHome.isSelected = true
                binding.ivDoc.isSelected = false
                binding.tvDoc.isSelected = false
            }
            docIndex -> {
                binding.ivHome.isSelected = false
                binding.tvHome.isSelected = false
                binding.ivDoc.isSelected = true
                binding.tvDoc.isSelected = true
            }
        }

    }
}
