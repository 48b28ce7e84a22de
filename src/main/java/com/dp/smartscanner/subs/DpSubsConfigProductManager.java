package com.dp.smartscanner.subs;

import com.dp.smartscanner.subs.bean.DpSubsConfigProductBean;

/**
 * Keeps the product config last loaded from the backend, for the rest of the process.
 */
public class DpSubsConfigProductManager {

    private static final DpSubsConfigProductManager INSTANCE = new DpSubsConfigProductManager();

    private volatile DpSubsConfigProductBean productBean;

    public static DpSubsConfigProductManager getInstance() {
        return INSTANCE;
    }

    /** Replaces the kept config; a null bean is ignored so an older config stays. */
    public void refresh(DpSubsConfigProductBean bean) {
        if (bean != null) {
            productBean = bean;
        }
    }

    /** The config last passed to refresh, or null if none was. */
    public DpSubsConfigProductBean getProductBean() {
        return productBean;
    }
}
