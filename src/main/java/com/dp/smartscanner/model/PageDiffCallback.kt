/*
 * Feeds DiffUtil two page lists. Rows match when ids match, and they count as unchanged when the
 * pages are equal under data-class equality. That equality covers history, inner pages and layout.
 */
package com.dp.smartscanner.model

import androidx.recyclerview.widget.DiffUtil

class PageDiffCallback(
    private val oldList: List<Page>, private val newList: List<Page>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].id == newList[newItemPosition].id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        // The default returns null, so a changed row is rebound whole.
        return super.getChangePayload(oldItemPosition, newItemPosition)
    }
}
