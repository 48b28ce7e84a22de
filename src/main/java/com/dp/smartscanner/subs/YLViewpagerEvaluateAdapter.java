/*
 * Feeds a RecyclerView seven fixed carousel drawables, each bound into the ImageView of an
 * item_subs_evaluate view; the list is built once in the constructor and not changed afterwards.
 */
package com.dp.smartscanner.subs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dp.smartscanner.R;

import java.util.ArrayList;

public class YLViewpagerEvaluateAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Raw list of drawable resource ids boxed as Integer, so each read needs a cast.
     */
    public final ArrayList imageResIds;

    public YLViewpagerEvaluateAdapter(Context context) {
        this.context = context;
        this.imageResIds = new ArrayList<>();
        imageResIds.add(R.drawable.icon_subs_carousel_1);
        imageResIds.add(R.drawable.icon_subs_carousel_2);
        imageResIds.add(R.drawable.icon_subs_carousel_3);
        imageResIds.add(R.drawable.icon_subs_carousel_4);
        imageResIds.add(R.drawable.icon_subs_carousel_5);
        imageResIds.add(R.drawable.icon_subs_carousel_6);
        imageResIds.add(R.drawable.icon_subs_carousel_7);
    }

    @Override
    public int getItemCount() {
        return imageResIds.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The stored context inflates the item; attachToRoot is false because the RecyclerView
        // adds the view itself.
        View v = LayoutInflater.from(context).inflate(R.layout.item_subs_evaluate, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The cast unboxes the Integer; position stays within 0 to 6 because getItemCount reports
        // the list size.
        int imageResId = (int) imageResIds.get(position);
        viewHolder.image.setImageResource(imageResId);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looked up once per holder so each bind only sets the image.
            image = itemView.findViewById(R.id.iv_subs_evaluate);
        }
    }
}
