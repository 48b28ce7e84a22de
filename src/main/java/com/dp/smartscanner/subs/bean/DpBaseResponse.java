package com.dp.smartscanner.subs.bean;

/**
 * The code and msg every backend reply carries. Callers treat code 200 as success.
 */
public class DpBaseResponse {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
