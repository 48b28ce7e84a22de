/*
 * Renders wiki plant entries in a RecyclerView, each row showing a name, profile text and a
 * bundled thumbnail chosen by row position. onCreateViewHolder inflates the row and binds its
 * three child views by hand, failing at once if one is missing. onBindViewHolder fills those views
 * and installs a click handler that passes the current position and the bound item to
 * onItemClickListener. items must hold only WikiListItemBean, since binding casts each entry.
 */
package com.dp.smartscanner.detect.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.dp.smartscanner.R;
import com.dp.smartscanner.databinding.ItemWikiListAdapterBinding;
import com.dp.smartscanner.detect.bean.WikiListItemBean;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class WikiListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {

    }

    /**
     * Raw list of WikiListItemBean; its size is the row count.
     */
    public ArrayList items;
    /**
     * Thumbnail drawable ids, twenty of them in order; row n uses entry n.
     */
    public final ArrayList iconResIds;
    /**
     * Called with the clicked position and item. Read at click time, so a listener set after
     * binding is still used; null ignores clicks.
     */
    public Function2<Integer, WikiListItemBean, Unit> onItemClickListener;

    public WikiListAdapter() {
        this.items = new ArrayList();
        iconResIds = new ArrayList();
        iconResIds.add(R.drawable.plant_thumb_0);
        iconResIds.add(R.drawable.plant_thumb_1);
        iconResIds.add(R.drawable.plant_thumb_2);
        iconResIds.add(R.drawable.plant_thumb_3);
        iconResIds.add(R.drawable.plant_thumb_4);
        iconResIds.add(R.drawable.plant_thumb_5);
        iconResIds.add(R.drawable.plant_thumb_6);
        iconResIds.add(R.drawable.plant_thumb_7);
        iconResIds.add(R.drawable.plant_thumb_8);
        iconResIds.add(R.drawable.plant_thumb_9);
        iconResIds.add(R.drawable.plant_thumb_10);
        iconResIds.add(R.drawable.plant_thumb_11);
        iconResIds.add(R.drawable.plant_thumb_12);
        iconResIds.add(R.drawable.plant_thumb_13);
        iconResIds.add(R.drawable.plant_thumb_14);
        iconResIds.add(R.drawable.plant_thumb_15);
        iconResIds.add(R.drawable.plant_thumb_16);
        iconResIds.add(R.drawable.plant_thumb_17);
        iconResIds.add(R.drawable.plant_thumb_18);
        iconResIds.add(R.drawable.plant_thumb_19);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * binding is set in onCreateViewHolder right after construction and read in onBindViewHolder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ItemWikiListAdapterBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wiki_list_adapter, parent, false);
        // id of the first child view that could not be found
        int missingId = R.id.iv_logo;
        ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_logo);
        if (ivLogo != null) {
            missingId = R.id.tv_desc;
            TextView tvDesc = (TextView) ViewBindings.findChildViewById(view, R.id.tv_desc);
            if (tvDesc != null) {
                missingId = R.id.tv_name;
                TextView tvName = (TextView) ViewBindings.findChildViewById(view, R.id.tv_name);
                if (tvName != null) {
                    // The layout root must be a LinearLayoutCompat, because the binding takes it
                    // as its root.
                    LinearLayoutCompat root = (LinearLayoutCompat) view;
                    ItemWikiListAdapterBinding binding = new ItemWikiListAdapterBinding(root, ivLogo, tvDesc, tvName);
                    ViewHolder holder = new ViewHolder(root);
                    holder.binding = binding;
                    return holder;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // Naming the resource makes a layout without one of the views fail at inflation rather
        // than later at bind time.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WikiListItemBean item = (WikiListItemBean) items.get(position);
        // The item is captured at bind time, while the listener field is read at click time.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is read at click time, so it follows later moves.
                onItemClickListener.invoke(holder.getAbsoluteAdapterPosition(), item);
            }
        });

        // Every holder comes from onCreateViewHolder, so it is always this ViewHolder type.
        ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.binding.tvName.setText(item.getName());
        viewHolder.binding.tvDesc.setText(item.getProfile());
        // The thumbnail follows the holder's current adapter position rather than the position
        // argument; for example, row 3 shows plant_thumb_3.
        viewHolder.binding.ivLogo.setImageResource((Integer) iconResIds.get(holder.getAbsoluteAdapterPosition()));
    }
}
