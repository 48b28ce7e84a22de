package com.dp.smartscanner.subs.bean;

/**
 * Reply of the pay-token request. data.token is the order string handed to Alipay's PayTask.
 */
public class DpAlipayPayBean extends DpBaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String token;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
