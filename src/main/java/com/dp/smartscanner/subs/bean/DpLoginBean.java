/*
 * Gson fills this from a login reply; data nests the DpUserAccountBean and the VIP flag, and keys
 * missing from the JSON leave null or false.
 */
package com.dp.smartscanner.subs.bean;

/**
 * Reply of one-key login and phone login: the account and whether it is a VIP.
 */
public class DpLoginBean extends DpBaseResponse {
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
         * Gson reads the JSON key isVipFlag into this field directly, not through setVipFlag.
         */
        private boolean isVipFlag;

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
    }
}
