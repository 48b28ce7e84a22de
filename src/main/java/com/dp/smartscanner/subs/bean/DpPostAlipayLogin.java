/*
 * Pairs a tk value with an auth code as a request body; no accessors.
 */
package com.dp.smartscanner.subs.bean;

public class DpPostAlipayLogin {
    private String tk;
    private String authCode;

    public DpPostAlipayLogin(String tk, String authCode) {
        this.tk = tk;
        this.authCode = authCode;
    }
}
