// Stand-in for the Aliyun number-auth SDK's com.mobile.auth.gatewayauth.AuthUIConfig (not served by
// Maven); not the vendor's code. Only the setters the app calls; each value is kept under the
// setter's name without "set" (e.g. "StatusBarColor").
package com.mobile.auth.gatewayauth;

import android.graphics.drawable.Drawable;

import java.util.HashMap;
import java.util.Map;

/** The login page's look, built with Builder and read back with get. */
public class AuthUIConfig {
    private final Map<String, Object> values;

    private AuthUIConfig(Map<String, Object> values) {
        this.values = new HashMap<>(values);
    }

    /** The value set under key, or null when it was never set. */
    public Object get(String key) {
        return values.get(key);
    }

    public static class Builder {
        private final Map<String, Object> values = new HashMap<>();

        private Builder put(String key, Object value) {
            values.put(key, value);
            return this;
        }

        public Builder setPageBackgroundPath(String value) {
            return put("PageBackgroundPath", value);
        }

        public Builder setStatusBarColor(int value) {
            return put("StatusBarColor", value);
        }

        public Builder setLightColor(boolean value) {
            return put("LightColor", value);
        }

        public Builder setStatusBarHidden(boolean value) {
            return put("StatusBarHidden", value);
        }

        public Builder setWebViewStatusBarColor(int value) {
            return put("WebViewStatusBarColor", value);
        }

        public Builder setNavColor(int value) {
            return put("NavColor", value);
        }

        public Builder setNavHidden(boolean value) {
            return put("NavHidden", value);
        }

        public Builder setScreenOrientation(int value) {
            return put("ScreenOrientation", value);
        }

        public Builder setDialogBottom(boolean value) {
            return put("DialogBottom", value);
        }

        public Builder setLogoImgPath(String value) {
            return put("LogoImgPath", value);
        }

        public Builder setLogBtnBackgroundPath(String value) {
            return put("LogBtnBackgroundPath", value);
        }

        public Builder setLogoWidth(int value) {
            return put("LogoWidth", value);
        }

        public Builder setLogoHeight(int value) {
            return put("LogoHeight", value);
        }

        public Builder setLogoOffsetY(int value) {
            return put("LogoOffsetY", value);
        }

        public Builder setTapAuthPageMaskClosePage(boolean value) {
            return put("TapAuthPageMaskClosePage", value);
        }

        public Builder setNumFieldOffsetY(int value) {
            return put("NumFieldOffsetY", value);
        }

        public Builder setNumberSizeDp(int value) {
            return put("NumberSizeDp", value);
        }

        public Builder setNumberColor(int value) {
            return put("NumberColor", value);
        }

        public Builder setSloganOffsetY(int value) {
            return put("SloganOffsetY", value);
        }

        public Builder setSloganTextSizeDp(int value) {
            return put("SloganTextSizeDp", value);
        }

        public Builder setSloganTextColor(int value) {
            return put("SloganTextColor", value);
        }

        public Builder setLogBtnOffsetY(int value) {
            return put("LogBtnOffsetY", value);
        }

        public Builder setLogBtnToastHidden(boolean value) {
            return put("LogBtnToastHidden", value);
        }

        public Builder setPrivacyOneColor(int value) {
            return put("PrivacyOneColor", value);
        }

        public Builder setPrivacyTwoColor(int value) {
            return put("PrivacyTwoColor", value);
        }

        public Builder setPrivacyThreeColor(int value) {
            return put("PrivacyThreeColor", value);
        }

        public Builder setPrivacyOperatorColor(int value) {
            return put("PrivacyOperatorColor", value);
        }

        public Builder setPrivacyOffsetY(int value) {
            return put("PrivacyOffsetY", value);
        }

        public Builder setSwitchAccHidden(boolean value) {
            return put("SwitchAccHidden", value);
        }

        public Builder setVendorPrivacyPrefix(String value) {
            return put("VendorPrivacyPrefix", value);
        }

        public Builder setVendorPrivacySuffix(String value) {
            return put("VendorPrivacySuffix", value);
        }

        public Builder setCheckedImgDrawable(Drawable value) {
            return put("CheckedImgDrawable", value);
        }

        public Builder setUncheckedImgDrawable(Drawable value) {
            return put("UncheckedImgDrawable", value);
        }

        public Builder setWebNavReturnImgDrawable(Drawable value) {
            return put("WebNavReturnImgDrawable", value);
        }

        public Builder setWebNavTextColor(int value) {
            return put("WebNavTextColor", value);
        }

        public Builder setWebNavColor(int value) {
            return put("WebNavColor", value);
        }

        public Builder setBottomNavColor(int value) {
            return put("BottomNavColor", value);
        }

        public Builder setPrivacyAlertIsNeedShow(boolean value) {
            return put("PrivacyAlertIsNeedShow", value);
        }

        public Builder setPrivacyAlertIsNeedAutoLogin(boolean value) {
            return put("PrivacyAlertIsNeedAutoLogin", value);
        }

        public Builder setPrivacyAlertMaskIsNeedShow(boolean value) {
            return put("PrivacyAlertMaskIsNeedShow", value);
        }

        public Builder setPrivacyAlertCloseBtnShow(boolean value) {
            return put("PrivacyAlertCloseBtnShow", value);
        }

        public Builder setPrivacyAlertAlignment(int value) {
            return put("PrivacyAlertAlignment", value);
        }

        public Builder setPrivacyAlertBackgroundColor(int value) {
            return put("PrivacyAlertBackgroundColor", value);
        }

        public Builder setPrivacyAlertWidth(int value) {
            return put("PrivacyAlertWidth", value);
        }

        public Builder setPrivacyAlertHeight(int value) {
            return put("PrivacyAlertHeight", value);
        }

        public Builder setPrivacyAlertTitleOffsetY(int value) {
            return put("PrivacyAlertTitleOffsetY", value);
        }

        public Builder setPrivacyAlertBtnTextColor(int value) {
            return put("PrivacyAlertBtnTextColor", value);
        }

        public Builder setPrivacyAlertCornerRadiusArray(int[] value) {
            return put("PrivacyAlertCornerRadiusArray", value);
        }

        public Builder setPrivacyAlertTitleTextSize(int value) {
            return put("PrivacyAlertTitleTextSize", value);
        }

        public Builder setPrivacyAlertTitleColor(int value) {
            return put("PrivacyAlertTitleColor", value);
        }

        public Builder setPrivacyAlertContentTextSize(int value) {
            return put("PrivacyAlertContentTextSize", value);
        }

        public Builder setPrivacyAlertContentColor(int value) {
            return put("PrivacyAlertContentColor", value);
        }

        public Builder setPrivacyAlertContentBaseColor(int value) {
            return put("PrivacyAlertContentBaseColor", value);
        }

        public Builder setPrivacyAlertContentHorizontalMargin(int value) {
            return put("PrivacyAlertContentHorizontalMargin", value);
        }

        public Builder setPrivacyAlertContentVerticalMargin(int value) {
            return put("PrivacyAlertContentVerticalMargin", value);
        }

        public Builder setPrivacyAlertContentAlignment(int value) {
            return put("PrivacyAlertContentAlignment", value);
        }

        public Builder setPrivacyAlertBtnHeigth(int value) {
            return put("PrivacyAlertBtnHeigth", value);
        }

        public Builder setPrivacyAlertBtnTextSize(int value) {
            return put("PrivacyAlertBtnTextSize", value);
        }

        public Builder setPrivacyAlertBtnOffsetX(int value) {
            return put("PrivacyAlertBtnOffsetX", value);
        }

        public Builder setPrivacyAlertBtnOffsetY(int value) {
            return put("PrivacyAlertBtnOffsetY", value);
        }

        public Builder setPrivacyAlertTitleContent(String value) {
            return put("PrivacyAlertTitleContent", value);
        }

        public Builder setPrivacyAlertBtnContent(String value) {
            return put("PrivacyAlertBtnContent", value);
        }

        public Builder setPrivacyAlertBtnVerticalMargin(int value) {
            return put("PrivacyAlertBtnVerticalMargin", value);
        }

        public Builder setCheckBoxMarginTop(int value) {
            return put("CheckBoxMarginTop", value);
        }

        /** Name and URL of the first app agreement shown on the page. */
        public Builder setAppPrivacyOne(String name, String url) {
            return put("AppPrivacyOne", new String[]{name, url});
        }

        /** Name and URL of the second app agreement shown on the page. */
        public Builder setAppPrivacyTwo(String name, String url) {
            return put("AppPrivacyTwo", new String[]{name, url});
        }

        public Builder setPrivacyAlertBtnBackgroundImgDrawable(Drawable value) {
            return put("PrivacyAlertBtnBackgroundImgDrawable", value);
        }

        public AuthUIConfig create() {
            return new AuthUIConfig(values);
        }
    }
}
