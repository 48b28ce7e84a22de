/*
 * Shows a popup above an anchor view with a horizontal list of every CredentialsModel value, a
 * guide image for the selected one and a start button that reports the selection. The adapter
 * reads the shared list and checkCredentials to draw each row as checked or unchecked. Tapping a
 * row goes through notifyItemCheck, which updates the selection and the guide image and redraws
 * the affected rows. showAbove resets the selection before measuring and showing the popup.
 */
package com.dp.smartscanner.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dp.smartscanner.R
import com.dp.smartscanner.databinding.ItemCredentialsBinding
import com.dp.smartscanner.databinding.PopupWindowCredentialsBinding
import com.dp.smartscanner.model.CredentialsModel
import com.dp.smartscanner.utils.extensions.dpToPx

class CredentialsPopupWindow(context: Context) : PopupWindow(context)  {

    val binding = PopupWindowCredentialsBinding.inflate(LayoutInflater.from(context))
    val list = CredentialsModel.values()
    /**
     * Starts as the first enum value until showAbove or a row tap replaces it.
     */
    var checkCredentials: CredentialsModel = list[0]
    val adapter: Adapter = Adapter()
    val checkColor = context.getColor(R.color.main_blue)
    val unCheckColor = context.getColor(R.color.color_333333)

    /**
     * When null, tapping the start button only dismisses the popup.
     */
    var onCredentialsCheckListener: ((CredentialsModel) -> Unit)? = null

    init {
        contentView = binding.root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(0))

        binding.recycler.adapter = adapter
        binding.recycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        binding.flStart.setOnClickListener {
            // Reports whatever is selected at the moment of the tap, then closes the popup.
            onCredentialsCheckListener?.invoke(checkCredentials)
            dismiss()
        }
    }

    /**
     * Only the previous and new positions are rebound, so the other rows keep their drawn state;
     * tapping the already selected item rebinds that one row twice.
     */
    fun notifyItemCheck(credentialsModel: CredentialsModel) {
        val last = checkCredentials
        checkCredentials = credentialsModel
        binding.ivGuide.setImageResource(credentialsModel.guideImage)
        adapter.notifyItemChanged(list.indexOf(last))
        adapter.notifyItemChanged(list.indexOf(credentialsModel))
    }

    // Shows the popup above the anchor view, separated from it by offsetDp.
    fun showAbove(
        anchorView: View,
        model: CredentialsModel = CredentialsModel.ID_CARD_COMMON,
        offsetDp: Float = 30f
    ) {
        this.checkCredentials = model
        binding.ivGuide.setImageResource(model.guideImage)
        // A full refresh is used here because the previously selected row is not tracked.
        adapter.notifyDataSetChanged()
        val gapPx = anchorView.context.dpToPx(offsetDp).toInt()
        val screenWidth = contentView.context.resources.displayMetrics.widthPixels
        // The content is measured with its width capped at the screen width and an unbounded
        // height, so measuredHeight is its natural height before it is shown.
        contentView.measure(
            View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val xoff = 0
        contentView.measuredWidth
        // showAsDropDown places the popup below the anchor, so this offset lifts it until its
        // bottom sits gapPx above the anchor's top; for example, content 400px, anchor 120px and
        // gap 90px give -610.
        val yoff = -contentView.measuredHeight - anchorView.height - gapPx
        showAsDropDown(anchorView, xoff, yoff)
    }

    class VH(val binding: ItemCredentialsBinding) : RecyclerView.ViewHolder(binding.root)

    inner class Adapter : RecyclerView.Adapter<VH>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            return VH(ItemCredentialsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            val credentials = list[position]
            holder.binding.tvTitle.setText(credentials.credentialsName)
            // Comparing each row with checkCredentials picks the checked icon and the checkColor
            // title.
            holder.binding.ivIcon.setImageResource(if (credentials == checkCredentials) credentials.iconCheck else credentials.icon)
            holder.binding.tvTitle.setTextColor(if (credentials == checkCredentials) checkColor else unCheckColor)
            holder.binding.root.setOnClickListener { notifyItemCheck(credentials) }
        }

        override fun getItemCount(): Int {
            return list.size
        }
    }
}
