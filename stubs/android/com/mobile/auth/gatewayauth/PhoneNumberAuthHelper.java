// Stand-in for the Aliyun number-auth SDK's com.mobile.auth.gatewayauth.PhoneNumberAuthHelper (not
// served by Maven); not the vendor's code. There is no carrier here: the environment check passes
// once SDK info is set, and getLoginToken builds the page's custom layouts, then reports the page
// as shown (600001) and a token it makes itself (600000). The backend decides whether the token
// is good.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.mobile.auth.gatewayauth.model.TokenRet;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** One shared helper; results arrive on the main thread through the current TokenResultListener. */
public class PhoneNumberAuthHelper {
    public static final int SERVICE_TYPE_AUTH = 1;
    public static final int SERVICE_TYPE_LOGIN = 2;

    private static PhoneNumberAuthHelper instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PnsReporter reporter = new PnsReporter();
    private final List<AuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();
    private final Map<String, AuthRegisterViewConfig> privacyViewConfigs = new LinkedHashMap<>();
    private TokenResultListener authListener;
    private ActivityResultListener activityResultListener;
    private AuthUIConfig authUIConfig;
    private String sdkInfo;
    private final List<View> loginPageViews = new ArrayList<>();

    private PhoneNumberAuthHelper() {
    }

    /** The shared helper; listener becomes the current result listener. */
    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.authListener = listener;
        return instance;
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    public void setAuthSDKInfo(String info) {
        sdkInfo = info;
    }

    public void setAuthListener(TokenResultListener listener) {
        authListener = listener;
    }

    public void setActivityResultListener(ActivityResultListener listener) {
        activityResultListener = listener;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        authUIConfig = config;
    }

    public AuthUIConfig getAuthUIConfig() {
        return authUIConfig;
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        xmlConfigs.add(config);
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfigs.clear();
    }

    /** This stand-in registers no plain views on the login page, so there is nothing to remove. */
    public void removeAuthRegisterViewConfig() {
    }

    public void addPrivacyAuthRegistViewConfig(String viewId, AuthRegisterViewConfig config) {
        privacyViewConfigs.put(viewId, config);
    }

    public void removePrivacyAuthRegisterViewConfig() {
        privacyViewConfigs.clear();
    }

    /** This stand-in keeps no layouts for the privacy dialog, so there is nothing to remove. */
    public void removePrivacyRegisterXmlConfig() {
    }

    /** Reports 600024 when SDK info is set, 600017 when it is missing. */
    public void checkEnvAvailable(int serviceType) {
        if (TextUtils.isEmpty(sdkInfo)) {
            post(false, ret("600017", "AppID、Appkey解析失败", null));
        } else {
            post(true, ret(ResultCode.CODE_ERROR_ENV_CHECK_SUCCESS, "终端支持认证", null));
        }
    }

    public void accelerateLoginPage(int timeout, PreLoginResultListener listener) {
        mainHandler.post(() -> {
            if (TextUtils.isEmpty(sdkInfo)) {
                listener.onTokenFailed("stand-in", ret("600017", "AppID、Appkey解析失败", null));
            } else {
                listener.onTokenSuccess("stand-in");
            }
        });
    }

    /**
     * Builds the registered custom layouts (their delegates wire them up), then reports 600001 and
     * a fresh token under 600000. A layout that cannot be built is reported as 600002.
     */
    public void getLoginToken(Context context, int timeout) {
        loginPageViews.clear();
        try {
            LayoutInflater inflater = LayoutInflater.from(context);
            for (AuthRegisterXmlConfig config : xmlConfigs) {
                View view = inflater.inflate(config.getLayoutId(), null, false);
                loginPageViews.add(view);
                if (config.getDelegate() != null) {
                    config.getDelegate().attach(view);
                }
            }
        } catch (RuntimeException e) {
            loginPageViews.clear();
            post(false, ret("600002", "唤起授权页失败", null));
            return;
        }
        post(true, ret(ResultCode.CODE_START_AUTHPAGE_SUCCESS, "唤起授权页成功", null));
        post(true, ret(ResultCode.CODE_SUCCESS, "获取token成功", "standin-" + UUID.randomUUID()));
    }

    /** The custom layouts of the login page now showing; empty once the page is quit. */
    public List<View> getLoginPageViews() {
        return new ArrayList<>(loginPageViews);
    }

    /** The stand-in page shows no loading indicator, so there is nothing to hide. */
    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
        loginPageViews.clear();
    }

    /** The stand-in shows no privacy confirmation dialog, so there is nothing to close. */
    public void quitPrivacyPage() {
    }

    private void post(boolean success, String json) {
        mainHandler.post(() -> {
            TokenResultListener listener = authListener;
            if (listener == null) {
                return;
            }
            if (success) {
                listener.onTokenSuccess(json);
            } else {
                listener.onTokenFailed(json);
            }
        });
    }

    private static String ret(String code, String msg, String token) {
        TokenRet ret = new TokenRet();
        ret.setCode(code);
        ret.setMsg(msg);
        ret.setToken(token);
        return ret.toJsonString();
    }
}
