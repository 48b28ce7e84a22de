package com.dp.smartscanner.subs.bean;

/**
 * Reply of the account-info request: the account, its VIP flag and the VIP item's expiry.
 */
public class DpAccountInfoBean extends DpBaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /** The login reply's account and VIP flag, with the VIP item. */
    public static class DataBean extends DpLoginBean.DataBean {
        private ItemBean item;

        public ItemBean getItem() {
            return item;
        }

        public void setItem(ItemBean item) {
            this.item = item;
        }
    }

    public static class ItemBean {
        private int itemId;
        /** Epoch milliseconds; 0 when there is no expiry. */
        private long expireTime;

        public int getItemId() {
            return itemId;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        public long getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }
    }
}
