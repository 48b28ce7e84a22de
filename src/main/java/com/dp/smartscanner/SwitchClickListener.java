/*
 * Handles clicks for two unrelated screens, chosen by kind. Kind 0 forwards a menu item view, the
 * bottom menu and a credential layout type to EditeBottomMenu.onCredentialItemClick. Any other
 * kind looks up the adapter's item click listener and, if one is set, reports the holder's adapter
 * position and the bound item to WikiListActivity.onItemClick.
 */
package com.dp.smartscanner;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dp.smartscanner.detect.bean.WikiListItemBean;
import com.dp.smartscanner.detect.main.WikiListActivity;
import com.dp.smartscanner.detect.main.WikiListAdapter;
import com.dp.smartscanner.detect.main.WikiListItemClickListener;
import com.dp.smartscanner.module.pdf.CredentialLayoutType;
import com.dp.smartscanner.weight.EditeBottomMenu;
import com.dp.smartscanner.weight.MenuItemView;

// 合并的 lambda 类：按 kind 分派点击事件

public final class SwitchClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * For kind 0, target is a MenuItemView, holder an EditeBottomMenu and item a
     * CredentialLayoutType; otherwise target is a WikiListAdapter, holder a
     * RecyclerView.ViewHolder and item a WikiListItemBean.
     */
    public final Object target, holder, item;

    public SwitchClickListener(final int kind, final Object target, final Object holder, final Object item) {
        this.kind = kind;
        this.target = target;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                EditeBottomMenu.onCredentialItemClick(
                        (MenuItemView) this.target,
                        (EditeBottomMenu) this.holder,
                        (CredentialLayoutType) this.item,
                        view
                );
                break;
            }
            default: {
                // Read at click time, so a listener set or cleared after binding takes effect.
                final WikiListItemClickListener clickListener = ((WikiListAdapter) this.target).onItemClickListener;
                if (clickListener != null) {
                    // getAbsoluteAdapterPosition is read at click time, so it reflects moves since
                    // binding, and it can be RecyclerView.NO_POSITION (-1) when the holder is no
                    // longer bound.
                    WikiListActivity.onItemClick(
                            clickListener.activity,
                            ((RecyclerView.ViewHolder) this.holder).getAbsoluteAdapterPosition(),
                            (WikiListItemBean) this.item
                    );
                }
            }
        }
    }
}
