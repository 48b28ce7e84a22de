/*
 * Shows one fragment per Page in a ViewPager2 and picks the fragment kind from the page's
 * editType. Fragment state is keyed by Page.id rather than by position. submitList diffs the old
 * list against the new one, swaps the list in, and then dispatches the changes. ViewPager2 then
 * keeps, moves or drops fragments by matching ids through getItemId and containsItem.
 */
package com.dp.smartscanner.ui.adapter

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dp.smartscanner.activity.DocumentEditeActivity
import com.dp.smartscanner.activity.EditType
import com.dp.smartscanner.model.Page
import com.dp.smartscanner.model.PageDiffCallback
import com.dp.smartscanner.ui.fragment.CredentialPage
import com.dp.smartscanner.ui.fragment.DocPage
import com.dp.smartscanner.ui.fragment.OcrPage
import com.dp.smartscanner.ui.fragment.TablePage

class DocumentEditePageAdapter(activity: DocumentEditeActivity, private var list: List<Page>) : FragmentStateAdapter(activity) {

    /**
     * FragmentStateAdapter calls this to check whether a saved fragment's id still belongs to a
     * page, so it must agree with getItemId; the search is linear in list size.
     */
    override fun containsItem(itemId: Long): Boolean {
        list.forEach {
            if (it.id == itemId) return true
        }
        return false
    }

    override fun createFragment(position: Int): Fragment {
        // Fragments get only the position, and any editType other than OCR, CARD or TABLE falls
        // back to DocPage.
        return when (list[position].editType) {
            EditType.OCR -> OcrPage.newInstance(position)
            EditType.CARD -> CredentialPage.newInstance(position)
            EditType.TABLE -> TablePage.newInstance(position)
            else -> DocPage.newInstance(position)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemId(position: Int): Long {
        return list[position].id
    }

    fun submitList(list: List<Page>) {
        val diff = DiffUtil.calculateDiff(PageDiffCallback(this.list, list))
        // The list is replaced before dispatching, because the adapter callbacks read getItemCount
        // and getItemId from the new list.
        this.list = list
        diff.dispatchUpdatesTo(this)
    }

}
