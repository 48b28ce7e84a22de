package com.dp.smartscanner.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dp.smartscanner.R
import com.dp.smartscanner.databinding.DialogCountConfirmBinding
import com.dp.smartscanner.databinding.ItemCountObjectBinding
import com.dp.smartscanner.model.DetectCategoryEnum
import com.dp.smartscanner.utils.extensions.dpToPx

/**
 * Shows every DetectCategoryEnum value in a three-column grid. Tapping any cell passes that value
 * to onConfirm and closes the dialog, and `selected` only decides which cell is highlighted.
 */
class DetectConfirmDialog(context: Context, val selected: DetectCategoryEnum, val onConfirm: (DetectCategoryEnum) -> Unit) : BaseDialog(context) {
    init {
        val binding = DialogCountConfirmBinding.inflate(LayoutInflater.from(context))
        binding.titleText.setText(R.string.detect_title)
        val adapter = CountAdapter(context, DetectCategoryEnum.values())
        binding.countObjectList.adapter = adapter
        binding.countObjectList.layoutManager = GridLayoutManager(context, 3)
        binding.closeButton.setOnClickListener { dismiss() }
        val params = binding.countObjectList.layoutParams
        // The list gets a fixed 200dp height, so extra rows scroll inside it and the dialog does
        // not grow.
        params.height = context.dpToPx(200f).toInt()
        binding.countObjectList.layoutParams = params

        setContentView(binding.rootLayout)
    }

    inner class CountAdapter(val context: Context, val list: Array<DetectCategoryEnum>) : RecyclerView.Adapter<CountHolder>() {
        override fun getItemCount() = list.size

        override fun onBindViewHolder(holder: CountHolder, position: Int) {
            val item = list[position]
            holder.bind(item, item == selected)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountHolder {
            val binding = ItemCountObjectBinding.inflate(LayoutInflater.from(context), parent, false)
            return CountHolder(binding)
        }
    }

    inner class CountHolder(val binding: ItemCountObjectBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DetectCategoryEnum, selected: Boolean) {
            binding.imageView.setImageResource(item.iconRes)
            binding.nameView.setText(item.nameRes)
            if (selected) {
                binding.pressLayout.setBackgroundResource(R.drawable.bg_count_object_selected)
            } else {
                // Holders are recycled, so the highlight must be cleared here, or a view that last
                // showed the selected item keeps it.
                binding.pressLayout.background = null
            }
            // The listener is reset on every bind so it always reports the item now bound, not one
            // from an earlier use of the holder.
            binding.root.setOnClickListener { onConfirm(item); dismiss() }
        }
    }

    override fun show() {
        setNormal()
        super.show()
    }
}
