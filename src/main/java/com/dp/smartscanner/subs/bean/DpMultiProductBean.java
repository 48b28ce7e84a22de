/*
 * Models a product-list response (code, msg, data) that can be sent through an Android Parcel.
 * Nested beans hold the data block, each offered item and an item's optional experience price.
 * DataBean owns the item list and builds display lists from it. In those lists, items whose unit
 * is 5 are handled apart from the rest, and the display builders pick one of them by a fixed id.
 * ItemBean turns its integer prices into strings through DpPriceFormatter. Each Parcelable here
 * must read its fields in the same order its writeToParcel writes them, or later fields decode as
 * the wrong values.
 */
package com.dp.smartscanner.subs.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dp.smartscanner.utils.DpPriceFormatter;

import java.util.ArrayList;
import java.util.List;

public class DpMultiProductBean implements Parcelable {

    /**
     * writeToParcel and the Parcel constructor write and read code, msg and data in this order;
     * keep the two in step when adding a field.
     */
    private int code;
    private String msg;
    private DataBean data;

    /**
     * Holds the raw item list plus a selection value and builds filtered views of the list on
     * demand; each view is a new ArrayList, so editing it leaves items untouched.
     */
    public static class DataBean implements Parcelable{
        List<ItemBean> items;
        /**
         * 选中项
         */
        int selectedItem = -1;

        /**
         * Leaves items null and selectedItem at -1; getItems hides the null from callers.
         */
        public DataBean() {
        }

        /**
         * Reads the list first and the int second, the same order writeToParcel uses; a list
         * written as null reads back as null.
         */
        protected DataBean(Parcel in) {
            items = in.createTypedArrayList(ItemBean.CREATOR);
            selectedItem = in.readInt();
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeTypedList(items);
            dest.writeInt(selectedItem);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * A null list yields a fresh empty list on each call, so adding to the result stores
         * nothing; use setItems to change the contents.
         */
        public List<ItemBean> getItems() {
            return items==null?new ArrayList<>():items;
        }


        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /**
         * Stays -1 until setSelectedItem or unparcelling assigns it; nothing here checks it
         * against the list.
         */
        public int getSelectedItem() {
            return selectedItem;
        }


        /**
         * Keeps every item whose unit is not 5, in list order; for items with units [1, 5, 3] it
         * returns the first and last.
         */
        public List<ItemBean> getCommonItems(){
            List<ItemBean> result = new ArrayList<>();
            for (ItemBean item : getItems()) {
                if(item.getUnit()!=5){
                    result.add(item);
                }
            }
            return result;
        }

        /**
         * Same walk as getShowItems, but the single unit-5 entry placed at the first unit-5
         * position is the unit-5 item with id 19 when the flag is true and id 18 otherwise.
         */
        public List<ItemBean> getHuaweiShowItems(boolean isUseHuawei){
            List<ItemBean> result = new ArrayList<>();
            boolean isFindLifeLongItem = false;
            for (ItemBean item : getItems()) {
                if(item.getUnit() != 5){
                    result.add(item);
                }else {
                    if (!isFindLifeLongItem){
                        isFindLifeLongItem = true;
                        ItemBean lifeLongItem;
                        if(isUseHuawei)
                            lifeLongItem = getLifeLongItem(19);
                        else
                            lifeLongItem = getLifeLongItem(18);
                        if (lifeLongItem != null) {
                            result.add(lifeLongItem);
                        }
                    }
                }
            }
            return result;
        }


        /**
         * Copies non-unit-5 items in order and drops every unit-5 item, inserting one chosen
         * unit-5 entry where the first of them stood. Example: [A unit 1, B unit 5 id 4, C unit 5
         * id 5, D unit 2] gives [A, C, D] with the flag true and [A, B, D] with it false.
         */
        public List<ItemBean> getShowItems(boolean isUseFbDeepLink){
            List<ItemBean> result = new ArrayList<>();
            boolean isFindLifeLongItem = false;
            for (ItemBean item : getItems()) {
                if(item.getUnit() != 5){
                    result.add(item);
                }else {
                    // The flag makes only the first unit-5 item trigger the lookup; later ones are
                    // skipped, so at most one unit-5 entry is added.
                    if (!isFindLifeLongItem){
                        isFindLifeLongItem = true;
                        ItemBean lifeLongItem;
                        if(isUseFbDeepLink) {
                            lifeLongItem = getLifeLongItem(5);
                        }else{
                            lifeLongItem = getLifeLongItem(4);
                        }
                        // If no unit-5 item has the chosen id, nothing is inserted and the result
                        // holds only non-unit-5 items.
                        if (lifeLongItem != null) {
                            result.add(lifeLongItem);
                        }
                    }
                }
            }
            return result;
        }

        /**
         * Finds the first item with this id and reports its isSupportSubscribe; an unknown id or
         * an empty list gives false.
         */
        public boolean isSupportSubs(int itemId){
            ItemBean item = null;
            for (ItemBean i : getItems()) {
                if(i.getId()==itemId){
                    item = i;
                    break;
                }
            }
            return item!=null && item.isSupportSubscribe();
        }

        public List<ItemBean> getLifeLongItems(){
            List<ItemBean> result = new ArrayList<>();
            for (ItemBean item : getItems()) {
                if (item.getUnit()==5){
                    result.add(item);
                }
            }
            return result;
        }

        /**
         * Searches only unit-5 items and returns the first with a matching id; an item with that
         * id but another unit still yields null.
         */
        public ItemBean getLifeLongItem(int id){
            List<ItemBean> itemList = getLifeLongItems();
            for (ItemBean itemBean : itemList) {
                if(itemBean.getId()==id){
                    return itemBean;
                }
            }
            return null;
        }

        /**
         * True only when the list is non-empty and its first item's unit is not 5; the emptiness
         * check comes first, so get(0) never runs on an empty list.
         */
        public boolean isCommonFirst(){
            return !getItems().isEmpty()&&getItems().get(0).getUnit()!=5;
        }

        /**
         * Stores the given list itself, not a copy, so later changes by the caller show through;
         * null is allowed and getItems reads it back as empty.
         */
        public void setItems(List<ItemBean> items) {
            this.items = items;
        }

        public void setSelectedItem(int selectedItem) {
            this.selectedItem = selectedItem;
        }
    }

    /**
     * Holds a product id and a price type; the only declared constructor reads both from a Parcel
     * in the same order writeToParcel writes them.
     */
    public static class HuaweiItemBean implements Parcelable{
        private String productId;
        private int priceType;

        public HuaweiItemBean(Parcel in) {
            productId = in.readString();
            priceType = in.readInt();
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public int getPriceType() {
            return priceType;
        }

        public void setPriceType(int priceType) {
            this.priceType = priceType;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(productId);
            dest.writeInt(priceType);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<HuaweiItemBean> CREATOR = new Creator<HuaweiItemBean>() {
            @Override
            public HuaweiItemBean createFromParcel(Parcel in) {
                return new HuaweiItemBean(in);
            }

            @Override
            public HuaweiItemBean[] newArray(int size) {
                return new HuaweiItemBean[size];
            }
        };
    }

    /**
     * One offered item. Prices are plain ints turned into text by DpPriceFormatter, unit 5 marks
     * the items DataBean treats separately, and type 2 marks subscription support.
     */
    public static class ItemBean implements Parcelable {
        private int id;
        private String title;
        private int period;
        private int unit;
        private int originalPrice;
        private int discountPrice;
        private String cornerMark;
        private String desc;
        private String copyWriting;
        private experienceGoodsBean experienceGoods;
        private String remark;
        private String priceFormat;
        private int type;
        private String intro;
        private String productId;
        private String btnTitle;
        private String btnCornerMark;

        /**
         * Reads all seventeen fields in the exact order writeToParcel writes them; inserting or
         * reordering a field in one method without the other shifts every later value.
         */
        public ItemBean(Parcel in) {
            id = in.readInt();
            title = in.readString();
            period = in.readInt();
            unit = in.readInt();
            originalPrice = in.readInt();
            discountPrice = in.readInt();
            cornerMark = in.readString();
            desc = in.readString();
            copyWriting = in.readString();
            // Uses experienceGoodsBean's class loader to rebuild the nested object; a null written
            // by writeParcelable comes back as null.
            experienceGoods = in.readParcelable(experienceGoodsBean.class.getClassLoader());
            remark = in.readString();
            priceFormat = in.readString();
            type = in.readInt();
            intro = in.readString();
            productId = in.readString();
            btnTitle = in.readString();
            btnCornerMark = in.readString();
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getPeriod() {
            return period;
        }

        public void setPeriod(int period) {
            this.period = period;
        }

        public int getUnit() {
            return unit;
        }

        public void setUnit(int unit) {
            this.unit = unit;
        }

        public int getOriginalPrice() {
            return originalPrice;
        }

        public String getOriginPriceString(){
            return DpPriceFormatter.formatPrice(getOriginalPrice());
        }

        public void setOriginalPrice(int originalPrice) {
            this.originalPrice = originalPrice;
        }

        public int getDiscountPrice() {
            return discountPrice;
        }

        public String getDiscountPriceString(){
            return DpPriceFormatter.formatPrice(getDiscountPrice());
        }

        /**
         * Starts from discountPrice and switches to the experience price only when experience
         * goods exist and their price is above 0. Example: discountPrice 2800 with an experience
         * price of 100 formats 100; with an experience price of 0 it formats 2800.
         */
        public String getPriceString(){
            int price = discountPrice;
            if (getExperienceGoods()!=null){
                if(experienceGoodsBean.priceOf(getExperienceGoods())>0){
                    price = experienceGoodsBean.priceOf(getExperienceGoods());
                }
            }
            return DpPriceFormatter.formatPrice(price);
        }

        /**
         * Parses the text from getPriceString as a double, divides by 365 and rounds to two
         * decimals with Math.round(v*100)/100d. Example: "100" gives 0.27397…, times 100 is
         * 27.397, which rounds to 27 and yields "0.27". Text that Double.parseDouble cannot read
         * throws NumberFormatException.
         */
        public String getEveryDayPrice() {
            double v = Double.parseDouble(getPriceString())/365;
            return String.valueOf(Math.round(v*100)/100d);
        }

        public void setDiscountPrice(int discountPrice) {
            this.discountPrice = discountPrice;
        }

        public String getCornerMark() {
            return cornerMark;
        }

        public void setCornerMark(String cornerMark) {
            this.cornerMark = cornerMark;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public experienceGoodsBean getExperienceGoods() {
            return experienceGoods;
        }

        public void setExperienceGoods(experienceGoodsBean experienceGoods) {
            this.experienceGoods = experienceGoods;
        }

        public String getRemark() {
            return remark;
        }

        public String getCopyWriting() {
            return copyWriting;
        }

        /**
         * A null or empty remark gives ""; otherwise each literal backslash followed by n becomes
         * a real line break.
         */
        public String getRemarkString(){
            if(TextUtils.isEmpty(remark)){
                return "";
            }
            return remark.replace("\\n","\n");
        }

        public void setCopyWriting(String copyWriting) {
            this.copyWriting = copyWriting;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getPriceFormat() {
            return priceFormat;
        }

        public void setPriceFormat(String priceFormat) {
            this.priceFormat = priceFormat;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        /**
         * Type 2 is the only value counted as supporting subscription; DataBean.isSupportSubs
         * relies on this.
         */
        public boolean isSupportSubscribe(){
            return type==2;
        }

        public String getBtnTitle() {
            return btnTitle;
        }

        public String getBtnCornerMark() {
            return btnCornerMark;
        }

        public void setBtnCornerMark(String btnCornerMark) {
            this.btnCornerMark = btnCornerMark;
        }

        public void setBtnTitle(String btnTitle) {
            this.btnTitle = btnTitle;
        }

        /**
         * The write order must match the Parcel constructor field for field.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(title);
            dest.writeInt(period);
            dest.writeInt(unit);
            dest.writeInt(originalPrice);
            dest.writeInt(discountPrice);
            dest.writeString(cornerMark);
            dest.writeString(desc);
            dest.writeString(copyWriting);
            dest.writeParcelable(experienceGoods,flags);
            dest.writeString(remark);
            dest.writeString(priceFormat);
            dest.writeInt(type);
            dest.writeString(intro);
            dest.writeString(productId);
            dest.writeString(btnTitle);
            dest.writeString(btnCornerMark);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ItemBean> CREATOR = new Creator<ItemBean>() {
            @Override
            public ItemBean createFromParcel(Parcel in) {
                return new ItemBean(in);
            }

            @Override
            public ItemBean[] newArray(int size) {
                return new ItemBean[size];
            }
        };

        /**
         * Optional experience offer attached to an item, with its own price, period and unit,
         * parcelled as three ints in declaration order.
         */
        public static class experienceGoodsBean implements Parcelable {
            private int price;
            private int period;
            private int unit;

            /**
             * Static read of the private price; the bean must not be null, which getPriceString
             * checks before calling.
             */
            public static int priceOf(experienceGoodsBean bean){
                return bean.price;
            }

            public experienceGoodsBean(Parcel in) {
                price = in.readInt();
                period = in.readInt();
                unit = in.readInt();
            }

            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public int getPeriod() {
                return period;
            }

            public void setPeriod(int period) {
                this.period = period;
            }

            public int getUnit() {
                return unit;
            }

            public void setUnit(int unit) {
                this.unit = unit;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(@NonNull Parcel dest, int flags) {
                dest.writeInt(price);
                dest.writeInt(period);
                dest.writeInt(unit);
            }

            public static final Creator<experienceGoodsBean> CREATOR = new Creator<experienceGoodsBean>() {
                @Override
                public experienceGoodsBean createFromParcel(Parcel in) {
                    return new experienceGoodsBean(in);
                }

                @Override
                public experienceGoodsBean[] newArray(int size) {
                    return new experienceGoodsBean[size];
                }
            };
        }
    }

    /**
     * Plain holder for price, period and unit with getters and setters; unlike the other nested
     * classes it is not Parcelable.
     */
    public static class  FirstPeriodBean {
        private int price;
        private int period;
        private int unit;

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getPeriod() {
            return period;
        }

        public void setPeriod(int period) {
            this.period = period;
        }

        public int getUnit() {
            return unit;
        }

        public void setUnit(int unit) {
            this.unit = unit;
        }
    }

    /**
     * Reads code, msg and then data, matching writeToParcel; data uses DataBean's class loader and
     * stays null if null was written.
     */
    public DpMultiProductBean(Parcel in) {
        code = in.readInt();
        msg = in.readString();
        data = in.readParcelable(DataBean.class.getClassLoader());
    }

    public static final Creator<DpMultiProductBean> CREATOR = new Creator<DpMultiProductBean>() {
        @Override
        public DpMultiProductBean createFromParcel(Parcel in) {
            return new DpMultiProductBean(in);
        }

        @Override
        public DpMultiProductBean[] newArray(int size) {
            return new DpMultiProductBean[size];
        }
    };

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * A null data yields a new empty DataBean on each call, so changes to it are not kept; use
     * setData to attach one.
     */
    public DataBean getData() {
        return data==null?new DataBean():data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(msg);
        dest.writeParcelable(data, flags);
    }
}
