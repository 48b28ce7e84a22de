// Stand-in for the Aliyun number-auth SDK's com.mobile.auth.gatewayauth.model.TokenRet (not served
// by Maven); not the vendor's code.
package com.mobile.auth.gatewayauth.model;

import org.json.JSONException;
import org.json.JSONObject;

/** The JSON result handed to TokenResultListener: code, msg and, on success, token. */
public class TokenRet {
    private String code;
    private String msg;
    private String token;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /** Throws IllegalArgumentException when json is not a JSON object. Missing keys read as null. */
    public static TokenRet fromJson(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            TokenRet ret = new TokenRet();
            ret.code = obj.has("code") ? obj.getString("code") : null;
            ret.msg = obj.has("msg") ? obj.getString("msg") : null;
            ret.token = obj.has("token") ? obj.getString("token") : null;
            return ret;
        } catch (JSONException | NullPointerException e) {
            throw new IllegalArgumentException("not a TokenRet: " + json, e);
        }
    }

    public String toJsonString() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("code", code);
            obj.put("msg", msg);
            if (token != null) {
                obj.put("token", token);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return obj.toString();
    }
}
