/*
 * Gson fills these classes from the account-info reply: data holds a DataBean, which nests the
 * DpUserAccountBean, the VIP flag and an ItemBean with the item id and its expiry. Any key missing
 * from the JSON leaves its field null, or 0 and false for primitives.
 */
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

    public static class DataBean {
        private DpUserAccountBean userAccount;
        /**
         * Gson matches by field name, so the JSON key must be isVipFlag; the setter's name does
         * not change that.
         */
        private boolean isVipFlag;
        private ItemBean item;

        public DpUserAccountBean getUserAccount() {
            return userAccount;
        }

        public void setUserAccount(DpUserAccountBean userAccount) {
            this.userAccount = userAccount;
        }

        public boolean isVipFlag() {
            return isVipFlag;
        }

        public void setVipFlag(boolean vipFlag) {
            isVipFlag = vipFlag;
        }

        public ItemBean getItem() {
            return item;
        }

        public void setItem(ItemBean item) {
            this.item = item;
        }
    }

    public static class ItemBean {
        /**
         * 0 when the reply carries no itemId.
         */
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
