/*
 * Reads and writes small app values in the "app_configuration" shared preferences: the login
 * account id and alias, a free-usage counter and a device identifier. Every method is static, and
 * the singleton holds no state. getOaid returns the stored id. If that id is empty or the all-zero
 * UUID, it falls back to the Android ID, or to a random UUID when that is empty, and stores the
 * result so later calls return the same value.
 */
package com.dp.smartscanner.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import com.dp.smartscanner.subs.DpSubscribeManager;

import java.util.UUID;

public class DpPersist {

    /**
     * The JVM creates the instance when this holder class is first used, which happens on the
     * first getInstance call.
     */
    public static class InstanceHolder {
        public static final DpPersist instance = new DpPersist();
    }

    public static DpPersist getInstance() {
        return InstanceHolder.instance;
    }

    public static String getLoginAccountId(Context context) {
        // Mode 0 is MODE_PRIVATE, and an account id that was never set reads as "".
        return context.getSharedPreferences("app_configuration", 0).getString("login_account_id", "");
    }

    public static void setLoginAccountId(Context context, String accountId) {
        SharedPreferences.Editor edit = context.getSharedPreferences("app_configuration", 0).edit();
        edit.putString("login_account_id", accountId);
        edit.apply();
    }

    /**
     * The alias stored with the login account, or "" when none was stored.
     */
    public static String getLoginAccountAlias(Context context) {
        return context.getSharedPreferences("app_configuration", 0).getString("login_account_alias", "");
    }

    public static int getFreeUsageCount(Context context) {
        return context.getSharedPreferences("app_configuration", 0).getInt("sp_free_usage_count", 0);
    }

    public static void incrementFreeUsageCount(Context context) {
        // An unset counter reads as 0, so the first call stores 1.
        int freeUsageCount = getFreeUsageCount(context) + 1;
        SharedPreferences.Editor edit = context.getSharedPreferences("app_configuration", 0).edit();
        edit.putInt("sp_free_usage_count", freeUsageCount);
        // apply updates the in-memory preferences at once and writes to disk later, so a following
        // getFreeUsageCount already sees the new value.
        edit.apply();
    }

    public static String getOaid(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("app_configuration", 0);
        String oaid = prefs.getString("sp_oaid", "");
        if (TextUtils.isEmpty(oaid) || "00000000-0000-0000-0000-000000000000".equals(oaid)) {
            String androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
            if (TextUtils.isEmpty(androidId)) {
                // A random UUID replaces a missing Android ID, and storing it keeps the value
                // stable for later calls.
                androidId = UUID.randomUUID().toString();
            }
            SharedPreferences.Editor edit = context.getSharedPreferences("app_configuration", 0).edit();
            edit.putString("sp_oaid", androidId);
            edit.apply();
            DpSubscribeManager.getInstance().getClass();
            return androidId;
        }
        return oaid;
    }
}
