package com.dp.smartscanner.subs.bean;

/**
 * Reply of the product-config request, and the shape of assets/subsdata/subs_config_product.json.
 */
public class DpSubsConfigProductBean extends DpBaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private DpMultiProductBean.DataBean multiContent;

        /** The products shown on the subscription page. */
        public DpMultiProductBean.DataBean getMultiContent() {
            return multiContent;
        }

        public void setMultiContent(DpMultiProductBean.DataBean multiContent) {
            this.multiContent = multiContent;
        }
    }
}
