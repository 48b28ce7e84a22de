/*
 * Shows subscription products as selectable cards in a RecyclerView. The caller fills items and
 * may change selectedId; each bind sizes a card from how many items there are, styles it by
 * whether its id equals selectedId, and fills its title, corner mark, price and description.
 * Tapping a card stores its id in selectedId, rebinds every card so the old and new selections
 * restyle, and passes the position and item to subsBinding.
 */
package com.dp.smartscanner.subs;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dp.smartscanner.R;
import com.dp.smartscanner.app.App;
import com.dp.smartscanner.databinding.XuanzItemHuaweiBinding;
import com.dp.smartscanner.subs.bean.DpMultiProductBean;
import com.dp.smartscanner.utils.ScreenUtil;
import com.dp.smartscanner.utils.SpanUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class XuanzHuaweiItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Bound in list order; after changing it the caller must notify the adapter, since nothing
     * here does.
     */
    public List<DpMultiProductBean.ItemBean> items = new ArrayList<>();
    /**
     * Compared with ItemBean.getId() on every bind; if no item has this id, no card looks
     * selected.
     */
    public int selectedId = 5; // 默认选中 id 为 5 的商品

    public interface OnItemClickListener {}

    /**
     * Builds the price text as two runs: the price at sp_32, then either the per-day suffix string
     * or an empty run at sp_13.
     */
    public static void setPriceSpan(TextView textView, String price, boolean isVisible) {
        SpanUtils spanUtils = SpanUtils.with(textView);
        spanUtils.append(price);
        spanUtils.setFontSize((int) App.Companion.getContext().getResources().getDimension(R.dimen.sp_32));
        spanUtils.append(isVisible ? App.Companion.getContext().getString(R.string.xuanz_pro_discount_price_every_day_2) : "");
        spanUtils.setFontSize((int) App.Companion.getContext().getResources().getDimension(R.dimen.sp_13));
        spanUtils.create();
    }

    /**
     * Told the adapter position and the item of each tapped card.
     */
    public Function2<Integer, DpMultiProductBean.ItemBean, Unit> subsBinding;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView attaches the view itself; the binding is
        // kept on the holder so later binds reuse its views.
        View view = inflater.inflate(R.layout.xuanz_item_huawei, parent, false);
        XuanzItemHuaweiBinding binding = XuanzItemHuaweiBinding.bind(view);
        ViewHolder viewHolder = new ViewHolder(binding.getRoot());
        viewHolder.binding = binding;
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final DpMultiProductBean.ItemBean item = items.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        XuanzItemHuaweiBinding binding = viewHolder.binding;
        Context context = holder.itemView.getContext();
        // Assumes llContent sits in a LinearLayoutCompat; the params object is changed in place.
        LinearLayoutCompat.LayoutParams layoutParams = (LinearLayoutCompat.LayoutParams) binding.llContent.getLayoutParams();
        float padding;
        float screenWidth = ScreenUtil.INSTANCE.getScreenWidth(context);
        
        // 根据items数量调整item宽度
        int itemCount = items.size();
        Resources resources =  App.Companion.getContext().getResources();
        // With one item a card is half the screen width less dp_56; with two, half less dp_100; an
        // empty list never reaches a bind.
        if (itemCount == 1) {
            padding = resources.getDimension(R.dimen.dp_56);
            layoutParams.width = (int) ((screenWidth - padding) / 2.0F);
        } else if (itemCount == 2) {
            // Position 0 gets dp_12 on the left and dp_30 toward the second card; position 1 gets
            // none on the left and dp_12 on the right.
            if (position == 0) {
                layoutParams.leftMargin = (int) resources.getDimension(R.dimen.dp_12);
                layoutParams.rightMargin = (int) resources.getDimension(R.dimen.dp_30);
            } else if (position == 1) {
                layoutParams.leftMargin = (int) resources.getDimension(R.dimen.dp_0);
                layoutParams.rightMargin = (int) resources.getDimension(R.dimen.dp_12);
            }
            padding = resources.getDimension(R.dimen.dp_100);
            layoutParams.width = (int) ((screenWidth - padding) / 2.0F);
        } else if (itemCount >= 3) {
            // Example: a 1080 px screen with dp_50 at 150 px gives (1080 - 150) / 3 = 310 px per
            // card, truncated by the int cast.
            padding = resources.getDimension(R.dimen.dp_50);
            layoutParams.width = (int) ((screenWidth - padding) / 3.0F);
        }

        // 设置选中状态
        int bgResId = item.getId() == selectedId ? R.drawable.xuanz_shape_vip_bg_selected : R.drawable.xuanz_shape_vip_bg_normal;
        binding.llContent.setBackgroundResource(bgResId);

        int bottomBgResId = item.getId() == selectedId ? R.drawable.xuanz_shape_vip_bg_bottom_selected : R.drawable.xuanz_shape_vip_bg_bottom_normal;
        binding.llOriDis.setBackgroundResource(bottomBgResId);

        int goodsNameColor = item.getId() == selectedId ? context.getColor(R.color.c_FE4F2E) : context.getColor(R.color.c_ff333333);
        binding.tvUnit.setTextColor(goodsNameColor);

        int priceColor = item.getId() == selectedId ? context.getColor(R.color.c_FE4F2E) : context.getColor(R.color.c_ff333333);
        binding.tvPrice.setTextColor(priceColor);

        int descColor = item.getId() == selectedId ? context.getColor(R.color.white) : context.getColor(R.color.c_FE4F2E);
        binding.tvOriDis.setTextColor(descColor);

        int originPriceColor = context.getColor(R.color.c_ff333333);
        binding.tvTitle.setTextColor(originPriceColor);
        
        // 设置点击事件
        binding.llContent.setOnClickListener(v -> {
            // Read before notifyDataSetChanged, which leaves every holder without a position
            int pos = holder.getAbsoluteAdapterPosition(); // 获取项的位置
            selectedId = item.getId();
            // A full refresh is needed because the previously selected card, wherever it is in the
            // list, must be rebound to lose its selected look.
            notifyDataSetChanged();
            DpMultiProductBean.ItemBean selectedItem = item; // 获取选中项
            // The callback is optional; without one, a tap still changes the selection.
            if (subsBinding != null) {
                subsBinding.invoke(pos, selectedItem); // 调用回调方法
            }
        });

        binding.tvTitle.setText(item.getTitle());
        // Hidden for a null or empty corner mark, though its text, color and background are still
        // set.
        binding.flCornerMark.setVisibility(TextUtils.isEmpty(item.getCornerMark()) ? View.GONE : View.VISIBLE);
        binding.tvCornerMark.setText(item.getCornerMark());
        binding.tvCornerMark.setTextColor(item.getId() == selectedId ? context.getColor(R.color.white) : context.getColor(R.color.c_FE4F2E));
        binding.tvCornerMark.setBackgroundResource(item.getId() == selectedId ? R.drawable.xuanz_shape_vip_item_corner_selected : R.drawable.xuanz_shape_vip_item_corner_normal);

        // Id 5 shows a fixed discount string with the per-day suffix; id 4 and every other id show
        // getPriceString() without it.
        if (item.getId() == 5) {
            setPriceSpan(binding.tvPrice, App.Companion.getContext().getString(R.string.xuanz_pro_discount_price_every_day_1), true);
        } else if(item.getId() == 4){
            setPriceSpan(binding.tvPrice, item.getPriceString(), false);
        }else{
            setPriceSpan(binding.tvPrice, item.getPriceString(), false);
        }
        binding.tvOriDis.setText(item.getDesc());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set by onCreateViewHolder right after construction, not by the constructor.
         */
        public XuanzItemHuaweiBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
