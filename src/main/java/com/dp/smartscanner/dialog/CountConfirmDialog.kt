/*
 * Shows every CountObjects value in a three-column grid, highlights the value passed in as
 * selected, and hands a tapped value to onConfirm before closing. The holders read the dialog's
 * selected field and call back into the dialog's onItemClick. The close button only dismisses, so
 * onConfirm is not called.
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
import com.dp.smartscanner.model.CountObjects

class CountConfirmDialog(
    context: Context, val selected: CountObjects, val onConfirm: (CountObjects) -> Unit
) : BaseDialog(context) {

    private val binding = DialogCountConfirmBinding.inflate(LayoutInflater.from(context))

    /**
     * The adapter gets every enum value, so the grid always lists all options in declaration
     * order, not just the selected one.
     */
    private val adapter = CountAdapter(context, CountObjects.values())

    init {
        binding.rvCountObject.adapter = adapter
        binding.rvCountObject.layoutManager = GridLayoutManager(context, 3)

        binding.flClose.setOnClickListener(::onCancelClick)
        setContentView(binding.root)
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    override fun show() {
        // setNormal runs on every show call, not once in init, so each showing gets BaseDialog's
        // normal setup.
        setNormal()
        super.show()
    }

    inner class CountAdapter(val context: Context, val list: Array<CountObjects>) :
        RecyclerView.Adapter<CountHolder>() {

        override fun getItemCount(): Int {
            return list.size
        }

        override fun onBindViewHolder(holder: CountHolder, position: Int) {
            val item = list[position]
            // The highlight is an equality check against the constructor's selected value. That
            // value never changes while the dialog is open, because a tap closes the dialog.
            holder.bind(item, item == selected)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountHolder {
            val binding = ItemCountObjectBinding.inflate(LayoutInflater.from(context), parent)
            return CountHolder(binding)
        }

    }

    inner class CountHolder(val binding: ItemCountObjectBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CountObjects, selected: Boolean) {
            binding.ivObject.setImageResource(item.iconRes)
            binding.tvObjectName.setText(item.nameRes)

            // The background is cleared explicitly because holders are recycled. Otherwise a
            // reused holder would keep the previous item's highlight.
            if (selected) {
                binding.flObject.setBackgroundResource(R.drawable.bg_count_object_selected)
            } else {
                binding.flObject.background = null
            }

            // The listener is set again on every bind so it captures this bind's item, not one
            // from an earlier recycled use.
            binding.root.setOnClickListener { onItemClick(item, it) }
        }
    }

    fun onItemClick(item: CountObjects, view: View) {
        // onConfirm runs before dismiss, so the callback executes while the dialog is still
        // showing.
        onConfirm(item)
        dismiss()
    }
}
