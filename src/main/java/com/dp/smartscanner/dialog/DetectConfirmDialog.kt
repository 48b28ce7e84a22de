/*
 * Shows every DetectCategoryEnum value in a three-column grid so the user can pick one category.
 * The cell equal to `selected` gets a highlighted background. Tapping any cell passes its category
 * to onConfirm and then closes the dialog, while the close area only dismisses. The adapter and
 * holder are inner classes so they can read `selected` and call onItemClick on the enclosing
 * dialog.
 */
package com.dp.smartscanner.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dp.smartscanner.R
import com.dp.smartscanner.databinding.DialogCountConfirmBinding
import com.dp.smartscanner.databinding.ItemCountObjectBinding
import com.dp.smartscanner.model.DetectCategoryEnum
import com.dp.smartscanner.utils.extensions.dpToPx

class DetectConfirmDialog(context: Context, val selected: DetectCategoryEnum, val onConfirm: (DetectCategoryEnum) -> Unit) : BaseDialog(context) {
    init {
        val binding = DialogCountConfirmBinding.inflate(LayoutInflater.from(context))
        binding.tvTitle.setText(R.string.detect_title)
        // The grid lists all enum constants in declaration order, not a filtered subset.
        val adapter = CountAdapter(context, DetectCategoryEnum.values())
        binding.rvCountObject.adapter = adapter
        binding.rvCountObject.layoutManager = GridLayoutManager(context, 3)
        binding.flClose.setOnClickListener { dismiss() }
        // The grid height is fixed at 200 dp however many categories exist, so rows beyond that
        // height are reached by scrolling.
        val params = binding.rvCountObject.layoutParams
        params.height = context.dpToPx(200f).toInt()
        binding.rvCountObject.layoutParams = params

        setContentView(binding.root)
    }

    inner class CountAdapter(val context: Context, val list: Array<DetectCategoryEnum>) : RecyclerView.Adapter<CountHolder>() {
        override fun getItemCount() = list.size

        override fun onBindViewHolder(holder: CountHolder, position: Int) {
            val item = list[position]
            // Highlighting compares each item against the constructor's `selected`; that value
            // never changes while the dialog is open, because a tap closes it.
            holder.bind(item, item == selected)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountHolder {
            val binding = ItemCountObjectBinding.inflate(LayoutInflater.from(context), parent, false)
            return CountHolder(binding)
        }
    }

    inner class CountHolder(val binding: ItemCountObjectBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DetectCategoryEnum, selected: Boolean) {
            binding.ivObject.setImageResource(item.iconRes)
            binding.tvObjectName.setText(item.nameRes)
            if (selected) {
                binding.flObject.setBackgroundResource(R.drawable.bg_count_object_selected)
            } else {
                // The background must be cleared explicitly because holders are recycled, and a
                // reused holder would otherwise keep an earlier highlight.
                binding.flObject.background = null
            }
            binding.root.setOnClickListener { onItemClick(item, it) }
        }
    }

    fun onItemClick(item: DetectCategoryEnum, view: View) {
        // The callback runs before dismiss, so it sees the dialog still open.
        onConfirm(item)
        dismiss()
    }

    override fun show() {
        setNormal()
        super.show()
    }
}
