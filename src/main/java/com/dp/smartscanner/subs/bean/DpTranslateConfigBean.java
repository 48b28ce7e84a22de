package com.dp.smartscanner.subs.bean;

/**
 * Reply of the translate-config request: the account's counter stored under key
 * (DpPostCounterGet.KEY_COUNT, the document translation limit).
 */
public class DpTranslateConfigBean extends DpBaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String key;
        private int count;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
