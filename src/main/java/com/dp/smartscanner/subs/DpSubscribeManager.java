/*
 * Decides whether the user counts as a subscriber from two booleans in the "app_configuration"
 * preferences of the application context, and writes the account-bound one of them. It also holds
 * a lazily created shared instance, callback interfaces for account and translate-config results,
 * and the fixed pay-origin value.
 */
package com.dp.smartscanner.subs;

import android.content.Context;
import android.text.TextUtils;

import com.dp.smartscanner.app.App;
import com.dp.smartscanner.subs.bean.DpAccountInfoBean;
import com.dp.smartscanner.subs.bean.DpTranslateConfigBean;
import com.dp.smartscanner.utils.DpPersist;

public class DpSubscribeManager {

    /**
     * The holder class loads on the first call, so the instance is built once at that point, and
     * class initialization makes that thread-safe.
     */
    public static DpSubscribeManager getInstance() {
        return SubscribeManagerHolder.instance;
    }

    public interface AccountInfoCallback {
        void onSuccess(DpAccountInfoBean bean);

        void onError(String error);
    }

    public interface TranslateConfigCallback {
        void onSuccess(DpTranslateConfigBean bean);

        void onError(String error);
    }


    public static class SubscribeManagerHolder {
        public static final DpSubscribeManager instance = new DpSubscribeManager();
    }

    public static boolean isSubscribed() {
        Context context = App.Companion.getContext();
        // Mode 0 is Context.MODE_PRIVATE; both flags read false until they are written.
        boolean isCommonVip = context.getSharedPreferences("app_configuration", 0).getBoolean("sp_t_v_main", false);
        boolean vMain = context.getSharedPreferences("app_configuration", 0).getBoolean("sp_v_main", false);
        // sp_v_main 只有在已登录账号时才生效
        if (vMain && !TextUtils.isEmpty(DpPersist.getLoginAccountId(context))) {
            return true;
        }
        return isCommonVip;
    }

    /**
     * Only sp_v_main is written, so it counts only while an account id is stored; apply() lets
     * later reads in this process see the new value at once.
     */
    public static void setSubscribed(boolean subscribed) {
        Context context = App.Companion.getContext();
        context.getSharedPreferences("app_configuration", 0).edit().putBoolean("sp_v_main", subscribed).apply();
    }

    /**
     * The page a pay request comes from, sent as "from" with the order request. Only the
     * multiple-product subscription page starts payments.
     */
    public static String getPayFrom() {
        return "multiple_product_page";
    }
}
